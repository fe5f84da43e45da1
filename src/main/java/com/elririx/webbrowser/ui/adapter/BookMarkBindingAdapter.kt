/*
 * Binds bookmark records to a list: BaseQuickAdapter inflates adapter_book_mark_item for each row
 * and calls convert, which only sets the title text, doing nothing if the row has no binding.
 */
package com.elririx.webbrowser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.AdapterBookMarkItemBinding
import com.elririx.webbrowser.objectbox.BookMarkBox

class BookMarkBindingAdapter :
    BaseQuickAdapter<BookMarkBox, BaseDataBindingHolder<AdapterBookMarkItemBinding>>(R.layout.adapter_book_mark_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterBookMarkItemBinding>, item: BookMarkBox) {
        holder.dataBinding?.tvTitle?.text = item.bookMarkTitle
    }

}
