/*
 * Handles the main screen's toolbar actions: tabs, back, forward, home, the operate popup and the
 * bookmark dialog. The tabs themselves live in WebViewModel. This class keeps the tab count as an
 * observable and holds the current TagsPopWindow, refreshing both after each tab change. Click
 * handlers take a nullable View so code can call them with null, and several send an EventTracking
 * event. goBack() reports whether it consumed the back press, which MainViewModel uses.
 */
package com.elririx.webbrowser.model.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.databinding.DialogBookMarkBinding
import com.elririx.webbrowser.objectbox.BookMarkBox
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.view.OperatePopWindow
import com.elririx.webbrowser.ui.view.TagsPopWindow
import com.elririx.webbrowser.utils.showFullScreenDialog

class OperateViewModel(val activity:MainActivity,val binding: ActivityMainBinding,val mainViewModel: MainViewModel,val webViewModel: WebViewModel):BaseObservable() {

    /**
     * Null until the tags popup is first shown, then replaced with a new instance each time
     * showTagViewGroup opens one.
     */
    var tagsPopWindow:TagsPopWindow? = null

    /**
     * Set to true whenever showTagViewGroup opens the tags popup.
     */
    val tagDialogIsShow = ObservableBoolean(false)

    /**
     * Mirrors webViewModel.getTagNum() and changes only through invalidateTagNum.
     */
    var tagNum = ObservableInt(0)

    fun invalidateTagNum() {
        tagNum.set(webViewModel.getTagNum())
    }

    fun isOnlyOneTag():Boolean = webViewModel.getTagNum() == 1

    /**
     * Hides an open tags popup first, so the two popups are not shown together.
     */
    fun showOperate(view: View?) {
        tagsPopWindow?.dialogTagsViewModel?.hiddenTagsDialog(null)
        openOperateDialog()
        EventTracking.EventBuilder("click_operate_button")
            .addParam("num", "1")
            .send(activity, true)
    }


    fun goBack(view:View?) {
        // The Boolean result is dropped here, and the event is sent whether or not anything
        // happened.
        goBack()
        EventTracking.EventBuilder("click_go_back_button")
            .addParam("num", "1")
            .send(activity, true)
    }
    /**
     * Checks in order: an open tags popup, then the page history, then leaving a page for home,
     * then closing a tab. For example, with two tabs, on the home page and with no page history,
     * the newest tab is closed and the other one is shown. With one tab in that state, it returns
     * false.
     */
    fun goBack():Boolean{
        if(tagsPopWindow?.isShowing == true) {
            // With an open tags popup, a single tab only closes the popup; otherwise the currently
            // shown tab is deleted.
            if(isOnlyOneTag()) {
                tagsPopWindow?.dialogTagsViewModel?.hiddenTagsDialog(null)
            }else {
                deleteSelectTag(webViewModel.normalWebViewUtil)
            }
            return true
        }
        if(webViewModel.normalWebViewUtil.canGoBack()) {
            webViewModel.goBack(null)
            return true
        }
        if(!mainViewModel.reGetHomePage()) {
            goHome()
            return true
        }
        if(!isOnlyOneTag()) {
            closeNewestTag()
            webViewModel.showNewestTag()
            return true
        }
        return false
    }

    fun goForward(view:View) {
        webViewModel.goForward(view)
        EventTracking.EventBuilder("click_go_forward_button")
            .addParam("num", "1")
            .send(activity, true)
    }

    fun goHome(view: View?) {
        goHome()
        EventTracking.EventBuilder("click_go_home_button")
            .addParam("num", "1")
            .send(activity, true)
    }

    fun goHome() {
        mainViewModel.reSetHomePage(true)
        mainViewModel.gotoTop()
        mainViewModel.goTheInitialStateForFeed()
        webViewModel.goHome(null)
    }

