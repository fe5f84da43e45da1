/*
 * A ViewModel for one video channel tab, chosen by realIndex, that copies the channel's settings
 * onto a DopamRecycleViewLayout, sends the user to a detail screen when an item is tapped and logs
 * that tap. The channel and category models are looked up lazily from MainDataModel by realIndex,
 * but the title and keyword fields read the channel model at construction, so the lookup runs as
 * soon as the ViewModel is built. On a tap, the tapped item is stored in DopamDataModel before
 * routing, and the tracking event is sent after routing starts.
 */
package com.elririx.view.ui.fragment.model

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.component.dopamList.DopamItemModel
import com.elririx.view.component.dopamList.DopamRecycleViewLayout
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.fragment.DopamVideoFragment
import com.elririx.view.ui.fragment.datamodel.DopamDataModel
import com.elririx.view.utils.RouteUtils

class DopamVideoFragmentViewModel(private val fragment: DopamVideoFragment,private val realIndex:Int) : ViewModel() {

    private val newsCategoryModel by lazy { MainDataModel.realCategoryModels(realIndex) }
    /**
     * Looked up lazily, but the eager fields below read it during construction, so the lookup
     * happens then.
     */
    val newsChannelModel:NewsChannelModel by lazy { MainDataModel.realChannelModel(realIndex) }

    private val dopamTitle = newsChannelModel.title
    /**
     * The !! throws at construction when the channel has no keyword, so a video channel must
     * define one.
     */
    private val dopamKeyword = newsChannelModel.keyword!!
    /**
     * Wrapped in an ObservableBoolean so a layout bound to it can observe the value; it starts as
     * the channel's setting.
     */
    private val isShowFloatingBtn =ObservableBoolean(newsChannelModel.isShowFloatingBtn)

    fun isShowFloatingBtn(): ObservableBoolean {
        return isShowFloatingBtn
    }

    /**
     * The channel stores the interval as text; anything missing or not a whole number, such as
     * "abc", falls back to 3.
     */
    fun getMinAdInterval(): Int {
        val number = newsChannelModel.minAdInterval?.toIntOrNull()
        return number ?: 3
    }

    fun getAvgAdInterval(): Int {
        val number = newsChannelModel.avgAdInterval?.toIntOrNull()
        return number ?: 3
    }

    /**
     * Same parsing as the ad intervals, but the fallback is 2.
     */
    fun getPreventAdIfFetchTimesLessThen(): Int {
        val number = newsChannelModel.preventAdIfFetchTimesLessThen?.toIntOrNull()
        return number ?: 2
    }

    /**
     * Every setting is assigned before reFlush() so the first load already uses this channel's
     * keyword and ad spacing; canReFresh only toggles pull-to-refresh.
     */
    fun initDopamRecycleViewLayout(dopamRecycleViewLayout: DopamRecycleViewLayout,canReFresh:Boolean = true){
        dopamRecycleViewLayout.onItemClick = {
            onItemClick(it)
        }
        dopamRecycleViewLayout.fragmentTitle = fragment.getPageName()
        dopamRecycleViewLayout.dopamTitle = dopamTitle
        dopamRecycleViewLayout.dopamKeyword = dopamKeyword
        dopamRecycleViewLayout.minAdInterval = getMinAdInterval()
        dopamRecycleViewLayout.avgAdInterval = getAvgAdInterval()
        dopamRecycleViewLayout.preventAdIfFetchTimesLessThen = getPreventAdIfFetchTimesLessThen()
        dopamRecycleViewLayout.setEnablePullToRefresh(canReFresh)
        // Runs last, after the layout holds all the values above.
        dopamRecycleViewLayout.reFlush()
    }

    /**
     * The View parameter is unused; the signature fits a click handler bound from a layout, and
     * the work is passed to the fragment.
     */
    fun reFlush(view: View){
        fragment.reFlush()
    }

    private fun onItemClick(dopamItemModel: DopamItemModel){
        // Stored in shared state before routing, so the detail screen can read the tapped item.
        DopamDataModel.dopamItemModel = dopamItemModel
        // Items with no detailUrl open nothing but are still tracked below; the !! throws if the
        // fragment is no longer attached to an activity.
        dopamItemModel.detailUrl?.let { RouteUtils.forwardToDetail(fragment.activity!!,it,isShowWebSource = newsChannelModel.isShowWebSource,comeFromFragmentName = fragment.getPageName(),textZoomSize = 120,realIndex = realIndex,webDetailStyle = newsChannelModel.webDetailStyle) }
        val newsContentModel = dopamItemModel.newsContentModel
        val keywords = newsContentModel?.metadata?.get("keywords")?.toString()
        val rdReason = newsContentModel?.metadata?.get("rd_reason")?.toString()
        // Kept as Any here; the "as? String" casts below send null when the metadata value is not
        // a String.
        val abtests = newsContentModel?.metadata?.get("abtests")
        val readCount = newsContentModel?.metadata?.get("read_count")?.toString()
        val diggCount = newsContentModel?.metadata?.get("digg_count")?.toString()
        val commentCount = newsContentModel?.metadata?.get("comment_count")?.toString()
        val tag = newsContentModel?.metadata?.get("tags")
        val author = newsContentModel?.metadata?.get("author")
        val videoLength = newsContentModel?.metadata?.get("video_length")?.toString()
        // Category and channel are read from MainDataModel again here rather than from the lazy
        // fields, and requireActivity() throws if the fragment is detached.
        EventTracking.EventBuilder("enter_detail_page")
                .addParam("news_id", dopamItemModel.newsId)
                .addParam("interface", "/article/baidu")
                .addParam("class", javaClass.simpleName)
                .addParam("url", dopamItemModel.detailUrl)
                .addParam("title", dopamItemModel.title)
                .addParam("public_time", dopamItemModel.time)
                .addParam("content_category", MainDataModel.realCategoryModels(realIndex).title)
                .addParam("content_channel", MainDataModel.realChannelModel(realIndex).keyword)
                .addParam("keywords", keywords)
                .addParam("rd_reason", rdReason)
                .addParam("abtests", abtests as? String)
                .addParam("read_count", readCount)
                .addParam("digg_count", diggCount)
                .addParam("comment_count", commentCount)
                .addParam("tag", tag as? String)
                .addParam("author", author as? String)
                .addParam("video_length", videoLength)
                .addParam("previous", "list")
                .send(fragment.requireActivity(), true)
    }
}
