/*
 * Backs the buttons of the popup for one history entry. Each action first dismisses the popup it
 * was given, then hands the entry to the HistoryListViewModel that created it. closeDialog only
 * dismisses.
 */
package com.elririx.webbrowser.model.viewmodel

import android.view.View

import androidx.databinding.BaseObservable

import com.elririx.webbrowser.objectbox.HistoryBox

import razerdp.basepopup.BasePopupWindow

class HistoryMarkOperateViewModel(val basePop:BasePopupWindow,val historyBox:HistoryBox,val historyListViewModel: HistoryListViewModel):BaseObservable() {

    fun open(view: View) {
        basePop.dismiss()
        historyListViewModel.openInMainActivity(historyBox)
    }

    fun copy(view: View) {
        basePop.dismiss()
        historyListViewModel.copyUrl(historyBox)
    }

    /**
     * The popup is dismissed before the delete, which then reloads the whole list.
     */
    fun dele(view: View) {
        basePop.dismiss()
        historyListViewModel.deleHistory(historyBox)
    }

    fun closeDialog(view: View) {
        basePop.dismiss()
    }
}
