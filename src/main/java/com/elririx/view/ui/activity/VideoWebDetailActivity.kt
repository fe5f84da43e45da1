/*
 * Shows web detail pages for video, with a black status bar, dark mode, its own layout and the
 * view model's video toolbar.
 */
package com.elririx.view.ui.activity

import com.jaeger.library.StatusBarUtil
import com.elririx.view.R
import com.elririx.view.utils.StatusBarUtils

class VideoWebDetailActivity : WebDetailActivity() {
    override val statusBarColorResId: Int = R.color.black
    override val layoutId: Int  = R.layout.activity_video_web_detail_container
    override fun initStatusBar() {
        setStatusBarColor(statusBarColorResId)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtils.setOPPOStatusTextColor(false, this)
    }
    /**
     * Does not call super, so the parent's back-arrow listener is not attached.
     */
    override fun initExtra() {
        setupToolbar(viewModel.addVideoToolBar())
    }

}
