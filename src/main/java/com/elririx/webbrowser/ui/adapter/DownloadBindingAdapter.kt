/*
 * Shows download records in a list, giving each bound row its own DownloadItemViewModel built from
 * the activity, the row binding and the record, then initialised. The view models are kept in a
 * map by download URL so other code can reach the one for a given download.
 */
package com.elririx.webbrowser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.AdapterDownloadItemBinding
import com.elririx.webbrowser.model.viewmodel.DownloadItemViewModel
import com.elririx.webbrowser.objectbox.DownloadBox
import com.elririx.webbrowser.ui.activity.DownloadListActivity

class DownloadBindingAdapter(val activity: DownloadListActivity) :
    BaseQuickAdapter<DownloadBox, BaseDataBindingHolder<AdapterDownloadItemBinding>>(R.layout.adapter_download_item) {

    /**
     * Keyed by downloadurl, so when two records share a URL, the entry from the last one bound is
     * the one kept.
     */
    val itemViewModels = HashMap<String, DownloadItemViewModel>()

    override fun convert(holder: BaseDataBindingHolder<AdapterDownloadItemBinding>, item: DownloadBox) {
        if (holder.dataBinding != null) {
            val downloadItemViewModel = DownloadItemViewModel(activity, holder.dataBinding!!, item)
            downloadItemViewModel.init()
            itemViewModels[item.downloadurl] = downloadItemViewModel
        }
    }

}
