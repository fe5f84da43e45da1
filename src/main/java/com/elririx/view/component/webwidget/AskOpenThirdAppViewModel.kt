/*
 * Asks in a full-screen dialog whether a URL should be opened in another app, and launches it if
 * confirmed. The companion inflates the data-bound layout, shows it, and binds a new view model
 * holding that dialog and the URL; the layout then calls sureOpen or closeDialog. The companion
 * keeps the last dialog so that new requests are ignored while it is still showing.
 */
package com.elririx.view.component.webwidget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import com.elririx.view.R
import com.elririx.view.databinding.DialogAskOpenThirdAppBinding
import com.elririx.view.utils.showFullScreenDialog
import com.orhanobut.logger.Logger

class AskOpenThirdAppViewModel(
        val context: Context,
        private val dialog: Dialog?,
        private val url: String
) : BaseObservable() {
    companion object {
        var dialog: Dialog? = null

        fun askThirdAppOpenDialog(context: Context, url: String) {
            // A request made while the dialog is visible is dropped, so its URL is never offered.
            if (dialog?.isShowing == true) return

            val binding = DataBindingUtil.inflate<DialogAskOpenThirdAppBinding>(
                    LayoutInflater.from(context),
                    R.layout.dialog_ask_open_third_app,
                    null,
                    false
            )
            val view: View = binding.root
            dialog = showFullScreenDialog(context, view)
            binding.askOpenThirdAppViewModel = AskOpenThirdAppViewModel(context, dialog, url)
        }
    }

    fun sureOpen(view: View) {
        // The dialog is dismissed first, so it closes even if no app can take the URL.
        dialog?.dismiss()
        startThirdApp(url)
    }

    fun closeDialog(view: View) {
        dialog?.dismiss()
    }

    private fun startThirdApp(url: String) {
        //跳转到第三方
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.e("没有找到这个App,无法跳转")
        }
    }
}
