/*
 * Draws a bar filled from the left edge, its length the current percentage of the view width.
 * setWebProgress clamps, shows and redraws, and hide resets to zero and takes the view out of
 * layout.
 */
package com.elririx.view.component.webwidget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Thin progress line over the web page, drawn in WEB_PROGRESS_COLOR; 2dp high unless the layout
 * gives a height.
 */
class WebProgress @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(ctx, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        var WEB_PROGRESS_COLOR = "#1871ED"
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 0..100 */
    var progress = 0
        private set

    fun setWebProgress(newProgress: Int) {
        progress = newProgress.coerceIn(0, 100)
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        progress = 0
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Two dp rounded to pixels; for example, density 2.75 gives 2*2.75+0.5 = 6.0, so 6 px.
        // resolveSize lets an exact or smaller height spec win.
        val defaultHeight = (2 * resources.displayMetrics.density + 0.5f).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shared static colour is parsed on every draw, so a change reaches each instance on
        // its next draw.
        paint.color = Color.parseColor(WEB_PROGRESS_COLOR)
        // For example, progress 40 on a view 1080 px wide fills 0 to 432 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
