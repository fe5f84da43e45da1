/*
 * Describes a news channel as a title, a type and a metadata map. Every other property is read
 * from that map each time it is accessed, and only url has a fallback, about:blank. The ad
 * interval and fetch-count thresholds come back as strings, so callers must parse them before
 * comparing numbers.
 */
package com.elririx.lib.news.models

import com.elririx.lib.foundation.models.MetadataModel
import java.io.Serializable

/**
 * 新闻频道模型。
 */
data class NewsChannelModel(
    var title: String,
    var type: Type,
    var metadata: MetadataModel
) : Serializable {

    /**
     * 新闻频道类型。
     */
    enum class Type: Serializable {
        /**
         * 直接加载URL
         */
        URL,
        /**
         * These constants have no description of their own, and nothing here says how each one
         * loads.
         */
        BAIDU_CPU,
        DOPAM,
        MYTT,
        WEBVIEW,
        /*** 亿览 FEED*/
        YILAN_FEED,
        /*** 亿览 流接口 单独新闻流*/
        YILAN_FEED_SINGLE,
        /*** YiLan H5 集合*/
        YILAN_H5,
        /*** 亿览 H5 小视频集合*/
        YILAN_SMALL_VIDEO,
        /*** 亿览 H5 快手小视频集合*/
        YILAN_SMALL_KUAI_SHOU_VIDEO,
        /*** 快手 流接口*/
        KUAISHOU_FEED
    }

    /**
     * 频道的地址，缺省为 about:blank。
     */
    val url get() = this.metadata.getString("url") ?: "about:blank"

    /**
     * 频道的关键字。
     */
    val keyword get() = this.metadata.getString("keyword")

    /**
     * 频道的 scid。
     */
    val scid get() = this.metadata.getString("scid")

    /**
     * 是否显示新闻网页的来源。
     */
    val isShowWebSource get() = this.metadata.isTrue("is_show_web_source")

    /**
     * 网页详情的样式。
     */
    val webDetailStyle get() = this.metadata.getString("web_detail_style")

    /**
     * 是否设置为第一个显示的频道。
     */
    val isFirstInChooseFragment get() = this.metadata.isTrue("is_first_in_choose_fragment")

    /**
     * 广告的最小间隔。
     */
    val minAdInterval get() = this.metadata.getString("min_ad_interval")

    /**
     * 广告的平均间隔。
     */
    val avgAdInterval get() = this.metadata.getString("avg_ad_interval")

    /**
     * 抓取次数低于这个值不会出现广告。
     */
    val preventAdIfFetchTimesLessThen get() = this.metadata.getString("prevent_ad_if_fetch_times_less_then")


    /**
     * 显示悬浮按钮
     */
    val isShowFloatingBtn get() = this.metadata.isTrue("is_show_floating_btn")
}
