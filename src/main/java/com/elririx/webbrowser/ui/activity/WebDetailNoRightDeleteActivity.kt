/*
 * Web detail screen that hides the right-side delete image, and whose back key goes back within
 * video first, closing only when it cannot.
 */
package com.elririx.webbrowser.ui.activity

import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.webbrowser.R

class WebDetailNoRightDeleteActivity :
    WebDetailActivity() {
    override val layoutId: Int = R.layout.activity_web_detail_container

    override fun initExtra() {
        super.initExtra()
        viewModel.showRightDeleteImg.set(false)
    }

    override fun onBackPressed() {
        // Back closes the page only when no video back step remains.
        if(viewModel.normalWebViewUtil.videoCanGoBack()){
            viewModel.normalWebViewUtil.videoGoBack()
        }else{
        finish()
        }
    }
}
