/*
 * Keeps a queue of Baidu feed ad responses for one ad position and hands them out oldest first.
 * load starts an SDK request unless one is already running or the cache is already large enough.
 * The listener appends the results, clears the loading flag and posts a LoadEvent or ErrorEvent on
 * the EventBus. consume removes an entry and calls load again to refill.
 */
package com.elririx.lib.ad.baidu

import android.content.Context

import com.baidu.mobad.feeds.BaiduNativeManager
import com.baidu.mobad.feeds.NativeErrorCode
import com.baidu.mobad.feeds.NativeResponse
import com.baidu.mobad.feeds.RequestParameters
import com.elririx.lib.ad.Advertising
import com.elririx.lib.ad.Provider
import com.elririx.lib.ad.Source
import com.elririx.lib.ad.models.SourceModel
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus

class BaiduFeedAdvertisingSource(ctx: Context, provider: Provider, model: SourceModel) : Source(ctx, provider, model) {

    /**
     * Set by load and reset by both result callbacks, so only one request from this source is
     * outstanding at a time.
     */
    private var loading: Boolean = false
    private val cachedAds = mutableListOf<NativeResponse>()

    private val eventListener = object : BaiduNativeManager.FeedAdListener {
        override fun onNativeFail(reason: NativeErrorCode?) {
            loading = false
            Logger.t("lib_ad").d("广告位 ${model.position}@${provider.model.name} 请求失败! 原因: $reason")
            // A null reason becomes the string "null" here, because Kotlin's toString on a
            // nullable value does not throw.
            EventBus.getDefault().post(ErrorEvent(this@BaiduFeedAdvertisingSource, reason.toString()))
        }

        override fun onNativeLoad(ads: MutableList<NativeResponse>?) {
            loading = false
            if (ads != null) {
                cachedAds.addAll(ads)
            }
            Logger.t("lib_ad").d("广告位 ${model.position}@${provider.model.name} 请求到 ${ads?.size} 条广告")
            // Posts a count of 0 when the SDK hands back null.
            EventBus.getDefault().post(LoadEvent(this@BaiduFeedAdvertisingSource, ads?.size ?: 0))
        }

        override fun onVideoDownloadSuccess() {

        }

        override fun onLpClosed() {

        }

        override fun onVideoDownloadFailed() {

        }
    }

    private val requestParameters by lazy {
        val metrics = ctx.resources.displayMetrics
        // The size is 360 by 250 density-independent pixels, converted to pixels once on first
        // use; at density 2 this gives 720 by 500.
        RequestParameters.Builder().setWidth((360 * metrics.density).toInt()).setHeight((250 * metrics.density).toInt())
                .build()
    }

    override fun load() {
        // Requests more only while the cache holds at most loadMoreFactor ads; with a factor of 2,
        // three cached ads skip the request but two allow it.
        if (cachedAds.size > provider.model.loadMoreFactor) {
            return
        }
        if (loading) {
            return
        }
        loading = true

        val manager = BaiduNativeManager(ctx, model.posId)
        manager.loadFeedAd(requestParameters, eventListener)
    }

    override fun consume(): Advertising? {
        if (cachedAds.isNotEmpty()) {
            Logger.t("lib_ad").d("从广告位${model.position}@${provider.model.name}获取广告,剩余缓冲广告数量:${cachedAds.size - 1}")
            val ad = BaiduFeedAdvertising(this, cachedAds.removeAt(0))
            load()
            return ad
        } else {
            Logger.t("lib_ad").d("广告位${model.position}@${provider.model.name}无已缓冲的广告")
            load()
            return null
        }
    }

    override fun clear() {
        cachedAds.clear()
    }

}
