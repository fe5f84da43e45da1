/*
 * Holds one row of the dopam list, used for both news items and ads, with type choosing how the
 * row is drawn. The companion maps fetched news models into rows: it reads source, read count, url
 * and tags from metadata and picks the type from video length and image count. isClicked and
 * fetchCount sit in the class body. Because of that, a data class's equals, hashCode, toString and
 * copy ignore them, and a copy starts again at false and 0.
 */
package com.elririx.view.component.dopamList

import android.view.View
import androidx.databinding.ObservableBoolean
import com.elririx.lib.ad.Advertising
import com.elririx.lib.news.models.NewsContentModel

data class DopamItemModel (
    val newsId: String?, val title: String?, var thumbnailUrlString: String?,
    var source: String?, var read_count: Long?, var detailUrl: String?, var time: Long?, var tags: List<String>,
    var type: DopamVideoQuickAdapter.DopamItemType, var imageUrls: List<String>?,
    var adView: View? = null, var advertising: Advertising? = null, var newsContentModel: NewsContentModel? = null
) {

    fun hasTag(value: String): Boolean {
        return tags.contains(value)
    }

    /**
     * Gives "" when the list is null or empty or the index is past its end. For example, with two
     * URLs, index 2 returns "".
     */
    fun getImageUrl(index: Int): String {
        if (imageUrls.isNullOrEmpty()) {
            return ""
        }
        if (imageUrls!!.size > index) {
            return imageUrls!![index]
        }
        return ""
    }

    var isClicked: ObservableBoolean = ObservableBoolean(false)

    var fetchCount: Int = 0

    companion object {

        fun newsContentModel2DopamVideoModel(list: List<NewsContentModel>, fetchCount: Int): List<DopamItemModel> {

            val dopamItems: MutableList<DopamItemModel> = mutableListOf()

            list.forEach {

                val imageUrls = it.imageUrls
                // The first image doubles as the thumbnail; with no images the thumbnail is "".
                val imageUrl = if (imageUrls.isNullOrEmpty()) "" else imageUrls[0]

                // A missing key or null metadata gives a Kotlin null, not the text "null".
                val source = it.metadata?.get("source")?.toString()
                // With no safe call before toString, a null value becomes the text "null", which
                // toLongOrNull turns into null. "42" gives 42.
                val readCount = it.metadata?.get("read_count").toString().toLongOrNull()
                val url = it.metadata?.get("url")?.toString()
                val tags = it.metadata?.get("tags") as List<String>

                val dopamModel =
                    DopamItemModel(
                        newsId = it.newsId,
                        title = it.title,
                        thumbnailUrlString = imageUrl,
                        source = source,
                        read_count = readCount,
                        detailUrl = url,
                        time = it.time,
                        tags = tags,
                        type = getDopamItemType(it),
                        imageUrls = it.imageUrls,
                        newsContentModel = it
                    )

                // fetchCount is not a constructor parameter, so it has to be set after
                // construction.
                dopamModel.fetchCount = fetchCount

                dopamItems.add(dopamModel)
            }

            return dopamItems
        }

        private fun getDopamItemType(newsContentModel: NewsContentModel): DopamVideoQuickAdapter.DopamItemType {

            // This uses the same toString pattern as the read count: a missing key or "0" gives no
            // positive length, so the item is not a video.
            val videoLength =
                newsContentModel.metadata?.get("video_length").toString().toLongOrNull()

            // A positive video length wins over any images.
            if (videoLength != null && videoLength > 0L) {
                return DopamVideoQuickAdapter.DopamItemType.VIDEO
            }

            val imageUrls = newsContentModel.imageUrls

            if (imageUrls != null) {
                // Zero to two images give IMAGE_ONE, even for an empty list; three or more give
                // IMAGE_THREE.
                if (imageUrls.size < 3) {
                    return  DopamVideoQuickAdapter.DopamItemType.IMAGE_ONE
                } else if (imageUrls.size >= 3) {
                    return  DopamVideoQuickAdapter.DopamItemType.IMAGE_THREE
                }
            }


            // Reached only when the item is not a video and imageUrls is null.
            return DopamVideoQuickAdapter.DopamItemType.TEXT
        }
    }
}
