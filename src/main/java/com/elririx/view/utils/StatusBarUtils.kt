package com.elririx.view.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {
    /** ColorOS flag for dark status-bar text before Android M. */
    private const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010

    /**
     * true gives dark status-bar text (for a light bar), false clears it.
     */
    fun setOPPOStatusTextColor(lightStatusBar: Boolean, activity: Activity) {
        val decorView = activity.window.decorView
        // From M the platform flag is used. Below M the vendor flag 0x10 is set instead.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
        val vis = decorView.systemUiVisibility
        // Only the chosen bit changes, and all other visibility flags are kept.
        decorView.systemUiVisibility = if (lightStatusBar) vis or flag else vis and flag.inv()
    }

    fun getStatusBarHeight(activity: Activity): Int {
        // Looks up the framework dimen by name. The result is 0 when the system does not define
        // it.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
