/*
 * Supplies data-binding values for one tab entry, comparing its own NormalWebViewUtil with the
 * current one to choose highlight colour and delete icon. Title, colour and delete icon are fixed
 * at construction, while the tab icon is recomputed on each call. Taps are forwarded to
 * OperateViewModel with this entry's NormalWebViewUtil.
 */
package com.elririx.webbrowser.model.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BaseObservable
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.webbrowser.R
import com.elririx.webbrowser.ui.activity.MainActivity

class TagViewModel(val activity: MainActivity, private val operateViewModel: OperateViewModel, private val normalWebViewUtil: NormalWebViewUtil, private val nowNormalWebViewUtil: NormalWebViewUtil) :
    BaseObservable() {

    private val imgDeleteIconId: Bitmap? = getBitMap(if (normalWebViewUtil == nowNormalWebViewUtil) R.drawable.ic_icon_dele_tag_select else R.drawable.ic_icon_dele_tag)

    /**
     * Tabs whose metadataHash "home" is "true" show a fixed label; others show the page title, or
     * "" when it is null.
     */
    private val tvTagTitle: String = if (normalWebViewUtil.metadataHash["home"] == "true") "主页" else normalWebViewUtil.getNowTitle() ?: ""

    private val tvTagTitleColor = Color.parseColor(if (normalWebViewUtil == nowNormalWebViewUtil) "#1871ED" else "#333333")

    /**
     * Checks run in order: home icon first, then the page's web icon, then a generic link icon.
     */
    fun getImgTagIconId(): Bitmap? {

        if (normalWebViewUtil.metadataHash["home"] == "true") {
            return getBitMap(R.drawable.ic_icon_home)
        }

        if (normalWebViewUtil.webIcon != null) {
            return normalWebViewUtil.webIcon
        }

        return getBitMap(R.drawable.ic_icon_link)

    }

    fun getImgDeleteIconId(): Bitmap? {
        return imgDeleteIconId
    }

    fun getTvTagTitle(): String {
        return tvTagTitle
    }

    fun getTvTagTitleColor(): Int {
        return tvTagTitleColor
    }

    fun getBitMap(resId: Int): Bitmap? {
        // Yields null when the drawable cannot be resolved.
        return AppCompatResources.getDrawable(activity, resId)?.toBitmap()
    }

    fun deleTag(view: View) {
        operateViewModel.deleteSelectTag(normalWebViewUtil)
    }

    fun selectTag(view: View) {
        operateViewModel.openSelectTag(normalWebViewUtil)

    }

}
