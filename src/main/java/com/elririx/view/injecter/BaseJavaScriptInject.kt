/*
 * Base for objects registered as a WebView JavaScript interface under the given name during
 * construction: page calls to onJsEvent reach the subclass's onEvent, and callJs runs script back
 * in the page.
 */
package com.elririx.view.injecter

import android.net.Uri
import android.webkit.JavascriptInterface
import com.elririx.view.component.web.NormalWebViewUtil
import com.orhanobut.logger.Logger
import java.io.IOException

abstract class BaseJavaScriptInject(normalWebViewUtil: NormalWebViewUtil, jsListenerName: String) {

    private val normalWebViewUtil = normalWebViewUtil

    init {
        normalWebViewUtil.jsInterface(this, jsListenerName)
    }

    open val HOST: String = ""

    @JavascriptInterface
    fun onJsEvent(eventData: String) {
        // Any throw from onEvent, such as bad JSON, is logged instead of reaching the page.
        try {
            onEvent(eventData)
        } catch (t: Throwable) {
            Logger.e(t, "Bad eventData from Js side")
        }
    }

    @Throws(IOException::class)
    abstract fun onEvent(eventData: String)

    fun callJs(javascript: String) {
        normalWebViewUtil.callJs(javascript)
    }

    fun isThisUrl(url: String?) : Boolean {
        if (url == null) {
            return false
        }
        // Hosts must match exactly, so subdomains return false.
        return Uri.parse(url).host == HOST
    }
}
