/*
 * Shows a channel's item list in dopamRecycleViewLayout, using a DopamVideoFragmentViewModel built
 * in initData. The companion holds layout overrides for item types, and every instance shares
 * them. Each fragment adds them to its own multi-type delegate before the view model sets up the
 * list. create stores realIndex, canReFresh and showOrHidden. initData passes these on to the list
 * setup and to the floating-button state.
 */
package com.elririx.view.ui.fragment

import android.util.SparseIntArray
import androidx.core.util.keyIterator
import com.elririx.view.R
import com.elririx.view.databinding.FragmentDopamListBinding
import com.elririx.view.ui.fragment.basefragment.KnewDataBindingBaseFragment
import com.elririx.view.ui.fragment.model.DopamVideoFragmentViewModel

class DopamVideoFragment : KnewDataBindingBaseFragment<FragmentDopamListBinding>() {

    private val layoutId = R.layout.fragment_dopam_list

    var canReFresh = true
    var showOrHidden = true

    companion object {
        /**
         * showOrHidden defaults to false here, while the field itself starts as true.
         */
        fun create(realIndex: Int, canReFresh: Boolean = true, showOrHidden: Boolean = false) : DopamVideoFragment {
            val fragment = DopamVideoFragment()
            fragment.realIndex = realIndex
            fragment.canReFresh = canReFresh
            fragment.showOrHidden = showOrHidden
            return fragment
        }

        // item type -> layout resource, applied to every fragment's list on initData
        private var layouts: SparseIntArray = SparseIntArray()
        /**
         * Registering the same type again replaces its earlier layout. A registration only reaches
         * fragments whose initData runs after it.
         */
        fun replaceLayoutInDopamItem(type : Int, layoutResId: Int) {
            layouts.put(type, layoutResId)
        }
    }

    private lateinit var viewModel: DopamVideoFragmentViewModel

    override fun getLayoutId() = layoutId

    override fun initData() {
        // The layout overrides are added before the view model initialises the list layout.
        replaceLayoutInDopamItem()

        viewModel = DopamVideoFragmentViewModel(this, realIndex)

        viewModel.initDopamRecycleViewLayout(dataBinding.dopamRecycleViewLayout, canReFresh)
        showOrHiddenFloatingBtn(showOrHidden)

        dataBinding.dopamVideoFragmentViewModel = viewModel

    }

    /**
     * Does nothing until initData has created the view model, or when the channel model turns the
     * floating button off. Otherwise it writes showOrHidden into the view model's flag.
     */
    fun showOrHiddenFloatingBtn(showOrHidden: Boolean){
        if (!::viewModel.isInitialized) {
            return
        }
        if (!viewModel.newsChannelModel.isShowFloatingBtn){
            return
        }
        viewModel.isShowFloatingBtn().set(showOrHidden)
    }

    override fun reFlush() {
        dataBinding.dopamRecycleViewLayout.reFlush()
    }

    private fun replaceLayoutInDopamItem() {
        // Visits every registered item type. If getMultiTypeDelegate returns null, the safe call
        // skips addItemType for that key.
        for (i in layouts.keyIterator()) {
            dataBinding.dopamRecycleViewLayout.getMultiTypeDelegate()?.addItemType(i,
                layouts.get(i)
            )
        }
    }
}