    fun openNewTag(view: View?) {
        // Caps the tabs at six; at the cap it shows a toast and returns without creating a tab.
        if(webViewModel.getTagNum() >= 6) {
            Toast.makeText(activity, "最多6个标签", Toast.LENGTH_LONG).show()
            return
        }
        tagsPopWindow?.dialogTagsViewModel?.hiddenTagsDialog(null)
        webViewModel.addWebView().hiddenAllTag().showNewestTag() //新建web，隐藏其他标签，显示新建标签
        mainViewModel.reSetHomePage(true)
        invalidateTagNum()
    }

    fun openSelectTag(normalWebViewUtil: NormalWebViewUtil) {
        tagsPopWindow?.dialogTagsViewModel?.hiddenTagsDialog(null)
        webViewModel.hiddenAllTag().showSelectTag(normalWebViewUtil)
        // A tab whose metadata has "home" set to "true" is taken back home and the flag is set to
        // home; any other tab puts the screen into page mode.
        if(normalWebViewUtil.metadataHash["home"] == "true") {
            webViewModel.goHome(null)
            mainViewModel.reSetHomePage(true)
        } else {
            mainViewModel.reSetHomePage(false)
        }
        invalidateTagNum()
    }

    fun deleteSelectTag(normalWebViewUtil: NormalWebViewUtil) {
        // The last tab is never deleted; it is sent home instead and the tags popup is hidden.
        if(isOnlyOneTag()) {
            goHome()
            tagsPopWindow?.dialogTagsViewModel?.hiddenTagsDialog(null)
            return
        }
        // Deleting the visible tab hides all tabs, removes it and shows the newest, so one tab
        // stays visible. A background tab is simply removed.
        if(webViewModel.normalWebViewUtil == normalWebViewUtil) {
            webViewModel.hiddenAllTag().deleteSelectTag(normalWebViewUtil).showNewestTag()
        }else {
            webViewModel.deleteSelectTag(normalWebViewUtil)
        }
        invalidateTagNum()
        // Refreshes the popup's tab list so the deleted tab disappears from it.
        tagsPopWindow?.invalidateTags()
    }

    fun showTagViewGroup(view: View?) {
        // Prevents a second tags popup from opening over one that is already showing.
        if(tagsPopWindow?.isShowing == true) return
        tagsPopWindow = TagsPopWindow(activity,this,webViewModel)
        tagsPopWindow?.show()
        tagDialogIsShow.set(true)
    }

    fun showOrHiddenTagViewGroup(view: View?) {
        // A missing or hidden popup gets shown, and a showing one gets hidden.
        tagsPopWindow?.let {
            if(it.isShowing) {
                tagsPopWindow?.dialogTagsViewModel?.hiddenTagsDialog(null)
            }else {
                showTagViewGroup(null)
            }
        }?:showTagViewGroup(null)
        EventTracking.EventBuilder("click_multi_pag_button")
            .addParam("num", "1")
            .send(activity, true)
    }


    /**
     * Paired in goBack with showNewestTag, which makes a remaining tab visible.
     */
    fun closeNewestTag() {
        webViewModel.closeWeb()
        invalidateTagNum()
    }

    private fun openOperateDialog() {
        OperatePopWindow(activity, this).show()
    }

    ///////////////////////////////////////
    //打开书签对话框
    fun openBookMarkDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogBookMarkBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_book_mark,
            null,
            false
        )
        val dialog = showFullScreenDialog(activity,dialogBinding.root)
        // A missing title or URL becomes an empty string, so the new BookMarkBox never gets null
        // for them.
        val nowTitle = webViewModel.normalWebViewUtil.getNowTitle() ?: ""
        val nowUrl = webViewModel.normalWebViewUtil.getNowUrl() ?: ""
        val box = BookMarkBox(0, nowTitle, nowUrl)
        // The dialog's view model gets the shown dialog and a box prefilled from the current page.
        dialogBinding.dialogBookMarkViewModel = DialogBookMarkViewModel(dialog,box,null)
    }
}
