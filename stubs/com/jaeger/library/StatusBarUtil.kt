// Stand-in for StatusBarUtil (com.jaeger.library), not served by Maven Central: colours the status
// bar (the colour darkened by statusBarAlpha, 0..255) and switches its icons dark or light.
package com.jaeger.library

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtil {

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int) {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = calculateStatusColor(color, statusBarAlpha)
        }
    }

    /** The swipe-back variant colours the same status bar; the activity below shows through a swipe. */
    @JvmStatic
    fun setColorForSwipeBack(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int) =
        setColor(activity, color, statusBarAlpha)

    /** Dark status-bar icons, for a light bar. */
    @JvmStatic
    fun setLightMode(activity: Activity) = setLightStatusBar(activity, true)

    /** Light status-bar icons, for a dark bar. */
    @JvmStatic
    fun setDarkMode(activity: Activity) = setLightStatusBar(activity, false)

    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        val vis = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        val a = 1 - alpha / 255f
        return Color.rgb(
            (Color.red(color) * a + 0.5).toInt(),
            (Color.green(color) * a + 0.5).toInt(),
            (Color.blue(color) * a + 0.5).toInt()
        )
    }
}
