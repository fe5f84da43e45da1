/*
 * Bottom popup that lists one row for each entry in webViewModel.normalWebViewUtilList, with a
 * TagViewModel behind each row. The dialog-wide DialogTagsViewModel is created once with the popup
 * and reused on every opening. invalidateTags rebuilds the rows and rebinds the dialog. show calls
 * it before opening, and other code can call it again to refresh the list.
 */
package com.elririx.webbrowser.ui.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.elririx.view.utils.StatusBarUtils
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.DialogTagsBinding
import com.elririx.webbrowser.databinding.LayoutTagItemBinding
import com.elririx.webbrowser.model.viewmodel.DialogTagsViewModel
import com.elririx.webbrowser.model.viewmodel.OperateViewModel
import com.elririx.webbrowser.model.viewmodel.TagViewModel
import com.elririx.webbrowser.model.viewmodel.WebViewModel
import com.elririx.webbrowser.ui.activity.MainActivity

import razerdp.basepopup.BasePopupWindow

class TagsPopWindow(
    val activity: MainActivity,
    val operateViewModel: OperateViewModel,
    val webViewModel: WebViewModel
) : BasePopupWindow(activity) {

    private lateinit var dialogTagsBinding: DialogTagsBinding
    /**
     * Built during construction, before the init block inflates the layout, and given this popup.
     * It is bound to the layout only in invalidateTags.
     */
    val dialogTagsViewModel: DialogTagsViewModel = DialogTagsViewModel(
        activity,
        operateViewModel,
        this
    )

    init {
        dialogTagsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_tags, null, false
        )
        setContentView(dialogTagsBinding.root)
    }

    fun show() {
        invalidateTags()
        popupGravity = Gravity.BOTTOM
        setMaskOffsetY(StatusBarUtils.getStatusBarHeight(activity))
        showPopupWindow()
    }

    fun invalidateTags(){

        // Clearing first stops repeated calls from adding duplicate rows. An empty list leaves the
        // panel with no rows.
        dialogTagsBinding.llTagRoot.removeAllViews()

        webViewModel.normalWebViewUtilList.forEach { normalWebViewUtil ->

            val layoutInflater = LayoutInflater.from(activity)
            // attachToRoot true adds each row to llTagRoot as it is inflated, so rows follow list
            // order.
            val layoutTagItemBinding: LayoutTagItemBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_tag_item,
                    dialogTagsBinding.llTagRoot,
                    true
                )
            // Each row gets its own page util along with webViewModel.normalWebViewUtil as it
            // stands at the time of this call.
            layoutTagItemBinding.tagViewModel =
                TagViewModel(
                    activity,
                    operateViewModel,
                    normalWebViewUtil,
                    webViewModel.normalWebViewUtil
                )

        }

        // Dialog-level bindings are set after the rows on every call; setting the same objects
        // again changes nothing.
        dialogTagsBinding.operateViewModel = operateViewModel
        dialogTagsBinding.webViewModel = webViewModel
        dialogTagsBinding.dialogTagsViewModel = dialogTagsViewModel

    }

}
