package com.elririx.view.component.web

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView on Android 5.0-5.1 crashes when inflated with an AppCompat context (resources not found),
 * so there it gets a fresh configuration context.
 */
open class LollipopFixedWebView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WebView(getFixedContext(ctx), attrs, defStyleAttr) {

    /**
     * It lives in the companion because the context has to be fixed before the WebView super
     * constructor runs.
     */
    companion object {
        /**
         * Only API 21 and 22 get the new context. Every other version keeps the caller's context
         * unchanged.
         */
        private fun getFixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
    }
}
