/*
 * Backs the tags popup. One handler asks OperateViewModel to open a new tag. The other dismisses
 * the popup and resets OperateViewModel's popup reference and shown flag.
 */
package com.elririx.webbrowser.model.viewmodel

import android.view.View

import androidx.databinding.BaseObservable

import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.view.TagsPopWindow

class DialogTagsViewModel(val activity: MainActivity, val operateViewModel: OperateViewModel, private val tagsPopWindow: TagsPopWindow) : BaseObservable() {

    /**
     * 添加标签
     */
    fun openNewTag(view: View?) = operateViewModel.openNewTag(null)

    fun hiddenTagsDialog(view: View?) {
        tagsPopWindow.dismiss()
        // The reference and the flag are cleared together, so OperateViewModel sees the popup as
        // closed.
        operateViewModel.tagsPopWindow = null
        operateViewModel.tagDialogIsShow.set(false)
    }

}
