/*
 * Runs a set of browser tabs, one NormalWebViewUtil each, kept in normalWebViewUtilList, with
 * normalWebViewUtil pointing at the tab now shown. Navigation, reload and lifecycle calls go to
 * that current tab. This model is the callback target of every tab it creates, so page events
 * update the bound back/forward flags, title and favicon, and save finished pages as history. Each
 * tab's "home" metadata entry is set "true" on creation and by goHome, and "false" on every page
 * start; tab switching reads it to tell mainViewModel. addWebView must run first, since
 * normalWebViewUtil is lateinit.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.HistoryBox
import com.elririx.webbrowser.ui.activity.MainActivity

class WebViewModel(val activity: MainActivity, val binding: ActivityMainBinding, val mainViewModel: MainViewModel) : BaseObservable(), NormalWebViewUtil.NormalWebViewUtilsCallBack, NormalWebViewUtil.NormalWebViewUtilsExtraCallBack {
    lateinit var normalWebViewUtil: NormalWebViewUtil
    var canGoBack = ObservableBoolean(false)
    var canGoForward = ObservableBoolean(false)
    var faviconBit = ObservableField<Bitmap>()
    var pageTitle = ObservableField<String>()
    val normalWebViewUtilList = ArrayList<NormalWebViewUtil>()
    /**
     * When true, the next visited-history update for a URL other than about:blank clears the back
     * stack, and the flag resets to false.
     */
    var needClearHistory = false

    companion object {
        /**
         * Download URLs are appended to this asset page as its query value.
         */
        const val NO_DOWNLOAD_URL = "file:///android_asset/noDir.html?url="  // 不支持下载
        const val ABOUT_BLANK = "about:blank"  // 空白页面
    }


    /**
     * Creates a tab with this model as both callbacks, attaches it to webGroupLayout, marks it
     * home and makes it current, then returns this for chaining. Older tabs keep their own
     * visibility.
     */
    fun addWebView(): WebViewModel {
        normalWebViewUtil = NormalWebViewUtil(activity, this, this)
        normalWebViewUtil.init()
        normalWebViewUtil.addToViewGroupWithWebSource(binding.webGroupLayout)
        normalWebViewUtil.normalWebWidgetUtil.isShowWebProgress = true
        normalWebViewUtil.normalWebWidgetUtil.isShowWebSource = false
        normalWebViewUtil.metadataHash["home"] = "true"
        normalWebViewUtilList.add(normalWebViewUtil)
        return this
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        normalWebViewUtil.onActivityResult(requestCode, resultCode, data)
    }

    fun goBack(view: View?) {
        if (normalWebViewUtil.canGoBack()) {
            normalWebViewUtil.goBack()
        }
        // Buttons refresh even when no step back happened.
        invalidateOperateBtns()
    }

    fun goForward(view: View) {
        if (normalWebViewUtil.canGoForward()) {
            normalWebViewUtil.goForward()
        }
        invalidateOperateBtns()
    }

    /**
     * Returns to home by clearing the back stack and title, not by loading a URL.
     */
    fun goHome(view: View?) {
        normalWebViewUtil.clearHistory()
        normalWebViewUtil.metadataHash["home"] = "true"
        pageTitle.set("")
        invalidateOperateBtns()
    }

    fun reload(view: View?) {
        normalWebViewUtil.reload()
    }

    fun loadUrl(url: String) {
        normalWebViewUtil.loadUrl(url)
    }
    fun onResume(){
        normalWebViewUtil.onResume()
    }
    fun onPause(){
        normalWebViewUtil.onPause()
    }
    // 设置后退、前进按钮的状态变化
    private fun invalidateOperateBtns(): WebViewModel {

        // Back availability depends only on whether mainViewModel reports the home page. Forward
        // needs both web history and not being on the home page.
        canGoBack.set(!mainViewModel.reGetHomePage())
        canGoForward.set(normalWebViewUtil.canGoForward() && !mainViewModel!!.reGetHomePage())
        return this
    }

    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onHideCustomView() {
        if (normalWebViewUtil!!.metadataHash["home"] == "true") {
            mainViewModel.reSetHomePage(true)
        } else {
            mainViewModel.reSetHomePage(false)
        }
    }

    override fun onPageStarted(url: String) {
        mainViewModel.reInitSearchWords()
        Log.e("asd", "onPageStarted-" + url)
        // The favicon resets to the bundled safety icon until onReceivedIcon supplies the site's
        // icon.
        normalWebViewUtil.metadataHash["home"] = "false"
        AppCompatResources.getDrawable(activity, R.drawable.ic_icon_safety)?.toBitmap()
            ?.let { faviconBit.set(it) }
    }


    override fun doUpdateVisitedHistory(url: String) {
        Log.e("asd", "doUpdateVisitedHistory-" + url)
        // about:blank is skipped, so the clearing waits for the first real page.
        if (needClearHistory && url != ABOUT_BLANK) {
            normalWebViewUtil.clearHistory()
            needClearHistory = false
        }
    }

    override fun onPageFinished(url: String) {
        Log.e("asd", "onPageFinished-" + url + "--" + needClearHistory)
        // History is stored before the buttons refresh; it uses whatever pageTitle holds at this
        // moment.
        saveHistory(url)
        invalidateOperateBtns()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Returns true, taking over the load, for any URL that urlStartWithHttp rejects. Only URLs
        // it accepts load in the web view.
        return !ShouldOverrideUrlUtil.urlStartWithHttp(url)
    }

    override fun onReceivedTitle(title: String) {
        if (title != ABOUT_BLANK) {
            pageTitle.set(title)
        }
    }

    override fun onReceivedIcon(icon: Bitmap) {
        faviconBit.set(icon)
    }

    override fun onUrlDownload(url: String): Boolean {
        // Rather than downloading, the tab shows the no-download page with the raw URL after url=.
        // Returning true marks the download as handled.
        normalWebViewUtil.loadUrl("$NO_DOWNLOAD_URL$url")
        return true
    }

    private fun saveHistory(url: String) {
        // A null title means nothing is stored.
        pageTitle.get()?.let { HistoryBox(0, it, url) }
            ?.let { BoxModel.addOrUpdate(it) }
    }

    fun getTagNum(): Int {
        return normalWebViewUtilList.size
    }

    // 关闭当前本webview
    fun closeWeb() {
        // normalWebViewUtil still refers to the destroyed tab until showNewestTag or showSelectTag
        // reassigns it.
        normalWebViewUtil.visibility = View.GONE
        normalWebViewUtil.onDestroy()
        normalWebViewUtilList.remove(normalWebViewUtil)
    }

    // 展示最新的tag
    fun showNewestTag(): WebViewModel {
        // last() throws if no tab is left.
        normalWebViewUtil = normalWebViewUtilList.last()
        normalWebViewUtil.visibility = View.VISIBLE
        // A home tab runs goHome again, which clears its history and title and refreshes the
        // buttons.
        if (normalWebViewUtil.metadataHash["home"] == "true") {
            this.goHome(null)
            mainViewModel.reSetHomePage(true)
        } else {
            mainViewModel.reSetHomePage(false)
        }
        return this
    }

    // 展示选中tag
    fun showSelectTag(normalWebViewUtil: NormalWebViewUtil): WebViewModel {
        // The parameter shadows the property, so this. is needed to change the current tab. Other
        // tabs stay visible unless hiddenAllTag ran first.
        this.normalWebViewUtil = normalWebViewUtil
        normalWebViewUtil.visibility = View.VISIBLE
        return this
    }

    // 删除选中tag
    fun deleteSelectTag(normalWebViewUtil: NormalWebViewUtil): WebViewModel {
        // If this is the current tab, normalWebViewUtil is not reassigned here.
        normalWebViewUtil.visibility = View.GONE
        normalWebViewUtil.onDestroy()
        this.normalWebViewUtilList.remove(normalWebViewUtil)
        return this
    }

    // 隐藏所有
    fun hiddenAllTag(): WebViewModel {
        normalWebViewUtilList.forEach {
            it.visibility = View.GONE
        }
        return this
    }
}
