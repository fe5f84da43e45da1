/*
 * Tab bar label styled from the top_bar settings in TextViewSettingsProvider.model. Size and
 * weight are applied each time the view attaches. Color is set only when tab code calls
 * onTabSelected or onTabUnselected, so until then the label keeps its XML or theme color. Each
 * color call parses the setting again.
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

class TopTabBarTextView : AppCompatTextView {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    /**
     * Falls back to 18f when the setting is absent or not numeric; it is truncated to a whole sp
     * on attach.
     */
    private val textSizeBySetting = TextViewSettingsProvider.model?.top_bar?.text_size?.toFloatOrNull()?: 18f
    private val typeFace =
        if (TextViewSettingsProvider.model?.top_bar?.type_face == "1")
            Typeface.BOLD
        else
            Typeface.NORMAL

    /**
     * Parse failures, such as a malformed string, fall back to the appColor resource for the
     * selected state.
     */
    private fun getTextColorSelect(): Int {
        return try {
            Color.parseColor(TextViewSettingsProvider.model?.top_bar?.text_color_select)
        } catch (e: Exception) {
            resources.getColor(R.color.appColor)
        }
    }

    /**
     * Unparseable unselected colors fall back to the tabItemTextColor resource.
     */
    private fun getTextColorUnSelect(): Int {
        return try {
            Color.parseColor(TextViewSettingsProvider.model?.top_bar?.text_color_un_select)
        } catch (e: Exception) {
            resources.getColor(R.color.tabItemTextColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // sp2px converts the setting by hand, so the size is passed in raw pixels, replacing any
        // XML text size.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            DimensionUtils.sp2px(App.instance, this.textSizeBySetting.toInt()).toFloat()
        )
        setTypeface(Typeface.defaultFromStyle(typeFace))
    }

    fun onTabSelected() {
        setTextColor(getTextColorSelect())
    }

    fun onTabUnselected() {
        setTextColor(getTextColorUnSelect())
    }

}
