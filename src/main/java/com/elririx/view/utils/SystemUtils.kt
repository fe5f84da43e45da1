package com.elririx.view.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point

object SystemUtils {

    /**
     * Keeps text at its designed size whatever the system font scale: fontScale is forced to 1.
     */
    fun fixedResource(res: Resources): Resources {
        val config = res.configuration
        // When the scale is already 1, the configuration is not updated again.
        if (config.fontScale != 1f) {
            config.fontScale = 1f
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    /**
     * Rounds by adding 0.5 before truncating. For example, 3dp at density 2.75 gives 8.25 + 0.5,
     * which is 8px.
     */
    fun dp2px(dp: Int, ctx: Context): Int = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()

    /** Screen width (x) and height (y) in pixels. */
    fun getScreenSize(ctx: Context): Point =
        ctx.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
}
