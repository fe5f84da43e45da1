/*
 * Hosts a detail web page inside an activity: bindTo builds a NormalWebViewUtil on the root
 * layout, configures it from the data model, starts loading, and attaches three script injectors.
 * The view model then handles the web view callbacks, running the injectors and timing each page
 * load. Companion settings decide whether a non-WiFi warning toast is shown, and how many times
 * per process. bindTo must run before any callback or addVideoToolBar, because these use lateinit
 * fields it sets.
 */
package com.elririx.view.ui.activity.model

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.elririx.lib.foundation.event_tracking.EventTracking.EventBuilder
import com.elririx.lib.foundation.utils.SystemUtils
import com.elririx.view.R
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil
import com.elririx.view.databinding.ActivityVideoWebDetailContainerBinding
import com.elririx.view.databinding.ActivityWebDetailContainerBinding
import com.elririx.view.databinding.WidgetToastBinding
import com.elririx.view.databinding.WidgetWebToolbarBinding
import com.elririx.view.injecter.BaiduJavascriptInject
import com.elririx.view.injecter.BaiduJavascriptInject.JsEventData
import com.elririx.view.injecter.MangGuoJavascriptInject
import com.elririx.view.injecter.RabbitFeedBackUtil
import com.elririx.view.injecter.XiGuaJavascriptInject
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.view.utils.wordsToPinYin

