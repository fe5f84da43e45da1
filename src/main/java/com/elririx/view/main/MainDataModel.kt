/*
 * Flattens every configured category and its channels into one ordered list of pager items. It
 * also tracks which category (bottom tab) and channel (top tab) are selected. initPagerBeanList
 * rebuilds the list and resets the selection, and realIndex maps the selected pair to a flat
 * position. configs must be assigned before any method that reads it.
 */
package com.elririx.view.main

import com.elririx.lib.news.models.NewsCategoryModel
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.lib.news.models.NewsProviderModel
import com.elririx.lib.news.utils.BaiduCpuUtils

object MainDataModel {
    lateinit var configs: NewsProviderModel
    var topTabIndex = 0
    var bottomTabIndex = 0
    var firstTopTabIndex = 0
    var firstBottomTabIndex = 0
    /**
     * Items are ordered category by category, then channel by channel within each category.
     */
    private val pagerBeanList = ArrayList<ItemBean>()

    data class ItemBean(
        val categoryPosition: Int,
        val channelPosition: Int,
        val newsCategoryModel: NewsCategoryModel,
        val newsChannelModel: NewsChannelModel
    )

    fun getPagerSize() = pagerBeanList.size

    fun getNewsCategoryModelsSize() = configs.newsCategoryModels.size

    fun realCategoryModels(realIndex: Int): NewsCategoryModel =
        pagerBeanList[realIndex].newsCategoryModel

    fun realChannelModel(realIndex: Int): NewsChannelModel =
        pagerBeanList[realIndex].newsChannelModel

    fun initPagerBeanList() {
        topTabIndex = 0
        bottomTabIndex = 0
        firstTopTabIndex = 0
        firstBottomTabIndex = 0
        pagerBeanList.clear()
        // For example, categories with 2 and 3 channels give 5 items, and category 1, channel 0
        // lands at flat index 2.
        for ((categoryIndex, newsCategoryModel) in configs.newsCategoryModels.withIndex()) {
            for ((channelIndex, newsChannelModel) in newsCategoryModel.channels.withIndex()) {
                checkBaiduUrlAndMake(newsChannelModel)
                pagerBeanList.add(
                    ItemBean(
                        categoryIndex,
                        channelIndex,
                        newsCategoryModel,
                        newsChannelModel
                    )
                )
                // If several channels are flagged, the last one wins. If none is flagged, all four
                // indices stay 0.
                if (newsChannelModel.isFirstInChooseFragment) {
                    firstBottomTabIndex = categoryIndex
                    firstTopTabIndex = channelIndex
                    bottomTabIndex = firstBottomTabIndex
                    topTabIndex = firstTopTabIndex
                }
            }
        }
    }

    private fun checkBaiduUrlAndMake(newsChannelModel: NewsChannelModel) {
        if (newsChannelModel.type == NewsChannelModel.Type.BAIDU_CPU) {
            // This mutates the shared channel model's metadata. A BAIDU_CPU channel with a null
            // keyword throws here.
            newsChannelModel.metadata["url"] =
                BaiduCpuUtils.makeBaiduCpuUrl(newsChannelModel.keyword!!, newsChannelModel.scid)
        }
    }

    fun realIndex(): Int {
        for ((i, channelBean) in pagerBeanList.withIndex()) {
            if (channelBean.categoryPosition == bottomTabIndex && channelBean.channelPosition == topTabIndex) {
                return i
            }
        }
        // Returns 0 when no item matches the selected pair. On an empty list, indexing with that 0
        // still throws.
        return 0
    }
}
