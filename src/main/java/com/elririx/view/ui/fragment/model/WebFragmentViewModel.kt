/*
 * A ViewModel for a channel tab that shows the channel's url in an embedded web view, opens chosen
 * links in a separate detail screen, and runs two script injectors on each finished page.
 * initNormalWeb must run first: it creates normalWebViewUtil, loads the base url, and then creates
 * the injectors that onPageFinished uses, so these lateinit fields throw if they are read before
 * then. Navigation goes through canOpenNewUrl, called from both shouldOverrideUrlLoading and
 * doUpdateVisitedHistory, and canGoBack keeps the back key from leaving the favourites home page.
 */
package com.elririx.view.ui.fragment.model

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil
import com.elririx.view.injecter.MangGuoJavascriptInject
import com.elririx.view.injecter.XiGuaJavascriptInject
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.fragment.WebViewFragment
import com.elririx.view.utils.RouteUtils
import com.orhanobut.logger.Logger

class WebFragmentViewModel(private val fragment: WebViewFragment, private val realIndex: Int) : ViewModel(), NormalWebViewUtil.NormalWebViewUtilsCallBack {

    lateinit var normalWebViewUtil: NormalWebViewUtil
    private val newsCategoryModel by lazy { MainDataModel.realCategoryModels(realIndex) }
    private val newsChannelModel by lazy { MainDataModel.realChannelModel(realIndex) }
    /**
     * Read eagerly at construction, unlike the lazy models above, because setUserAgent, loadUrl
     * and canOpenNewUrl all need it.
     */
    private val baseUrl = MainDataModel.realChannelModel(realIndex).url
    private lateinit var xiGuaJavascriptInject: XiGuaJavascriptInject
    private lateinit var mangGuoJavascriptInject: MangGuoJavascriptInject

    fun initNormalWeb(viewGroup: ViewGroup) {
        normalWebViewUtil = NormalWebViewUtil(fragment.requireActivity(), this@WebFragmentViewModel)
        normalWebViewUtil.init()
        normalWebViewUtil.addToViewGroupWithWebSource(viewGroup)
        // Web source and progress display are turned off for the embedded page.
        normalWebViewUtil.normalWebWidgetUtil.isShowWebSource = false
        normalWebViewUtil.normalWebWidgetUtil.isShowWebProgress = false
        normalWebViewUtil.setUserAgent(baseUrl)
        normalWebViewUtil.loadUrl(baseUrl)
        addJavascriptInjected()
    }

    override fun onHideCustomView() {

    }

    override fun onPageStarted(url: String) {

    }

    /**
     * Each injector gets the finished url; both were built by addJavascriptInjected at the end of
     * initNormalWeb.
     */
    override fun onPageFinished(url: String) {
        mangGuoJavascriptInject.startInjecter(url)
        xiGuaJavascriptInject.startInjecter(url)
    }

    /**
     * When canOpenNewUrl is true, the detail screen opens and true stops the web view from loading
     * the url itself; otherwise ShouldOverrideUrlUtil.handleThirdApp decides the result.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        Logger.v("shouldOverrideUrlLoading---$url")
        if (canOpenNewUrl(url)) {
            goToDetailActivity(url)
        }
        return if (canOpenNewUrl(url)) {
            true
        } else {
            ShouldOverrideUrlUtil.handleThirdApp(fragment.context, url)
        }
    }


    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onReceivedTitle(title: String) {

    }

    override fun onReceivedIcon(icon: Bitmap) {

    }

    private fun addJavascriptInjected() {
        mangGuoJavascriptInject = MangGuoJavascriptInject(normalWebViewUtil)
        xiGuaJavascriptInject = XiGuaJavascriptInject(normalWebViewUtil)
    }


    // Live-room pages open in the detail screen; the embedded page goes back to the base url
    override fun doUpdateVisitedHistory(url: String) {
        if (canOpenNewUrl(url) && url.startsWith(LIU_JIAN_FANG_DETAIL_URL) && !url.startsWith(LIU_JIAN_FANG_HOME_URL)) {
            goToDetailActivity(url)
            normalWebViewUtil.loadUrl(baseUrl)
        }
    }

    private fun goToDetailActivity(url: String) {
        RouteUtils.forwardToDetail(fragment.activity!!, url, isShowWebSource = newsChannelModel.isShowWebSource, comeFromFragmentName = fragment.getPageName(), textZoomSize = 120, realIndex = fragment.realIndex, webDetailStyle = newsChannelModel.webDetailStyle)
        // context!! throws if the fragment is detached when this event is sent.
        EventTracking.EventBuilder("autoplay_jump").addParam("content",fragment.getPageName()+"-main_to_detail").send(fragment.context!!, true)
    }

    /**
     * On the favourites home page this returns false even when the web view has history, so back
     * leaves the tab instead of going back a page.
     */
    fun canGoBack(): Boolean {
        val nowUrl = normalWebViewUtil.getNowUrl()
        if (nowUrl?.startsWith(LIU_JIAN_FANG_HOME_URL) == true) {
            return false
        }
        return normalWebViewUtil.canGoBack()
    }

    private fun canOpenNewUrl(url: String): Boolean {
        // True only when the url starts with http, the category opens links in a new window, and
        // its path differs from the base url's path. For example, a base url of ".../live/fav" and
        // a url of ".../live/fav?x=1" share the path "/live/fav", so that url stays in the web
        // view.
        return !((!ShouldOverrideUrlUtil.urlStartWithHttp(url)) || (!newsCategoryModel.isOpenInNewWindow) || (Uri.parse(baseUrl).path == Uri.parse(url).path))
    }

    companion object {
        const val LIU_JIAN_FANG_DETAIL_URL = "https://m.6.cn/"
        const val LIU_JIAN_FANG_HOME_URL = "https://m.6.cn/live/fav"
    }

}
