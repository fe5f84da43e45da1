/*
 * ViewModel that drives a fragment's web page for the channel picked by realIndex. initNormalWeb
 * must be called first. It builds NormalWebViewUtil with this object as the callback, loads the
 * channel url and creates the two script injectors. onPageFinished then runs both injectors on
 * each finished page. Urls accepted by canOpenNewUrl are routed to a detail screen through
 * RouteUtils with a tracking event, and canGoBack tells the fragment whether back stays inside the
 * web view.
 */
package com.elririx.view.ui.fragment.model

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.news.models.NewsCategoryModel
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.component.web.NormalWebView
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil
import com.elririx.view.injecter.MangGuoJavascriptInject
import com.elririx.view.injecter.XiGuaJavascriptInject
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.fragment.AppBarWebFragment
import com.elririx.view.utils.RouteUtils
import com.orhanobut.logger.Logger

class AppBarWebFragmentViewModel(private val fragment: AppBarWebFragment, private val realIndex: Int) : ViewModel(), NormalWebViewUtil.NormalWebViewUtilsCallBack {

    private val newsCategoryModel: NewsCategoryModel by lazy { MainDataModel.realCategoryModels(realIndex) }
    private val newsChannelModel: NewsChannelModel by lazy { MainDataModel.realChannelModel(realIndex) }
    /**
     * Read at construction rather than lazily; it serves both as the first page and as the
     * reference path in canOpenNewUrl.
     */
    private val baseUrl: String = MainDataModel.realChannelModel(realIndex).url
    private lateinit var mangGuoJavascriptInject: MangGuoJavascriptInject
    private lateinit var xiGuaJavascriptInject: XiGuaJavascriptInject

    lateinit var normalWebViewUtil: NormalWebViewUtil

    /**
     * 初始化网页浏览
     */
    fun initNormalWeb(normalWebView: NormalWebView) {
        normalWebViewUtil = NormalWebViewUtil(fragment.requireActivity(), this)

        normalWebViewUtil.normalWebView = normalWebView

        normalWebViewUtil.init()

        normalWebViewUtil.setUserAgent(baseUrl)

        normalWebViewUtil.loadUrl(baseUrl)

        // onPageFinished reads both injectors, so they must exist before any page finishes
        // loading.
        addJavascriptInjected()
    }

    override fun onReceivedTitle(title: String) {

    }

    override fun onReceivedIcon(icon: Bitmap) {

    }

    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onPageStarted(url: String) {

    }

    override fun onPageFinished(url: String) {
        mangGuoJavascriptInject.startInjecter(url)

        xiGuaJavascriptInject.startInjecter(url)
    }

    override fun doUpdateVisitedHistory(url: String) {
        // A url under the detail prefix but outside the home prefix opens the detail screen, then
        // the web view reloads baseUrl so the channel page stays shown.
        if (canOpenNewUrl(url) && url.startsWith(LIU_JIAN_FANG_DETAIL_URL) && !url.startsWith(LIU_JIAN_FANG_HOME_URL)) {
            goToDetailActivity(url)
            normalWebViewUtil.loadUrl(baseUrl)
        }
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        Logger.v("shouldOverrideUrlLoading---$url")

        if (canOpenNewUrl(url)) {
            goToDetailActivity(url)
        }

        // True when the url was routed to the detail screen; otherwise the result of
        // handleThirdApp decides.
        return canOpenNewUrl(url) || ShouldOverrideUrlUtil.handleThirdApp(fragment.context, url)
    }

    override fun onHideCustomView() {

    }

    private fun addJavascriptInjected() {
        mangGuoJavascriptInject = MangGuoJavascriptInject(normalWebViewUtil)

        xiGuaJavascriptInject = XiGuaJavascriptInject(normalWebViewUtil)
    }


    private fun goToDetailActivity(url: String) {
        RouteUtils.forwardToDetail(fragment.activity!!, url, "", newsChannelModel.isShowWebSource, false,
                fragment.getPageName(), 120, fragment.realIndex, newsChannelModel.webDetailStyle)

        EventTracking.EventBuilder("autoplay_jump")
                .addParam("content", fragment.getPageName() + "-main_to_detail")
                .send(fragment.context!!, true)
    }

    fun canGoBack(): Boolean {
        val nowUrl = normalWebViewUtil.getNowUrl()

        // Under the home prefix back is reported as unavailable even if the web view has history.
        return if (nowUrl != null && nowUrl.startsWith(LIU_JIAN_FANG_HOME_URL)) {
            false
        } else normalWebViewUtil.canGoBack()
    }


    private fun canOpenNewUrl(url: String?): Boolean {
        // True only for urls that urlStartWithHttp accepts, in categories marked
        // isOpenInNewWindow, whose path differs from baseUrl's. Uri paths exclude the query, so a
        // link to the channel's own path with a different query stays in place.
        return if (url != null && ShouldOverrideUrlUtil.urlStartWithHttp(url)
                && newsCategoryModel.isOpenInNewWindow
                && Uri.parse(baseUrl).path != Uri.parse(url).path) {
            true
        } else false
    }

    companion object {
        const val LIU_JIAN_FANG_HOME_URL = "https://m.6.cn/live/fav"
        const val LIU_JIAN_FANG_DETAIL_URL = "https://m.6.cn/"
    }
}
