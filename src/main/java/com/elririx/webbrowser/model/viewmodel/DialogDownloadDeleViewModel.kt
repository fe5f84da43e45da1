/*
 * Backs a download delete confirmation with a toggle for also deleting the file; the choice is
 * passed to DownloadListViewModel.sureDele on confirm.
 */
package com.elririx.webbrowser.model.viewmodel

import android.app.Dialog
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

import com.elririx.webbrowser.objectbox.DownloadBox

class DialogDownloadDeleViewModel(val downloadListViewModel: DownloadListViewModel, val dialog: Dialog, val downloadBox: DownloadBox):BaseObservable() {

    /**
     * Starts unchecked, so confirming without toggling passes false.
     */
    var sureDelFile = ObservableBoolean(false)


    fun changeCheck(view: View){
        sureDelFile.set(!sureDelFile.get())
    }

    fun deleSure(view: View){
        dialog.dismiss()
        downloadListViewModel.sureDele(downloadBox,sureDelFile.get())
    }

    fun closeDialog(view: View){
        dialog.dismiss()
    }
}
