/*
 * Backs the add or edit bookmark dialog, where the layout edits copies of the title and URL.
 */
package com.elririx.webbrowser.model.viewmodel

import android.app.Dialog
import android.view.View

import androidx.databinding.BaseObservable

import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.BookMarkBox

class DialogBookMarkViewModel(val dialog: Dialog, val bookMarkBox: BookMarkBox,
                              val onSaved: (() -> Unit)?, val isEdit:Boolean = false):BaseObservable() {

    val dialoTitle = if (isEdit) "编辑书签" else "添加书签"

    var title:String = bookMarkBox.bookMarkTitle

    var url:String = bookMarkBox.bookMarkUrl

    /**
     * Only here are the edits written back to the box and saved, then onSaved runs before
     * dismissal; closeDialog drops them.
     */
    fun bookMarkSure(view: View){
        bookMarkBox.bookMarkTitle = title
        bookMarkBox.bookMarkUrl = url
        BoxModel.addOrUpdate(bookMarkBox)
        onSaved?.invoke()
        dialog.dismiss()
    }

    fun closeDialog(view: View){
        dialog.dismiss()
    }
}
