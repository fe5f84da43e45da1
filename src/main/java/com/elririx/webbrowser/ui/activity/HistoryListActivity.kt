/*
 * History list screen: initView reads binding (inflating the layout), wires the toolbar and hands
 * activity and binding to HistoryListViewModel, whose initAdapter fills the list.
 */
package com.elririx.webbrowser.ui.activity

import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityHistoryListBinding
import com.elririx.webbrowser.model.viewmodel.HistoryListViewModel

@Suppress("UNUSED")
class HistoryListActivity : BaseActivity() {
    private val bindingDelegate : Lazy<ActivityHistoryListBinding> = binding(R.layout.activity_history_list)

    private lateinit var historyListViewModel: HistoryListViewModel

    override fun initView() {
        setupToolbar(binding.toolbar)
        historyListViewModel = HistoryListViewModel(this, binding)
        historyListViewModel.initAdapter()
    }

    /**
     * Created at construction like bindingDelegate, so it is usable when onCreate calls initView.
     */
    private val binding: ActivityHistoryListBinding by bindingDelegate
}
