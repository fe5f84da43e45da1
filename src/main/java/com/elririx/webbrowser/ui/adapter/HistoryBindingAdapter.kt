/*
 * Binds browsing-history records to a list: for each row BaseQuickAdapter inflates
 * adapter_history_item and convert sets the title from historyTitle, skipping rows that have no
 * data binding.
 */
package com.elririx.webbrowser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.AdapterHistoryItemBinding
import com.elririx.webbrowser.objectbox.HistoryBox

class HistoryBindingAdapter :
    BaseQuickAdapter<HistoryBox, BaseDataBindingHolder<AdapterHistoryItemBinding>>(R.layout.adapter_history_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterHistoryItemBinding>, item: HistoryBox) {
        if (holder.dataBinding != null) {
            holder.dataBinding!!.tvTitle?.text = item.historyTitle
        }
    }

}