class WebDetailViewModel(
    private val activity: WebDetailActivity,
    val model: WebDetailDataModel
) : ViewModel(), NormalWebViewUtil.NormalWebViewUtilsCallBack {
    /**
     * Observable so layout bindings can react to changes; starts true.
     */
    val showRightDeleteImg = ObservableBoolean(true)
    /**
     * Seconds taken by the last finished page load, whole seconds only (integer division).
     */
    var readyTime = 0L
    lateinit var baiduJavascriptInject: BaiduJavascriptInject
    private lateinit var mangGuoJavascriptInject: MangGuoJavascriptInject
    private lateinit var xiGuaJavascriptInject: XiGuaJavascriptInject

    lateinit var normalWebViewUtil: NormalWebViewUtil
    /**
     * Set at construction and reset by onPageStarted, so timing measures from the latest page
     * start.
     */
    var loadingTimeStart = System.currentTimeMillis()

    /**
     * Callback passed to the first injector; only the "homeClicked" event does anything (it closes
     * the activity), and other names are ignored.
     */
    private fun onJsEvent(jsEventData: JsEventData) {
        when (jsEventData.eventName) {
            "homeClicked" -> {
                activity.finish()
            }
        }
    }

    fun bindTo(binding: ViewDataBinding) {

        // Each supported binding supplies its rootLayout as the container; only the plain
        // container binding also receives the title and this view model. Any other binding type
        // throws.
        val (viewGroup, util) = when (binding) {
            is ActivityWebDetailContainerBinding -> {
                binding.pageTitle = model.pageTitle
                binding.webDetailViewModel = this
                binding.rootLayout to
                    NormalWebViewUtil(activity, this)
            }
            is ActivityVideoWebDetailContainerBinding -> {
                binding.rootLayout to
                    NormalWebViewUtil(activity, this)
            }
            else -> { throw NullPointerException() }
        }
        normalWebViewUtil = util
        // init runs before the web view is added to the container and before widget settings are
        // applied.
        normalWebViewUtil.init()
        normalWebViewUtil.addToViewGroupWithWebSource(viewGroup)
        with(normalWebViewUtil) {
            normalWebWidgetUtil.isShowWebSource = model.isShowWebSource
            normalWebWidgetUtil.isShowWebProgress = model.isShowWebProgress
            normalWebWidgetUtil.backgroundColor = Color.BLACK //详情页全黑处理

            normalWebWidgetUtil.sourceTextColor =
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.webSourceTvColor, activity.theme
                )
            normalWebView.settings.let {
                it.textZoom = model.webTextZoomSize
            }
        }

        // The helper gets first chance to open the URL; loadUrl runs only when it returns false.
        if (!RabbitFeedBackUtil.addFeedBackParamsAndGo(
                normalWebViewUtil,
                activity,
                model.url
            )
        ) {
            normalWebViewUtil.loadUrl(model.url)//默认loadUrl
        }

        notWifiShowToast()
        // Injectors are created after loading starts, but onPageFinished needs them, so this call
        // must stay in bindTo.
        addJavascriptInjected()
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onReceivedTitle(title: String) {
    }

    override fun onReceivedIcon(icon: Bitmap) {

    }

    override fun onHideCustomView() {
        // Leaving fullscreen custom view (e.g. video) restores the activity's status bar setup.
        activity.initStatusBar()
    }

    private fun addJavascriptInjected() {
        baiduJavascriptInject =
            BaiduJavascriptInject(normalWebViewUtil, ::onJsEvent)
        mangGuoJavascriptInject = MangGuoJavascriptInject(normalWebViewUtil)
        xiGuaJavascriptInject = XiGuaJavascriptInject(normalWebViewUtil)
    }

    override fun onPageStarted(url: String) {
        loadingTimeStart = System.currentTimeMillis()
    }

    override fun onPageFinished(url: String) {
        baiduJavascriptInject.startInjecter(url)
        mangGuoJavascriptInject.startInjecter(url)
        xiGuaJavascriptInject.startInjecter(url)
        // Example: start at 10,000 ms and finish at 12,500 ms gives 2500 / 1000 = 2 seconds.
        readyTime = (System.currentTimeMillis()- loadingTimeStart)/1000
        EventBuilder("loading_time")
            .addParam("loading_time", activity.comeFromFragmentName+"-"+readyTime+"-秒")
            .addParam(wordsToPinYin(activity.comeFromFragmentName), readyTime)
            .send(activity, true)

    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Logged on every override check, whether or not the URL is then handled as a third-party
        // app.
        EventBuilder("autoplay_jump")
            .addParam("content",activity.comeFromFragmentName+"-detail_to_detail")
            .send(activity, true)
        // The result comes only from ShouldOverrideUrlUtil.handleThirdApp.
        return ShouldOverrideUrlUtil.handleThirdApp(activity, url)
    }

    override fun doUpdateVisitedHistory(url: String) {
        // Reaching this URL prefix closes the detail page.
        if (url.startsWith("https://m.6.cn/live/fav")) {
            activity.finish()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        normalWebViewUtil.onActivityResult(requestCode, resultCode, data)
    }

    private fun notWifiShowToast() {
        // A null setting does not stop the toast; only an explicit false does.
        if (isWifiToastShow == false) return
        if (wifiToastNum <= 0) return
        if (wifiToastContent.isNullOrEmpty()) return
        if (SystemUtils.connectivityStatusName(activity) != "WIFI") {
            showToast(wifiToastContent!!)
            // The count is kept in the companion, so it falls across all detail pages in the
            // process. Example: a setting of 2 allows two non-WiFi toasts, then stops.
            wifiToastNum--
        }
    }

    /**
     * Builds a custom long-duration toast from an inflated layout with no parent.
     */
    private fun showToast(msg: String) {
        val widgetToastBinding = DataBindingUtil.inflate<WidgetToastBinding>(
            LayoutInflater.from(activity),
            R.layout.widget_toast, null, false
        )
        widgetToastBinding.msg = msg
        val toast = Toast(activity)
        toast.view = widgetToastBinding.root
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    /**
     * The toolbar is added as a child of the web view itself. normalWebViewUtil must already be
     * set by bindTo.
     */
    fun addVideoToolBar(): Toolbar {
        val widgetWebToolbarBinding = DataBindingUtil.inflate<WidgetWebToolbarBinding>(
            LayoutInflater.from(activity),
            R.layout.widget_web_toolbar, null, false
        )
        normalWebViewUtil.normalWebView.addView(widgetWebToolbarBinding.root)
        return widgetWebToolbarBinding.toolbarVideo
    }

    companion object {
        // Read from the settings when used, not at class load: a page opened before consent (the
        // policy link) loads this class while the settings are still absent.
        val isWifiToastShow: Boolean? get() = AppSettingsProvider.model?.metadata?.isTrue("is_wifi_toast_show")
        var wifiToastNum: Int = -1
            get() = if (field < 0) AppSettingsProvider.model?.metadata?.let { it.getInt("wifi_toast_num") ?: 0 }?.also { field = it } ?: 0 else field
        val wifiToastContent: String? get() = AppSettingsProvider.model?.metadata?.getString("wifi_toast_content")


    }
}
