/*
 * Backs a confirmation dialog: confirming dismisses it and opens the URL through an ACTION_VIEW
 * intent, while cancelling only dismisses it.
 */
package com.elririx.webbrowser.model.viewmodel

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.databinding.BaseObservable

class AskThirdAppOpenViewModel(val context: Context, val dialog: Dialog,
                               val url: String):BaseObservable() {


    fun sureOpen(view: View){
        dialog.dismiss()
        startThirdApp(url)
    }

    fun closeDialog(view: View){
        dialog.dismiss()
    }

    private fun startThirdApp(url: String) {
        // Any exception, such as no installed app handling the URL, is swallowed, so a failed open
        // shows nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }catch (_:Exception){
        }
    }
}
