/*
 * Bottom popup that holds the extra-operations panel for MainActivity. Its layout is inflated once
 * when the popup is built. Each call to show binds a fresh DialogOperateViewModel, which gets the
 * activity, the shared OperateViewModel and this popup. It then sets the gravity and mask offset
 * and opens the popup.
 */
package com.elririx.webbrowser.ui.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.elririx.view.utils.StatusBarUtils
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.DialogOperateExtraBinding
import com.elririx.webbrowser.model.viewmodel.DialogOperateViewModel
import com.elririx.webbrowser.model.viewmodel.OperateViewModel
import com.elririx.webbrowser.ui.activity.MainActivity

import razerdp.basepopup.BasePopupWindow

class OperatePopWindow(
    val activity: MainActivity,
    val operateViewModel: OperateViewModel
) : BasePopupWindow(activity) {

    private lateinit var dialogOperateExtraBinding: DialogOperateExtraBinding

    init {
        // Inflated in the constructor (BasePopup 3.x), so show() can use it at once.
        dialogOperateExtraBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_operate_extra, null, false
        )
        setContentView(dialogOperateExtraBinding.root)
    }

    fun show() {
        // Replaced on every show, so the binding never keeps the view model from an earlier
        // opening.
        dialogOperateExtraBinding.dialogOperateViewModel =
            DialogOperateViewModel(
                activity,
                operateViewModel,
                this
            )
        popupGravity = Gravity.BOTTOM
        // Offsets the popup's background mask by the status bar height measured on the activity.
        setMaskOffsetY(StatusBarUtils.getStatusBarHeight(activity))
        showPopupWindow()
    }

}
