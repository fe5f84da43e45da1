/*
 * A text view for list titles, styled from the dopam_list_title settings in
 * TextViewSettingsProvider.model. It falls back to 21sp, normal weight and the textColorPrimary
 * resource color when a value is absent or cannot be used. Size and weight are fixed at
 * construction, and the color string is parsed on every attach.
 */
package com.elririx.webbrowser.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.elririx.view.utils.DimensionUtils
import com.elririx.webbrowser.App
import com.elririx.webbrowser.R
import com.elririx.webbrowser.umeng.TextViewSettingsProvider

class DopamListTitleTextView : AppCompatTextView {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    /**
     * Falls back to 21f when the model, section or value is absent, or when the text is not
     * numeric. The size is truncated on attach, so "22.9" gives 22sp.
     */
    private val textSizeBySetting = TextViewSettingsProvider.model?.dopam_list_title?.text_size?.toFloatOrNull()?: 21f
    private val typeFace =
        if (TextViewSettingsProvider.model?.dopam_list_title?.type_face == "1")
            Typeface.BOLD
        else
            Typeface.NORMAL

    /**
     * Any exception from parseColor, such as from a malformed string, yields the textColorPrimary
     * resource.
     */
    private fun getTextColor(): Int {
        return try {
            Color.parseColor(TextViewSettingsProvider.model?.dopam_list_title?.text_color)
        } catch (e: Exception) {
            resources.getColor(R.color.textColorPrimary)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Size is given in raw pixels, after converting from sp; these settings overwrite
        // XML attributes each time the view attaches.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            DimensionUtils.sp2px(App.instance, this.textSizeBySetting.toInt()).toFloat()
        )
        setTypeface(Typeface.defaultFromStyle(typeFace))
        setTextColor(getTextColor())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
