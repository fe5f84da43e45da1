/*
 * Describes a news category as a title, an icon and its channels, plus a metadata map from which
 * the window, badge and refresh flags are read each time they are accessed.
 */
package com.elririx.lib.news.models

import com.elririx.lib.foundation.models.MetadataModel
import java.io.Serializable

/**
 * 新闻频道的分类模型。
 */
data class NewsCategoryModel(
    var title: String,
    var icon: Icon,
    var channels: List<NewsChannelModel>,
    var metadata: MetadataModel
) : Serializable {

    /**
     * An icon tag with optional URLs for the normal and selected states.
     */
    data class Icon(
        var tag: String,
        var normalUrl: String? = null,
        var selectedUrl: String? = null
    ) : Serializable

    /**
     * 新闻列表直接在新窗口打开。
     */
    val isOpenInNewWindow get() = this.metadata.isTrue("is_open_in_new_window")

    /**
     * 徽标文本。
     */
    val badgeValue get() = this.metadata.getString("badge_value")

    /**
     * 在退出时清空徽章。
     * @see badgeValue
     */
    val isResetBadgeOnExit get() = this.metadata.isTrue("is_reset_badge_on_exit")

    /**
     * 是否支持下拉刷新。
     */
    val isDropDownRefresh get() = this.metadata.isTrue("is_drop_down_refresh")
}
