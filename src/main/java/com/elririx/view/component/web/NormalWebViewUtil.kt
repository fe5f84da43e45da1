/*
 * Wraps a NormalWebView in a reusable browser component: it receives the page and chrome events
 * from NormalWebView and NormalWebViewClient, updates the NormalWebWidgetUtil frame (progress bar
 * and source-host text), and forwards each event to optional host callbacks. Call init first so
 * normalWebView exists and has its callbacks and client wired, then addToViewGroupWithWebSource to
 * place it on screen. After that, loadUrl and the navigation and lifecycle methods act directly on
 * that same view. Fullscreen video is handled by a NormalVideoImpl that lives only between
 * onShowCustomView and onHideCustomView.
 */
package com.elririx.view.component.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import com.elririx.lib.news.UserAgentProvider
import com.elririx.view.R
import com.elririx.view.component.webwidget.NormalVideoImpl
import com.elririx.view.component.webwidget.WebDownloadUtil
import com.elririx.view.main.KnewView
import com.orhanobut.logger.Logger

class NormalWebViewUtil(
    private val activity: Activity,
    private val normalWebViewUtilsCallBack: NormalWebViewUtilsCallBack? = null,
    private val normalWebViewUtilsExtraCallBack: NormalWebViewUtilsExtraCallBack? = null
) : NormalWebView.NormalWebViewCallBack, NormalWebViewClient.NormalWebViewClientCallBack {
    /**
     * 网页圖
     */
    var webIcon: Bitmap? = null

    /**
     * 網頁成分metadata
     */
    val metadataHash = HashMap<String, String>()

    /**
     * Created on first use; the visibility setter and every page event touch it, so any of them
     * builds the widget frame.
     */
    val normalWebWidgetUtil by lazy {
        NormalWebWidgetUtil(activity)
    }

    /**
     * 可以指定一个已经存在的 webView
     */
    lateinit var normalWebView: NormalWebView
    private var mVideo: NormalVideoImpl? = null

    /**
     * A host may assign normalWebView before calling this to reuse an existing view; otherwise a
     * new one is built from the activity.
     */
    fun init() {
        if(!::normalWebView.isInitialized){
            Logger.t("lib_views").d("没有指定normalWebView,创建一个")
            normalWebView = NormalWebView(activity)
        }else{
            Logger.t("lib_views").d("指定了一个normalWebView")
        }

        normalWebView.normalWebViewCallBack = this
        // A new client is installed on every call, so a reused view loses whatever client it had
        // before.
        normalWebView.webViewClient = NormalWebViewClient(activity,this)
    }

    fun addToViewGroupWithWebSource(viewGroup: ViewGroup) {

        // -1 is MATCH_PARENT in both directions, so the web view fills the refresh layout it is
        // added to.
        normalWebView.layoutParams =ViewGroup.LayoutParams(-1, -1)

        normalWebWidgetUtil.addWeb2WebSourceGroup(normalWebView)


        // Inserted at index 0, so the frame is the first child and views added to the group later
        // sit above it.
        viewGroup.addView(normalWebWidgetUtil.rootLayout,0,ViewGroup.LayoutParams(-1, -1))

    }

    interface NormalWebViewUtilsCallBack {
        fun onPageStarted(url: String)
        fun onPageFinished(url: String)
        fun shouldOverrideUrlLoading(url: String): Boolean
        fun doUpdateVisitedHistory(url: String)

        fun onReceivedIcon(icon: Bitmap)
        fun onReceivedTitle(title: String)
        fun onProgressChanged(newProgress: Int)

        fun onHideCustomView()
    }

    interface NormalWebViewUtilsExtraCallBack {
        fun onUrlDownload(url: String): Boolean
    }

    var visibility: Int = View.VISIBLE

        set(value) {
            // Only the frame's root changes; the field keeps the last value assigned and does not
            // read the view's state back.
            normalWebWidgetUtil.rootLayout.visibility = value
            field = value
        }

    override fun onReceivedIcon(icon: Bitmap) {
        normalWebViewUtilsCallBack?.onReceivedIcon(icon)
        webIcon = icon
    }

    override fun onReceivedTitle(title: String) {
        normalWebViewUtilsCallBack?.onReceivedTitle(title)
    }

    override fun onProgressChanged(newProgress: Int) {
        normalWebWidgetUtil.webProgressNum = (newProgress)
        normalWebViewUtilsCallBack?.onProgressChanged(newProgress)
    }

    /**
     * The download falls back to WebDownloadUtil when there is no extra callback or when that
     * callback returns false; returning true means the host handled the URL.
     */
    override fun onUrlDownload(url: String) {
        when {
            normalWebViewUtilsExtraCallBack == null -> {
                WebDownloadUtil(KnewView.application).downloadAPK(url)
            }
            !normalWebViewUtilsExtraCallBack.onUrlDownload(url) -> {
                WebDownloadUtil(KnewView.application).downloadAPK(url)
            }
        }
    }

    /**
     * The picked file comes back through the activity's result, which the host must pass to
     * onActivityResult.
     */
    override fun openFileChooseProcess() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        activity.startActivityForResult(
            Intent.createChooser(intent, "选择文件"),
            NormalWebView.FILE_CHOOSE_RESULT_CODE
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        normalWebView.onFileChooseResult(requestCode, resultCode, intent)
    }


    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A fresh NormalVideoImpl is built on each show, replacing any earlier one.
        mVideo = NormalVideoImpl(activity, normalWebView)
        mVideo?.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        mVideo?.onHideCustomView()
        mVideo = null
        normalWebViewUtilsCallBack?.onHideCustomView()
    }

    override fun onPageStarted(url: String) {
        normalWebViewUtilsCallBack?.onPageStarted(url)
    }

    override fun onPageFinished(url: String) {
        normalWebWidgetUtil.completeProgress()
        // The source label shows the loaded URL's host inside the R.string.web_page_provided text.
        normalWebWidgetUtil.sourceText.set(activity.resources.getString(R.string.web_page_provided, Uri.parse(url).host))
        normalWebViewUtilsCallBack?.onPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // With no host callback this returns false, so the WebView loads the URL itself.
        return normalWebViewUtilsCallBack?.shouldOverrideUrlLoading(url) ?: false
    }

    override fun doUpdateVisitedHistory(url: String) {
        normalWebViewUtilsCallBack?.doUpdateVisitedHistory(url)
    }


    fun jsInterface(obj: Any, interfaceName: String) {
        normalWebView.addJavascriptInterface(obj, interfaceName)
    }

    fun callJs(js: String) {
        // The script is prefixed with "javascript:" and run with no result callback, so any return
        // value is discarded.
        normalWebView.evaluateJavascript("javascript:$js", null)
    }

    fun loadUrl(url: String) {
        // The user agent changes only when the provider returns one for this URL; otherwise the
        // previous one stays.
        UserAgentProvider.makeUserAgent(activity, url)?.also {
            normalWebView.settings.userAgentString = it
        }

        normalWebView.loadUrl(url)
    }

    fun reload() {
        normalWebView.reload()
    }

    /**
     * True only while a video view exists and is fullscreen; pair it with videoGoBack so a back
     * press leaves fullscreen before page history is used.
     */
    fun videoCanGoBack(): Boolean {
        mVideo?.run {
            Log.e("asd", "it.isFullScreen--" + this.isFullScreen())
            if (this.isFullScreen()) {
                return true
            }
        }
        return false
    }

    fun canGoBack(): Boolean {
        return normalWebView.canGoBack()
    }

    fun canGoForward(): Boolean {
        return normalWebView.canGoForward()
    }

    fun videoGoBack() {
        mVideo?.run {
            if (this.isFullScreen()) {
                this.onHideCustomView()
            }
        }
    }

    fun goBack() {
        normalWebView.goBack()
    }


    fun goForward() {
        normalWebView.goForward()
    }

    fun clearHistory() {
        normalWebView.clearHistory()
    }

    fun onResume() {
        normalWebView.onResume()
    }

    fun onPause() {
        normalWebView.onPause()
    }

    fun onDestroy() {
        normalWebView.destroy()
    }

    fun getNowUrl(): String? {
        return normalWebView.url
    }

    fun getNowTitle(): String? {
        return normalWebView.title
    }

    fun setUserAgent(url: String) {
        UserAgentProvider.makeUserAgent(activity, url)?.also {
            normalWebView.settings.userAgentString = it
        }
    }
}
