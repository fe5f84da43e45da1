/*
 * Shows the stored browsing history in the history screen's recycler view and keeps an observable
 * empty flag in step with that list. The list and the flag both come from BoxModel. Tapping a row
 * opens a popup anchored to that row, with a HistoryMarkOperateViewModel bound as its content.
 * That view model calls back into openInMainActivity, copyUrl or deleHistory here. initAdapter
 * must run first, because it sets the binding variable, attaches the adapter and does the first
 * load.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.elririx.webbrowser.App
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityHistoryListBinding
import com.elririx.webbrowser.databinding.DialogHistoryOperateBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.HistoryBox
import com.elririx.webbrowser.ui.activity.HistoryListActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.adapter.HistoryBindingAdapter

import razerdp.basepopup.BasePopupWindow

class HistoryListViewModel(val activity:HistoryListActivity, val binding:ActivityHistoryListBinding): BaseObservable() {

    val historyBindingAdapter = HistoryBindingAdapter()

    /**
     * Read once at construction, then refreshed only by loadList.
     */
    var historyIsEmpty = ObservableBoolean(BoxModel.historyIsEmpty())

    fun initAdapter() {
        binding.historyListViewModel = this
        binding.recyclerView.adapter = historyBindingAdapter
        // The tapped row's view becomes the popup's anchor, and the position picks the entry from
        // the adapter's current data.
        historyBindingAdapter.setOnItemClickListener{adapter,view,position->
            openOperateDialog(view,historyBindingAdapter.data[position])
        }
        loadList()
    }

    fun loadList() {
        historyBindingAdapter.setList(BoxModel.queryHistoryDesc())
        // The emptiness check is repeated after each reload so that anything bound to
        // historyIsEmpty switches along with the list contents.
        historyIsEmpty.set(BoxModel.historyIsEmpty())
    }

    private fun openOperateDialog(itemView:View,historyBox:HistoryBox) {
        // Inflated with no parent and without attaching, since the root is handed to the popup as
        // its content view.
        val operateBinding = DataBindingUtil.inflate<DialogHistoryOperateBinding>(
            LayoutInflater.from(activity), R.layout.dialog_history_operate,
            null,
            false
        )
        val historyOperatePop = object : BasePopupWindow(activity) {
            init {
                // The operate view model is built in the constructor so it receives this
                // popup, which it dismisses before running each action.
                operateBinding.historyMarkOperateViewModel = HistoryMarkOperateViewModel(this,historyBox,this@HistoryListViewModel)
                setContentView(operateBinding.root)
            }
        }
        // The popup is placed against the tapped row's view, on its top side, rather than relative
        // to the screen.
        historyOperatePop.setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,Gravity.TOP)
        historyOperatePop.showPopupWindow(itemView)
    }

    fun openInMainActivity(historyBox:HistoryBox) {
        val startMain = Intent(activity, MainActivity::class.java)
        // The URL travels under the extra key "startUrl", so this key has to match the one
        // MainActivity reads.
        startMain.putExtra("startUrl",historyBox.historyUrl)
        activity.startActivity(startMain)
    }

    fun copyUrl(historyBox: HistoryBox) {
        // The service is looked up through App.instance; if it comes back null, the safe call
        // below skips copying without any error.
        val clipboard: ClipboardManager? =
            ContextCompat.getSystemService(App.instance, ClipboardManager::class.java)
        // The clip's label is the entry's title and its text is the entry's URL.
        val clip = ClipData.newPlainText(historyBox.historyTitle, historyBox.historyUrl)
        clipboard?.setPrimaryClip(clip)
    }


    fun deleHistory(historyBox: HistoryBox) {
        BoxModel.removeHistory(historyBox)
        // Reloading after the removal makes the adapter and historyIsEmpty reflect the store
        // again.
        loadList()
    }

}
