package com.elririx.webbrowser.utils

import android.app.Dialog
import android.content.Context
import android.view.View

fun showFullScreenDialog(context: Context, contentView: View): Dialog =
    com.elririx.view.utils.showFullScreenDialog(context, contentView)

@JvmName("showFullScreenDialogOn")
fun Context.showFullScreenDialog(contentView: View): Dialog =
    com.elririx.view.utils.showFullScreenDialog(this, contentView)
