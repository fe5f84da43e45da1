/*
 * Forwards WebView navigation and page-load events to an optional callback and refuses pages whose
 * certificate fails. Both URL-override entry points come down to one string-based callback. Its
 * answer decides whether the WebView loads the URL itself (false) or leaves it to the app (true);
 * with no callback, every URL loads normally. Page start, page finish and history updates run the
 * base handler first, then reach the callback with only the URL.
 */
package com.elririx.view.component.web

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NormalWebViewClient(val context: Context, private val normalWebViewClientCallBack: NormalWebViewClientCallBack? = null) : WebViewClient() {

    interface NormalWebViewClientCallBack {

        /**
         * 网页加载拦截
         */
        fun shouldOverrideUrlLoading(url: String): Boolean

        /**
         * 网页加载开始
         */
        fun onPageStarted(url: String)

        /**
         * 网页加载完成
         */
        fun onPageFinished(url: String)

        /**
         * 访问地址刷新完成后回调
         */
        fun doUpdateVisitedHistory(url: String)
    }


    /**
     * A null request reaches the callback as the text "null", because calling toString on a null
     * value gives that string.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (normalWebViewClientCallBack != null) {
            normalWebViewClientCallBack.shouldOverrideUrlLoading(request?.url.toString())
        } else {
            false
        }
    }

    /**
     * WebView calls this overload on versions before API 24; it gives the same answer as the
     * request-based overload.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return if (normalWebViewClientCallBack != null) {
            normalWebViewClientCallBack.shouldOverrideUrlLoading(url)
        } else {
            false
        }
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        normalWebViewClientCallBack?.onPageStarted(url)
    }

    override fun onPageFinished(webView: WebView?, url: String) {
        super.onPageFinished(webView, url)
        normalWebViewClientCallBack?.onPageFinished(url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        normalWebViewClientCallBack?.doUpdateVisitedHistory(url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        // 证书校验失败时中止加载
        handler.cancel()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }
}
