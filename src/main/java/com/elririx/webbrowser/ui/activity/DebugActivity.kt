package com.elririx.webbrowser.ui.activity

import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityDebugBinding
import com.elririx.webbrowser.model.viewmodel.DebugViewModel

class DebugActivity : BaseActivity() {
    private val bindingDelegate: Lazy<ActivityDebugBinding> = binding(R.layout.activity_debug)

    private val binding: ActivityDebugBinding by bindingDelegate

    override fun initView() {
        setupToolbar(binding.toolbar)
        DebugViewModel(this).bindTo(binding)
    }
}
