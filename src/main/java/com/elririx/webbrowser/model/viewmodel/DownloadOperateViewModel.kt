/*
 * Backs the action popup for one download entry. Each click handler dismisses the popup, and every
 * handler except closeDialog then passes downloadBox to the matching DownloadListViewModel method.
 */
package com.elririx.webbrowser.model.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import com.elririx.webbrowser.objectbox.DownloadBox
import razerdp.basepopup.BasePopupWindow

class DownloadOperateViewModel(
    val basePop: BasePopupWindow,
    val downloadBox: DownloadBox,
    val downloadListViewModel: DownloadListViewModel
) : BaseObservable() {

    //重新下载
    fun reDownload(view: View) {
        // The popup is dismissed before the list view model acts, so it is gone before any dialog
        // that action opens.
        basePop.dismiss()
        downloadListViewModel.reDownload(downloadBox)
    }

    //复制链接地址
    fun copy(view: View) {
        basePop.dismiss()
        downloadListViewModel.copyUrl(downloadBox)
    }

    //删除下载信息弹窗
    fun dele(view: View) {
        basePop.dismiss()
        downloadListViewModel.deleDialog(downloadBox)
    }

    //取消弹窗
    fun closeDialog(view: View) {
        basePop.dismiss()
    }
}
