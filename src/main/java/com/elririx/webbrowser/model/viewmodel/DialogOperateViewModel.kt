/*
 * Handles the taps on the browser's operation menu popup. Each handler first dismisses the popup
 * and then does one thing: it opens the add-bookmark dialog through OperateViewModel, starts a
 * list activity, refreshes the page, opens a web page through RouteUtils, or finishes
 * MainActivity. The feedback and about pages use URLs resolved once, when this object is built.
 * Refresh checks connectivity before it touches MainViewModel.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

import androidx.databinding.BaseObservable

import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.view.utils.RouteUtils
import com.elririx.webbrowser.ui.activity.BookMarkListActivity
import com.elririx.webbrowser.ui.activity.HistoryListActivity
import com.elririx.webbrowser.ui.activity.DownloadListActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.view.OperatePopWindow

class DialogOperateViewModel(val activity: MainActivity, val operateViewModel: OperateViewModel, private val operatePopWindow: OperatePopWindow) : BaseObservable() {

    companion object {
        private const val FEED_BACK_LOCAL_URL = "https://support.qq.com/embed/phone/PRODUCT_ID/"

        private const val ABOUT_US_LOCAL_URL = "https://support.qq.com/embed/phone/PRODUCT_ID/faqs-list/FAQ_LIST_ID"
    }

    // Remote config URLs, falling back to the built-in defaults
    private var feedBackUrl: String = AppSettingsProvider.model?.metadata?.getString("feed_back_url") ?: FEED_BACK_LOCAL_URL

    private var aboutUsUrl: String = AppSettingsProvider.model?.metadata?.getString("about_us_url") ?: ABOUT_US_LOCAL_URL

    /**
     * The add-bookmark dialog itself is shown by OperateViewModel; this handler only closes the
     * menu first.
     */
    fun addBookMark(view: View) {
        operatePopWindow.dismiss()
        operateViewModel.openBookMarkDialog()
    }

    fun bookMarkManager(view: View) {
        operatePopWindow.dismiss()
        activity.startActivity(Intent(activity, BookMarkListActivity::class.java))
    }

    fun webHistory(view: View) {
        operatePopWindow.dismiss()
        activity.startActivity(Intent(activity, HistoryListActivity::class.java))
    }

    fun downLoadHistory(view: View) {
        operatePopWindow.dismiss()
        activity.startActivity(Intent(activity, DownloadListActivity::class.java))
    }

    /**
     * When offline, a long toast asks the user to check the network and the method returns without
     * reloading. The menu is already dismissed in both cases.
     */
    fun flushFeed(view: View) {
        operatePopWindow.dismiss()
        if (!isNetworkConnected(activity)) {
            Toast.makeText(activity, "网络存在问题,请检查网络", Toast.LENGTH_LONG).show()
            return
        }
        // The current page is reloaded only when reGetHomePage reports false.
        if (!operateViewModel.mainViewModel.reGetHomePage()) {
            operateViewModel.mainViewModel.reload()
        }
    }

    /**
     * 意见反馈界面
     */
    fun feedBack(view: View) {
        operatePopWindow.dismiss()
        // The same title text is passed to both title arguments, and the rest are fixed values.
        RouteUtils.forwardToDetail(activity, feedBackUrl, "意见反馈",
                false, false, "意见反馈",
                100, -1, "FeedBackActivity")
    }

    /**
     * 跳转到关于我们
     */
    fun aboutUs(view: View) {
        operatePopWindow.dismiss()
        // This is the same route as feedBack, including the activity name string, but it opens
        // aboutUsUrl with the about title.
        RouteUtils.forwardToDetail(activity, aboutUsUrl,
                "关于",
                false, false, "关于",
                100, -1, "FeedBackActivity")
    }

    /**
     * 退出app
     */
    fun exit(view: View) {
        operatePopWindow.dismiss()
        // Leaving the app here means finishing MainActivity; this class does no other cleanup.
        activity.finish()
    }

    fun closeDialog(view: View) = operatePopWindow.dismiss()

    /**
     * Returns true only when a context is given and ConnectivityManager reports an active network
     * that is available. A null context or no active network gives false.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                return networkInfo.isAvailable
            }
        }
        return false
    }
}
