/*
 * Shows a channel's web page using a WebFragmentViewModel. initData gives that view model the
 * bound rootLayout, and it puts its own web view there. create sets realIndex and textZoom. After
 * the view model is built, textZoom is applied to the web view. Back presses, reloads, scrolling
 * to the top and lifecycle callbacks all go through the view model's normalWebViewUtil.
 */
package com.elririx.view.ui.fragment

import com.elririx.view.R
import com.elririx.view.databinding.FragmentContainerBinding
import com.elririx.view.ui.fragment.basefragment.KnewDataBindingBaseFragment
import com.elririx.view.ui.fragment.model.WebFragmentViewModel

class WebViewFragment : KnewDataBindingBaseFragment<FragmentContainerBinding>() {

    private val layoutId = R.layout.fragment_container
    private lateinit var viewModel: WebFragmentViewModel

    var textZoom = 100
    companion object {
        fun create(realIndex: Int, textZoom: Int = 100) :
                WebViewFragment{
            val fragment = WebViewFragment()
            fragment.realIndex = realIndex
            fragment.textZoom = textZoom
            return fragment
        }
    }
    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        viewModel = WebFragmentViewModel(this, realIndex)
        viewModel.initNormalWeb(dataBinding.rootLayout)
        // textZoom is a percentage: 100 keeps text at its normal size.
        viewModel.normalWebViewUtil.normalWebView.settings.textZoom = textZoom
    }

    /**
     * Returns true only when there was history to go back through and the view went back.
     * Otherwise it returns false and leaves the press unconsumed.
     */
    override fun onBackPress(): Boolean {
        val canGoBack = viewModel.canGoBack()
        if (canGoBack){
            viewModel.normalWebViewUtil.goBack()
        }
        return canGoBack
    }

    override fun reFlush() {
        // Reloads the current page, so navigation inside the page is kept, unlike
        // AppBarWebFragment, which loads the channel URL again.
        viewModel.normalWebViewUtil.reload()
    }


    fun goToTop() {
        // Jumps straight to the top-left corner of the page.
        viewModel.normalWebViewUtil.normalWebView.scrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()
        viewModel.normalWebViewUtil.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.normalWebViewUtil.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers the case where the fragment is destroyed before initData has run.
        if (::viewModel.isInitialized) viewModel.normalWebViewUtil.onDestroy()
    }
}
