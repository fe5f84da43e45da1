/*
 * Shows one channel's web page inside the layout named fragment_appbar_container, using an
 * AppBarWebFragmentViewModel that initData creates. create sets realIndex and textZoom before the
 * fragment is shown. initData then builds the view model and gives it the bound normalWebView.
 * After that it applies textZoom to the web view's settings. Back presses, reloads and the resume,
 * pause and destroy callbacks are passed on to the view model's normalWebViewUtil.
 */
package com.elririx.view.ui.fragment

import com.elririx.view.R
import com.elririx.view.databinding.FragmentAppbarContainerBinding
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.fragment.basefragment.KnewDataBindingBaseFragment
import com.elririx.view.ui.fragment.model.AppBarWebFragmentViewModel

class AppBarWebFragment : KnewDataBindingBaseFragment<FragmentAppbarContainerBinding>(){

    private val layoutId = R.layout.fragment_appbar_container
    private lateinit var viewModel: AppBarWebFragmentViewModel

    var textZoom = 100

    companion object {
        /**
         * The values are set on fields of the new instance and are not passed as arguments.
         */
        fun create(realIndex: Int, textZoom: Int = 100): AppBarWebFragment{
            val fragment = AppBarWebFragment()
            fragment.realIndex = realIndex
            fragment.textZoom = textZoom
            return fragment
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        viewModel = AppBarWebFragmentViewModel(this, realIndex)
        viewModel.initNormalWeb(dataBinding.normalWebView)
        // textZoom is a percentage: 100 keeps text at its normal size and 150 shows it one and a
        // half times larger.
        viewModel.normalWebViewUtil.normalWebView.settings.textZoom = textZoom
    }

    /**
     * Returns true only when the web history had an earlier page and the view went back to it.
     * Otherwise it returns false and the press is not consumed here.
     */
    override fun onBackPress(): Boolean {
        val canGoBack = viewModel.canGoBack()
        if (canGoBack){
            viewModel.normalWebViewUtil.goBack()
        }
        return canGoBack
    }

    override fun reFlush() {
        // Loads the channel URL again by looking it up with realIndex, which drops any navigation
        // made inside the page.
        viewModel.normalWebViewUtil.loadUrl(MainDataModel.realChannelModel(realIndex).url)
    }

    fun goToTop(){
        dataBinding.normalWebView.gotoTop()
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
        // The check is needed because onDestroy can run before initData has created the view
        // model.
        if (::viewModel.isInitialized) viewModel.normalWebViewUtil.onDestroy()
    }
}
