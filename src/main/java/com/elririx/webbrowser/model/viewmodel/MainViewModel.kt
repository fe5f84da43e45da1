/*
 * Builds the main screen's child view models and routes activity calls to them. It forwards
 * lifecycle, back-press, activity results and URLs to the web, operate and search models. Every
 * child gets the same activity and binding plus this object. That lets them share isHomePage,
 * which they change through reSetHomePage, and it swaps the status bar style along with the flag.
 * init must be called once after construction: it puts the models into the layout and opens the
 * first tab.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.Intent

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

import com.elririx.view.component.webwidget.WebProgress
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.MainActivity

class MainViewModel(val activity:MainActivity,val binding: ActivityMainBinding): BaseObservable() {
    var isHomePage = ObservableBoolean(true)
    /**
     * Must be built before the operate and search models, since both take it as a constructor
     * argument.
     */
    private val webViewModel = WebViewModel(activity,binding,this)
    private val operateViewModel = OperateViewModel(activity, binding, this, webViewModel)
    private val searchViewModel = SearchViewModel(activity,binding,this,webViewModel)
    private val feedViewModel = FeedViewModel(activity,binding,this)
    private val extraTabBarViewModel = ExtraTabBarViewModel(activity,binding,this)

    /**
     * The status bar is switched before the flag changes; true selects the main style and false
     * the search style.
     */
    fun reSetHomePage(homePage:Boolean) {
        if(homePage) {
            activity.initMainStatusBar()
        }else {
            activity.initSearchStatusBar()
        }
        isHomePage.set(homePage)
    }
    fun reGetHomePage() = isHomePage.get()

    fun init() {
        // Set before the first tab is opened below, so that tab already uses this colour.
        WebProgress.WEB_PROGRESS_COLOR = "#1871ED"//設置進度條顏色
        binding.mainViewModel = this
        binding.webViewModel = webViewModel
        binding.operateViewModel = operateViewModel
        binding.searchViewModel = searchViewModel
        binding.feedViewModel = feedViewModel
        // Passes null because no view was clicked; openNewTag also sets isHomePage back to true.
        operateViewModel.openNewTag(null)
    }

    /**
     * Clears the typed search text through the delete-button handler, called with no view, and
     * then drops focus from the search box.
     */
    fun reInitSearchWords() {
        searchViewModel.deleteSearchStrByDeleteBtn(null)
        searchViewModel.clearFocus()
    }

    fun goTheInitialStateForFeed() {
        feedViewModel.goTheInitialState()
    }

    /**
     * Expands the app bar and also scrolls the feed to its top.
     */
    fun gotoTop() {
        binding.appBarLayout.setExpanded(true)
        feedViewModel.gotoTop()
    }

    fun reload() {
        webViewModel.reload(null)
    }

    fun startSearchWithUrl(urlStr:String) {
        searchViewModel.startSearch(urlStr)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        webViewModel.onActivityResult(requestCode,resultCode,data)
    }

    /**
     * Search gets the first chance to consume back, then operate; false leaves the press to the
     * activity.
     */
    fun onBackPressed():Boolean {
        if(searchViewModel.goBack()) return true
        if(operateViewModel.goBack()) return true
        return false
    }

    fun onResume() {
        webViewModel.onResume()
    }

    fun onPause() {
        webViewModel.onPause()
    }

    /**
     * A null URL is ignored and nothing loads.
     */
    fun openABookMarkUrl(bookMarkUrl:String?) {
        bookMarkUrl?.let {
            webViewModel.loadUrl(bookMarkUrl)
        }
    }
}
