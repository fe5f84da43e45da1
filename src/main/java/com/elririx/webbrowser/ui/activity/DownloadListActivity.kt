/*
 * Download screen: initView passes the activity, its binding and the "url" extra, which is null
 * when the starting intent lacks it, to DownloadListViewModel and starts it with init.
 */
package com.elririx.webbrowser.ui.activity

import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityDownloadBinding
import com.elririx.webbrowser.model.viewmodel.DownloadListViewModel
import com.liulishuo.okdownload.OkDownload

class DownloadListActivity : BaseActivity() {
    private val bindingDelegate: Lazy<ActivityDownloadBinding> = binding(R.layout.activity_download)

    private val binding: ActivityDownloadBinding by bindingDelegate

    lateinit var downloadViewModel : DownloadListViewModel

    override fun initView() {
        setupToolbar(binding.toolbar)
        downloadViewModel = DownloadListViewModel(this, binding, intent.getStringExtra("url"))
        downloadViewModel.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every task in OkDownload's shared dispatcher, so downloads stop when this screen
        // is destroyed.
        OkDownload.with().downloadDispatcher().cancelAll()
    }
}
