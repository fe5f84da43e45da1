/*
 * Builds ad sources from config in two steps. The source type picks a feed or splash builder, then
 * the provider's name picks the concrete class. An unmatched step logs a warning and yields null,
 * and AdHub then drops the source.
 */
package com.elririx.lib.ad

import android.content.Context
import com.elririx.lib.ad.baidu.BaiduFeedAdvertisingSource
import com.elririx.lib.ad.baidu.BaiduProvider
import com.elririx.lib.ad.baidu.BaiduSplashSource
import com.elririx.lib.ad.models.SourceModel
import com.orhanobut.logger.Logger

object AdSourceFactory {
    /**
     * A null from either helper also reaches this elvis branch. An unmatched provider therefore
     * logs both the helper's warning and this type warning.
     */
    fun create(ctx: Context, provider: Provider, model: SourceModel) = when (model.type) {
        Advertising.TYPE_FEED -> {
            createFeedSource(ctx, provider, model)
        }
        Advertising.TYPE_SPLASH -> {
            createSplashSource(ctx, provider, model)
        }
        else -> {
            null
        }
    } ?: run {
        Logger.t("lib_ad").w("Source not found with type ${model.type}")
        null
    }

    private fun createFeedSource(ctx: Context, provider: Provider, model: SourceModel): Source? {
        return when (provider.model.name) {
            BaiduProvider.NAME -> BaiduFeedAdvertisingSource(ctx, provider, model)
            else -> {
                null
            }
        } ?: run {
            Logger.t("lib_ad")
                    .w("Source not found with type ${model.type} of provider ${provider.model.name}")
            null
        }
    }

    private fun createSplashSource(ctx: Context, provider: Provider, model: SourceModel) : Source? {
        return when (provider.model.name) {
            BaiduProvider.NAME -> BaiduSplashSource(ctx, provider, model)
            else -> {
                null
            }
        } ?: run {
            Logger.t("lib_ad")
                .w("Source not found with type ${model.type} of provider ${provider.model.name}")
            null
        }
    }
}
