/*
 * Shows a full-screen-styled dialog holding the given view, stretched to match its parent both
 * ways, and returns it.
 */
package com.elririx.view.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elririx.view.R

fun showFullScreenDialog(context: Context, contentView: View): Dialog {
    val dialog = Dialog(context, R.style.FullScreenDialog).apply {
        setContentView(contentView)
        window?.let {
            it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning the attributes makes the window apply the new size.
                it.attributes = this
            }
            show()
        }
    }
    return dialog
}
