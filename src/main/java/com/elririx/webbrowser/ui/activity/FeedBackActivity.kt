/*
 * Feedback page that reuses WebDetailActivity with its own container layout and with the
 * right-hand delete image hidden.
 */
package com.elririx.webbrowser.ui.activity

import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.webbrowser.R

class FeedBackActivity : WebDetailActivity() {
    override fun initExtra() {
        super.initExtra()
        viewModel.showRightDeleteImg.set(false)
    }

    override val layoutId: Int = R.layout.activity_web_detail_container

    override fun onBackPressed() {
        // Back steps back through normalWebViewUtil while videoCanGoBack reports it can; otherwise
        // the page closes.
        if (viewModel.normalWebViewUtil.videoCanGoBack()) {
            viewModel.normalWebViewUtil.videoGoBack()
        } else {
            finish()
        }
    }
}
