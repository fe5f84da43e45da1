/*
 * Describes a feed response whose items each convert on their own into the shared news content
 * model through toNewsContent. Each item builds its tag list with getTags and passes fields the
 * model has no slot for into a metadata map, from which null entries are removed.
 */
package com.elririx.lib.news.services.dopam

import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.news.models.NewsContentModel
import com.elririx.lib.news.models.NewsProviderModel

/**
 * Both fields are nullable, and nothing here converts the list as a whole; each Data item is
 * mapped separately.
 */
data class DopamStreamResponseEntity(
    var message: String?,
    var data: List<Data>?,
) {
    /**
     * One feed item: item_id, publish_time, comment_count and tag are required, while every other
     * field may be absent.
     */
    data class Data(
        var item_id: String,
        var title: String?,
        var publish_time: Long,
        var comment_count: Long,
        var content_url: String?,
        var tag: String,
        var hot: Int?,
        var rd_reason: String?,
        var read_count: Int?,
        var share_count: Int?,
        var digg_count: Int?,
        var user_info: UserInfo?,
        var data_source: String?,
        var is_local: Boolean?,
        var keywords: String?,
        var source: String?,
        var abtests: String?,
        var video_duration: Long?,
        var url_referer: String?,
        var url_user_agent: String?,
        var thumb_display_style: String?,
        var url_custom_headers: Map<String, String?>?,
        var image_list: List<Image>?,
    ) {
        data class UserInfo(
            var avatar_url: String?
        )

        data class Image(
            var width: Int,
            var height: Int,
            var uri: String,
            var url: String,
        )

        /**
         * Tag "tech" with hot 1 gives ["tech", "__HOT__"]. An empty tag with hot null gives an
         * empty list, which stays in metadata because only null values are filtered out.
         */
        private fun getTags(): List<String> {
            return mutableListOf<String>().apply {
                if (tag.isNotEmpty()) {
                    add(tag)
                }
                if (hot == 1) {
                    add("__HOT__")
                }
            }
        }

        /**
         * Maps one feed item into the shared news model, always tagged with the DOPAM provider.
         * Fields the model has no slot for go into metadata under renamed keys; null values are
         * dropped.
         */
        fun toNewsContent(): NewsContentModel {
            return NewsContentModel(
                newsId = item_id,
                title = title,
                imageUrls = image_list?.map { it.uri ?: it.url },
                time = publish_time,
                metadata = mapOf(
                    "url" to content_url,
                    "image_list" to image_list,
                    "comment_count" to comment_count,
                    "tags" to getTags(),
                    "rd_reason" to kotlin.runCatching { JsonUtils.serialize(rd_reason) }.getOrNull(),
                    "read_count" to read_count,
                    "share_count" to share_count,
                    "digg_count" to digg_count,
                    "avatar_url" to user_info?.avatar_url,
                    "is_local_beauty" to is_local,
                    "beauty_source" to data_source,
                    "keywords" to keywords,
                    "source" to source,
                    "abtests" to abtests,
                    "video_length" to video_duration,
                    "referer" to url_referer,
                    "user_agent" to url_user_agent,
                    "thumb_display_style" to thumb_display_style,
                    "custom_headers" to url_custom_headers
                ).filterValues { it != null } as Map<String, Any>,
                provider = NewsProviderModel.NewsProvider.DOPAM
            )
        }
    }
}
