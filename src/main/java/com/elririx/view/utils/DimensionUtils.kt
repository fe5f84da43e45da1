/*
 * Converts sp to whole pixels with the context's scaled density, rounding positive values to the
 * nearest pixel.
 */
package com.elririx.view.utils

import android.content.Context

object DimensionUtils {
    fun sp2px(ctx: Context, sp: Int): Int = (sp * ctx.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
