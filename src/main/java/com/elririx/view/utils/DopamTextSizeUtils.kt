package com.elririx.view.utils

import android.content.res.Resources

/**
 * Text sizes of the news list in pixels (the bindings pass them to setTextSize as px):
 * title 21sp, subtitle 14sp.
 */
object DopamTextSizeUtils {
    private const val TITLE_TEXT_SIZE_SP = 21
    private const val SUB_TITLE_TEXT_SIZE_SP = 14

    val titleTextSize: Int get() = sp2px(TITLE_TEXT_SIZE_SP)

    val subTitleTextSize: Int get() = sp2px(SUB_TITLE_TEXT_SIZE_SP)

    /**
     * Recomputed on every read from system metrics. For example, 21sp at scaledDensity 3 gives
     * 63px.
     */
    private fun sp2px(sp: Int): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
