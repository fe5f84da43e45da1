/*
 * Turns one ad from AdHub into a row model for the dopam list, or gives null when the ad can't be
 * shown. getDopamItem gets its ad through loadDopamAd. It then picks the row type by one of two
 * paths: a ready-made ad view, or else the ad's style string with its image data. Every path that
 * builds no row ends at the same log line and returns null. Each call asks AdHub again, so callers
 * get a different result per call.
 */
package com.elririx.view.component.ad

import android.content.Context
import com.elririx.lib.ad.AdHub
import com.elririx.lib.ad.Advertising
import com.elririx.view.component.dopamList.DopamItemModel
import com.elririx.view.component.dopamList.DopamVideoQuickAdapter
import com.orhanobut.logger.Logger
import java.util.Date

object AdProvider {

    /// Builds a feed item from the next available ad, or null if none fits
    fun getDopamItem(ctx: Context): DopamItemModel? {
        // The request always uses the "feed" kind and the POS_NEWS_LIST position.
        val ad = loadDopamAd(ctx)
        if (ad != null) {
            // A non-null view takes priority over style. The row gets type AD_CONTAINER_VIEW with
            // empty text fields, and the view goes in adView, which DopamAdContainerLayout's
            // setter adds as its child.
            val view = ad.view(ctx)
            if (view != null) {
                return DopamItemModel(
                    newsId = "",
                    title = "",
                    thumbnailUrlString = "",
                    source = "",
                    read_count = 0L,
                    detailUrl = "",
                    time = Date().time,
                    tags = emptyList(),
                    type = DopamVideoQuickAdapter.DopamItemType.AD_CONTAINER_VIEW,
                    imageUrls = emptyList(),
                    adView = view,
                    advertising = ad
                )
            } else {
                // The style is matched as an exact string, so any other value, including a
                // different case, takes the else branch and yields null.
                val adItem = when (ad.style()) {
                    "small" -> {
                        // Small and large rows need image(). Without one, let gives null and no
                        // row is built.
                        ad.image()?.let { image ->
                            DopamItemModel(
                                newsId = "",
                                title = ad.title(),
                                thumbnailUrlString = "",
                                source = ad.text(),
                                read_count = 0L,
                                detailUrl = "",
                                time = Date().time,
                                tags = emptyList(),
                                type = DopamVideoQuickAdapter.DopamItemType.AD_IMAGE_IMAGE_ONE,
                                imageUrls = listOf(image),
                                advertising = ad
                            )
                        }
                    }
                    "large" -> {
                        ad.image()?.let { image ->
                            DopamItemModel(
                                newsId = "",
                                title = ad.title(),
                                thumbnailUrlString = "",
                                source = ad.text(),
                                read_count = 0L,
                                detailUrl = "",
                                time = Date().time,
                                tags = emptyList(),
                                type = DopamVideoQuickAdapter.DopamItemType.AD_IMAGE_LARGE_IMAGE,
                                imageUrls = listOf(image),
                                advertising = ad
                            )
                        }
                    }
                    "three" -> {
                        // For "three", image() only decides whether a row is built. The URLs
                        // themselves come from imageList().
                        if (ad.image() != null) {
                            DopamItemModel(
                                newsId = "",
                                title = ad.title(),
                                thumbnailUrlString = "",
                                source = ad.text(),
                                read_count = 0L,
                                detailUrl = "",
                                time = Date().time,
                                tags = emptyList(),
                                type = DopamVideoQuickAdapter.DopamItemType.AD_IMAGE_IMAGE_THREE,
                                imageUrls = ad.imageList(),
                                advertising = ad
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }

                // A null here falls through to the log and null below, the same as when no ad was
                // found.
                if (adItem != null) {
                    return adItem
                }
            }
        }

        Logger.t("lib_view").d("dopam广告未找到合适的style")

        return null
    }

    private fun loadDopamAd(ctx: Context): Advertising? {
        // AdHub may return null; getDopamItem treats that like an ad with no usable style.
        return AdHub.consume(ctx, "feed", POS_NEWS_LIST)
    }


    private const val POS_NEWS_LIST = "news_list"
}
