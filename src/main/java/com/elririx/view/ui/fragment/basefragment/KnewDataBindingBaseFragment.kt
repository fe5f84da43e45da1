/*
 * Adds data binding to the base fragment: initView inflates getLayoutId into dataBinding and hands
 * its root to the base, which caches it. The page name joins the category and channel titles that
 * MainDataModel returns for realIndex. Both lookups are lazy and keep their first result, so
 * realIndex must be set before the name is first read.
 */
package com.elririx.view.ui.fragment.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elririx.view.main.MainDataModel

abstract class KnewDataBindingBaseFragment<DB : ViewDataBinding> : KnewBaseFragment() {

    /**
     * fragment顺序得到的index
     */
    var realIndex = 0

    private val newsCategoryModel by lazy { MainDataModel.realCategoryModels(realIndex) }

    private val newsChannelModel by lazy { MainDataModel.realChannelModel(realIndex) }

    lateinit var dataBinding: DB

    /**
     * E.g. titles "A" and "B" give "A-B".
     */
    override fun getPageName(): String = newsCategoryModel.title + "-" + newsChannelModel.title

    override fun initDataBefore() {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return dataBinding.root
    }

    abstract fun getLayoutId(): Int

    override fun onDestroy() {
        super.onDestroy()
        // dataBinding is set only in initView; a fragment destroyed before its view was created has none.
        if (::dataBinding.isInitialized) dataBinding.unbind()
    }
}
