/*
 * Builds ad providers and sources from the remote config key ad_hub_configs and hands out ads by
 * type and position. Sources are grouped first by type, from the fixed Advertising.TYPES list,
 * then by position string. reload fills these maps, preload asks each source to load, and consume
 * or attachSplashView picks a source by weight. The object also listens on EventBus: a config
 * reload event rebuilds everything, and source and ad events are forwarded to EventTracking.
 */
package com.elririx.lib.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.elririx.lib.ad.models.HubModel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.orhanobut.logger.Logger
import java.util.Locale
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The init block runs on first access and calls reload before registering, so the first maps come
 * from whatever config is available at that moment.
 */
object AdHub {
    private val providers = mutableMapOf<String, Provider>()
    /**
     * The type keys are fixed at creation and only their inner maps are emptied by reset, so
     * reload can reject an unknown type with containsKey.
     */
    private val sources = Advertising.TYPES.associateWith { mutableMapOf<String, MutableList<Source>>() }

    init {
        reload()
        EventBus.getDefault().register(this)
    }

    /**
     * This only starts loading and consumes nothing. If providers is empty, sources is empty too,
     * because reload adds a source only when its provider was registered.
     */
    fun preload() {
        if (providers.isEmpty()) {
            Logger.t("lib_ad").w("无广告提供商")
            return
        }
        sources.values.forEach { it.values.forEach { it.forEach {
            it.load()
        } } }
    }

    /**
     * Returns null both when type is not one of Advertising.TYPES and when no ad is found.
     */
    fun consume(ctx: Context, type: String, pos: String) = sources[type]?.run { consume(ctx, pos, this) }

    private fun consume(ctx: Context, position: String, container: Map<String, MutableList<Source>>) : Advertising? {
        val candidates = container[position]
        if (candidates == null || candidates.isEmpty()) {
            Logger.t("lib_ad").d("广告位${position}无提供商或符合的广告源")
            return null
        }
        // Pick a source at random, weighted by its configured weight
        val totalWeight = candidates.fold(0.0) { acc, source -> acc + source.model.weight }
        // With every weight zero no source is picked by weight, and the fallback below applies.
        val rand = if (totalWeight > 0) Random.nextDouble(0.0, totalWeight) else 0.0
        // For example, weights 1 and 3 give a total of 4, and a rand of 2.5 misses [0,1) and hits
        // [1,4), so the second source is asked. If that source returns null, no later range can
        // match, and control falls through to the fallback below.
        var sum = 0.0
        candidates.forEach {
            if (rand >= sum && rand < sum + it.model.weight) {
                val ad = it.consume()

                if (ad != null) {
                    return ad
                }
            }
            sum += it.model.weight
        }
        Logger.t("lib_ad").d("广告位 ${position} 按照规则内无广告可用，尝试返回第一个可用的广告")
        // The fallback asks every candidate in list order, including the one already tried, and
        // returns the first non-null ad.
        candidates.forEach {
            val ad = it.consume()
            if (ad != null) { return ad }
        }
        Logger.t("lib_ad").d("广告位 ${position} 无广告返回")
        return null
    }

    /**
     * Collects SplashSource instances from every splash position, ignoring position. There is no
     * fallback pass here: if the picked source returns null, or all weights are zero, the method
     * returns false and nothing is attached.
     */
    fun attachSplashView(activity: Activity, container: ViewGroup, listener: SplashSource.SplashListener) : Boolean {
        val sources = mutableListOf<SplashSource>()
        AdHub.sources[Advertising.TYPE_SPLASH]?.values?.map { it.filterIsInstance<SplashSource>() }?.forEach {
            it.forEach {
                sources.add(it)
            }
        }
        if (sources.isEmpty()) return false

        // Weighted random pick among all splash sources
        val totalWeight = sources.fold(0.0) { acc, it -> acc + it.model.weight }
        val rand = if (totalWeight > 0) Random.nextDouble(0.0, totalWeight) else 0.0
        var sum = 0.0

        sources.forEach {
            if (rand >= sum && rand < sum + it.model.weight) {
                if (it.consume() != null) {
                    Logger.t("lib_ad").d("广告位 splash 按照规则内无广告可用，尝试返回第一个可用的广告")
                    it.attachToSplashWindow(activity, container, listener)
                    return true
                }
            }
            sum += it.model.weight
        }
        return false
    }

