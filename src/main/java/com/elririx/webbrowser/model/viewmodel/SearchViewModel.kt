/*
 * Drives the home-page search box and the browser top-bar box, and turns submitted text into a
 * page load. Focus listeners set in init raise the observable mask and focus flags and log a click
 * event. A submit picks the box's text by home-page state, loads about:blank, and 200 ms later on
 * the main thread loads either the text as a URL or the search template with the encoded text. It
 * then resets both boxes through deleteSearchStr.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.Intent
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.DebugActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.utils.SoftKeyBoardListener
import com.elririx.webbrowser.utils.closeKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchViewModel(val activity: MainActivity, val binding: ActivityMainBinding, val mainViewModel: MainViewModel, val webViewModel: WebViewModel) : BaseObservable() {

    companion object {
        /**
         * The placeholder held in SEARCH_URL_KEY is replaced with the URL-encoded query, so "cat
         * food" becomes word=cat+food.
         */
        const val SEARCH_BAIDU_URL = "https://m.baidu.com/s?from=BAIDU_FROM_ID&word=@{keyWords}"
        const val SEARCH_URL_KEY = "@{keyWords}"
    }


    var searchStr = ""
    var searchStrBrowserTop = ""

    var showSearchBtn = ObservableBoolean(false)

    var searchEditHashFocus = ObservableBoolean(false)
    var searchTopEditHashFocus = ObservableBoolean(false)

    var topSearchMask = ObservableBoolean(false)
    var searchMask = ObservableBoolean(false)

    /**
     * Assigned once in init from app settings metadata, falling back to SEARCH_BAIDU_URL when the
     * model, metadata or key yields null.
     */
    private var searchUrl: String


    init {
        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            override fun keyBoardHide(height: Int) {
            }

        })

        binding.includeSearch.edSearch.setOnFocusChangeListener { v, hasFocus ->

            if (hasFocus) {

                searchMask.set(true)

                EventTracking.EventBuilder("click_search_button")
                        .addParam("num", "1")
                        .send(activity, true)
            }

            searchEditHashFocus.set(hasFocus)
        }

        binding.includeBrowserTop.edSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focusing the top-bar box fills it with the current page URL and selects it all,
                // so typing replaces the address.
                binding.includeBrowserTop.edSearch.setText(webViewModel.normalWebViewUtil.getNowUrl())

                binding.includeBrowserTop.edSearch.selectAll()

                topSearchMask.set(true)


                EventTracking.EventBuilder("click_search_button")
                        .addParam("num", "1")
                        .send(activity, true)
            }

            searchTopEditHashFocus.set(hasFocus)

        }


        searchUrl = AppSettingsProvider.model?.metadata?.getString("search_baidu_url")
                ?: SEARCH_BAIDU_URL
    }

    /**
     * Only IME_ACTION_SEARCH is consumed by returning true; other actions return false so default
     * handling continues.
     */
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                startSearch(null as View?)
                return true
            }
        }
        return false
    }

    fun startSearch(view: View?) {
        // When reGetHomePage is true the home box text is searched, otherwise the top-bar text.
        val str = if (mainViewModel.reGetHomePage()) {
            searchStr
        } else {
            searchStrBrowserTop
        }

        startSearch(str)

    }

    fun startSearch(str: String) {

        if (checkGoDebugActivity(str)) {
            return
        }

        // Blank the page first, then load the target shortly after
        webViewModel.loadUrl("about:blank")

        // The timer is set up on an io scheduler but delivers on the main thread, where the
        // WebView and view calls below must run.
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            webViewModel.needClearHistory = true
            if (checkWebUrl(str)) {
                webViewModel.loadUrl(str)
            } else {
                webViewModel.loadUrl(searchUrl.replace(SEARCH_URL_KEY, URLEncoder.encode(str, "UTF-8")))
            }

            deleteSearchStr(null)

            // Leaving home-page state makes later submits read the top-bar box.
            mainViewModel.reSetHomePage(false)
            webViewModel.normalWebViewUtil.normalWebView.requestFocus()

            EventTracking.EventBuilder("search_finish")
                    .addParam("num", "1")
                    .addParam("channel", Channel.value)
                    .addParam("keyword", if (checkWebUrl(str)) "url" else str)
                    .send(activity, true)
        }


    }


    /**
     * Back-press hook: if either edit overlay is visible it leaves search mode and returns true to
     * consume the press; false lets the caller handle back.
     */
    fun goBack(): Boolean {

        if (binding.backgroundEdit.visibility == View.VISIBLE) {
            deleteSearchStr(null)
            return true
        }

        if (binding.backgroundTopEdit.visibility == View.VISIBLE) {
            deleteSearchStr(null)
            return true
        }

        return false
    }

    fun reload(view: View?) {
        deleteSearchStr(null)
        webViewModel.reload(null)
    }

    /**
     * Clearing focus here also fires both focus listeners with false, which resets the focus flags
     * alongside the masks.
     */
    fun deleteSearchStr(view: View?) {
        closeKeyboard(binding.includeBrowserTop.edSearch, activity)
        deleteSearchStrByDeleteBtn(null)
        clearFocus()
        searchMask.set(false)
        topSearchMask.set(false)
    }

    /**
     * Only the text is cleared; focus and masks stay as they are.
     */
    fun deleteSearchStrByDeleteBtn(view: View?) {
        binding.includeSearch.edSearch.setText("")
        binding.includeBrowserTop.edSearch.setText("")
    }

    fun clearFocus() {
        binding.includeSearch.edSearch.clearFocus()
        binding.includeBrowserTop.edSearch.clearFocus()
    }

    fun searchEdTextChanged(s: Editable) {
        // An empty box hides the search button, while any text such as "a" shows it.
        showSearchBtn.set(s.toString().isNotEmpty())
    }

    private fun checkWebUrl(str: String): Boolean {
        return str.startsWith("http")
    }

    // Typing the keyword "gotodebug" opens the debug screen instead of searching
    private fun checkGoDebugActivity(str: String): Boolean {
        // Uppercasing with Locale.ROOT makes the match ignore case, so "GoToDebug" matches as
        // well.
        if (str.uppercase(Locale.ROOT) == "GOTODEBUG") {
            val intent = Intent(activity, DebugActivity::class.java)
            activity.startActivity(intent)
            return true
        }

        return false
    }

}
