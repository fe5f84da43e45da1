/*
 * A text view for list subtitles, styled from the dopam_list_sub_title settings in
 * TextViewSettingsProvider.model. When a value is missing or unusable it falls back to 14sp,
 * normal weight and the textColorReduced resource color. Size and weight are read once when the
 * view is built. Color is parsed again each time the view attaches.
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

class DopamListSubTitleTextView : AppCompatTextView {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

   /**
    * A missing model, section or value, or text that is not a number, gives 14f. The value is
    * truncated to a whole sp on attach, so "15.8" becomes 15.
    */
   private val textSizeBySetting = (TextViewSettingsProvider.model?.dopam_list_sub_title?.text_size?.toFloatOrNull()
        ?: 14f)
    /**
     * Only the exact string "1" selects bold; any other value, including null, gives normal
     * weight.
     */
    private val typeFace =
        if (TextViewSettingsProvider.model?.dopam_list_sub_title?.type_face == "1")
            Typeface.BOLD
        else
            Typeface.NORMAL

    /**
     * If parsing throws, as for a malformed color string, the resource color is used instead.
     */
    private fun getTextColor(): Int {
        return try {
            Color.parseColor(TextViewSettingsProvider.model?.dopam_list_sub_title?.text_color)
        } catch (e: Exception) {
            resources.getColor(R.color.textColorReduced)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The size is in pixels, so the sp value is converted by hand first; styling is reapplied
        // on every attach, overriding any XML values.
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
