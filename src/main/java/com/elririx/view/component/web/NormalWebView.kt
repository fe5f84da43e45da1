/*
 * Wraps a WebView with fixed settings and a chrome client that hand page events to one optional
 * listener in normalWebViewCallBack. Construction applies the settings, then installs the chrome
 * client and a download listener, so events only reach a listener once one has been assigned;
 * before that they are dropped. A file upload takes two calls: the chrome client keeps the page's
 * file callback and asks the listener to open a chooser, then the host must pass its activity
 * result to onFileChooseResult, which answers that callback and clears it.
 */
package com.elririx.view.component.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import com.elririx.view.main.KnewView

open class NormalWebView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"))
    : LollipopFixedWebView(ctx, attrs, defStyleAttr) {

    /**
     * Receiver for page events; every method is reached through the chrome client or download
     * listener, and none is called while normalWebViewCallBack is null.
     */
    interface NormalWebViewCallBack {
        /**
         * 加载进度变化时回调
         */
        fun onProgressChanged(newProgress: Int)

        /**
         * 标题变化时回调
         */
        fun onReceivedTitle(title: String)

        /**
         * 网页icon变化
         */
        fun onReceivedIcon(icon: Bitmap)

        /**
         * 网页请求文件下载
         */
        fun onUrlDownload(url: String)

        /**
         * 网页请求打开文件选择
         */
        fun openFileChooseProcess()

        /**
         *
         * 进入视频播放
         */
        fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)

        /**
         * 退出视频播放
         */
        fun onHideCustomView()
    }


    var normalWebViewCallBack: NormalWebViewCallBack? = null

    companion object {
        /**
         * Request code the host must use when starting the file chooser; onFileChooseResult
         * ignores results carrying any other code.
         */
        const val FILE_CHOOSE_RESULT_CODE = 159
    }

    init {
        initWebViewSettings()
        initWebChromeClient()

        // Only the URL is passed on; user agent, content disposition, MIME type and length are
        // dropped.
        setDownloadListener { url, _, _, _, _ ->
            normalWebViewCallBack?.onUrlDownload(url)
        }
    }

    private fun initWebChromeClient() {
        webChromeClient = createWebChromeClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        val ws = settings

        // API 19 and up render in hardware and older versions in software; API 21 and up also
        // refuse HTTP subresources on HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            //设置硬件加速
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置硬件加速
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //使用软件渲染
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        //允许与JS交互
        ws.javaScriptEnabled = true

        //JS允许弹窗
        ws.javaScriptCanOpenWindowsAutomatically = true

        //设置允许访问文件数据
        ws.allowFileAccess = true
        //设置布局算法
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        //不支持缩放
        ws.setSupportZoom(false)
        ws.builtInZoomControls = false

        //不使用宽视口
        ws.useWideViewPort = false
        //不支持多窗口
        ws.setSupportMultipleWindows(false)

        //启用缓存
        ws.setAppCacheEnabled(true)
        //启用数据库
        ws.setDatabaseEnabled(true)
        //启用DOM存储
        ws.domStorageEnabled = true
        //启用地理定位
        ws.setGeolocationEnabled(true)
        ws.setAppCacheMaxSize(Long.MAX_VALUE)

        // 开启图片浏览
        ws.loadsImagesAutomatically = true
        ws.blockNetworkImage = false
        ws.pluginState = WebSettings.PluginState.ON_DEMAND
        ws.cacheMode = WebSettings.LOAD_NORMAL
        ws.mediaPlaybackRequiresUserGesture = true
        // Replaces the NARROW_COLUMNS value set earlier, so the final layout is SINGLE_COLUMN from
        // API 19 and NORMAL below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        } else {
            ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
    }

    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Shows the alert text as a long toast instead of a dialog and confirms at once so the
             * script resumes; returning true keeps the WebView from showing its own dialog.
             */
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Toast.makeText(KnewView.application, message, Toast.LENGTH_LONG).show()
                result?.confirm()
                return true
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
                normalWebViewCallBack?.onReceivedIcon(icon)
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                normalWebViewCallBack?.onReceivedTitle(title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                normalWebViewCallBack?.onProgressChanged(newProgress)
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?,
                                                            geolocationPermissionsCallback: GeolocationPermissions.Callback?) {
                // Nothing here asks the user, so no page is given the location.
                geolocationPermissionsCallback?.invoke(origin, false, false)
            }

            /**
             * Returning true commits to answering filePathCallback later; it stays in uploadFiles
             * until onFileChooseResult delivers a result or null, and a second request before then
             * replaces the stored callback.
             */
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                uploadFiles = filePathCallback
                normalWebViewCallBack?.openFileChooseProcess()
                return true
            }

            /**
             * The requested orientation is dropped; both overloads reach the listener in the same
             * way.
             */
            override fun onShowCustomView(view: View, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback) {
                normalWebViewCallBack?.onShowCustomView(view, callback)
            }

            @SuppressLint("ObsoleteSdkInt")
            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                normalWebViewCallBack?.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                normalWebViewCallBack?.onHideCustomView()
            }
        }
    }

    /**
     * Property initializers run in declaration order, so these are set to null after the init
     * block; nothing in init writes them, and the chrome client only assigns uploadFiles later,
     * when a page asks for files.
     */
    private var uploadFile: ValueCallback<Uri>? = null  //<5.0文件回调
    private var uploadFiles: ValueCallback<Array<Uri>>? = null //>=5.0文件回调


    /**
     * 文件选择回调处理
     * 回调拦截器onActivityResult时 需调用本方法
     */
    fun onFileChooseResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Example: request 159 with RESULT_OK and a content URI sends that URI to uploadFiles as a
        // one-element array and clears it, so the block below finds both callbacks null and sends
        // nothing more.
        if (requestCode == FILE_CHOOSE_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.data != null) {
                uploadFile?.onReceiveValue(data.data)
                uploadFile = null
                // The null check above is what makes the non-null assertion on data.data hold
                // here.
                uploadFiles?.onReceiveValue(arrayOf(data.data!!))
                uploadFiles = null
            }
        }
        // Cancelled, or OK without data: the page still gets an answer (null) so its file input works again.
        if (requestCode == FILE_CHOOSE_RESULT_CODE) {
            uploadFile?.onReceiveValue(null)
            uploadFiles?.onReceiveValue(null)
            uploadFiles = null
            uploadFile = null
        }
    }


}
