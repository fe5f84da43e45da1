/*
 * Bookmark list screen: initView, run from BaseActivity.onCreate, reads binding (which inflates
 * the layout), wires the toolbar and hands activity and binding to BookMarkListViewModel, whose
 * initAdapter fills the list.
 */
package com.elririx.webbrowser.ui.activity

import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityBookMarkListBinding
import com.elririx.webbrowser.model.viewmodel.BookMarkListViewModel

@Suppress("UNUSED")
class BookMarkListActivity : BaseActivity() {
    private val bindingDelegate : Lazy<ActivityBookMarkListBinding> = binding(R.layout.activity_book_mark_list)

    private lateinit var bookMarkListViewModel: BookMarkListViewModel

    override fun initView() {
        setupToolbar(binding.toolbar)
        bookMarkListViewModel = BookMarkListViewModel(this, binding)
        bookMarkListViewModel.initAdapter()
    }

    /**
     * Both delegates are created at construction, so binding is ready when onCreate calls initView
     * even though it is declared below it.
     */
    private val binding: ActivityBookMarkListBinding by bindingDelegate
}