    /**
     * Providers are built before sources because each source looks up its provider by name. A
     * later provider with the same name replaces an earlier one.
     */
    private fun reload() {
        reset()

        val adConf = RemoteConfig.parse("ad_hub_configs", HubModel::class.java)
        if (adConf == null) {
            Logger.t("lib_ad").d("在配置中未发现 ad_hub_configs 字段")
            return
        }
        adConf.providers.forEach {
            val provider = AdProviderFactory.create(Foundation.context, it)
            if (provider != null) {
                providers[it.name] = provider
            }
        }
        adConf.sources.forEach {
            val provider = providers[it.provider]

            // A source whose provider is absent from the config or was rejected by the factory is
            // skipped.
            provider ?: run {
                Logger.t("lib_ad").w("No adverting provider for source ${it.provider}-${it.posId}-${it.position}")
                return@forEach
            }

            if (!sources.containsKey(it.type)) {
                Logger.t("lib_ad").w("Unknown adverting type ${it.type}  of source ${it.provider}-${it.posId}-${it.position}")
                return@forEach
            }
            
            val source = AdSourceFactory.create(Foundation.context, provider!!, it)
            if (source != null) {
                sources[it.type]?.run {
                    // Several sources may share a position. They are kept in config order, which
                    // sets both the weight ranges and the fallback order in consume.
                    this.getOrPut(it.position) { mutableListOf() }.add(source)
                }
                Logger.t("lib_ad").d("Add adverting source ${it.provider}-${it.posId}-${it.position} weight:${it.weight}")
            }
        }
    }

    private fun reset() {
        providers.clear()
        sources.run { forEach { entry ->  entry.value.clear() } }
    }

    /**
     * This has no thread mode, so with EventBus's default posting mode the maps are rebuilt on
     * whichever thread posts the reload.
     */
    @Subscribe
    fun onReloadConfig(evt: RemoteConfig.ReloadEvent) {
        reload()
    }

    /**
     * Each tracking handler runs on the main thread and reports the provider name upper-cased with
     * the default locale, plus the source's position and posId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdExposure(evt: Source.ImpressionEvent) {
        Logger.d("on ImpressionEvent received")
        EventTracking.EventBuilder("ad")
            .addParam("provider", evt.source.provider.model.name.uppercase(Locale.getDefault()))
            .addParam("position", evt.source.model.position)
            .addParam("posId", evt.source.model.posId)
            .addParam("eventName", "exposure")
            .send(Foundation.context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdClick(evt: Source.ClickEvent) {
        Logger.d("on ClickEvent received")
        EventTracking.EventBuilder("ad")
            .addParam("provider", evt.source.provider.model.name.uppercase(Locale.getDefault()))
            .addParam("position", evt.source.model.position)
            .addParam("posId", evt.source.model.posId)
            .addParam("eventName", "clicked")
            .send(Foundation.context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSourceError(evt: Source.ErrorEvent) {
        Logger.d("on onAdSourceError (${evt.message}) received")
        EventTracking.EventBuilder("ad")
            .addParam("provider", evt.source.provider.model.name.uppercase(Locale.getDefault()))
            .addParam("position", evt.source.model.position)
            .addParam("posId", evt.source.model.posId)
            .addParam("eventName", "error")
            .addParam("content", evt.message)
            .send(Foundation.context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSourceLoad(evt: Source.LoadEvent) {
        Logger.d("on onAdSourceLoad (${evt.count}) of advertising loaded")
        EventTracking.EventBuilder("ad")
            .addParam("provider", evt.source.provider.model.name.uppercase(Locale.getDefault()))
            .addParam("position", evt.source.model.position)
            .addParam("posId", evt.source.model.posId)
            .addParam("eventName", "loaded")
            .addParam("loadedCount", evt.count)
            .send(Foundation.context)
    }

    var defaultNumPerRequest = 5
    var defaultLoadMoreFactor = 3

    const val POS_NEWS_LIST = "news_list"
}
