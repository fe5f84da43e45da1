/*
 * Backs the bookmark action popup: each action dismisses the popup first, then hands the same
 * bookmark to the owning BookMarkListViewModel, which does the work and reloads the list where
 * needed; closeDialog only dismisses.
 */
package com.elririx.webbrowser.model.viewmodel

import android.view.View

import androidx.databinding.BaseObservable

import com.elririx.webbrowser.objectbox.BookMarkBox

import razerdp.basepopup.BasePopupWindow

class DialogBookMarkOperateViewModel(val basePop: BasePopupWindow,val bookMarkBox: BookMarkBox,
                                     val bookMarkListViewModel: BookMarkListViewModel):BaseObservable() {


    fun open(view: View){
        basePop.dismiss()
        bookMarkListViewModel.openInMainActivity(bookMarkBox)
    }

    fun edit(view: View){
        basePop.dismiss()
        bookMarkListViewModel.editBookMarkDialog(bookMarkBox)
    }

    fun copy(view: View){
        basePop.dismiss()
        bookMarkListViewModel.copyUrl(bookMarkBox)
    }

    /**
     * Deletes at once, with no confirmation step.
     */
    fun dele(view: View){
        basePop.dismiss()
        bookMarkListViewModel.deleBookMarkBox(bookMarkBox)
    }

    fun closeDialog(view: View){
        basePop.dismiss()
    }


}
