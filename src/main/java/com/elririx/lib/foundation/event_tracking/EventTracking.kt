/*
 * Keeps a registry of tracking adapters built from Configs and passes activity, fragment and
 * custom events to every registered adapter. The registry is built when the object is first used
 * and rebuilt whenever a RemoteConfig.ReloadEvent arrives through EventBus. Callers send custom
 * events through EventBuilder, which collects parameters and hands the same map to each adapter.
 */
package com.elririx.lib.foundation.event_tracking

import android.content.Context

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.event_tracking.dopam.DopamAdapter
import com.elririx.lib.foundation.event_tracking.talkingdata.TalkingDataAdapter
import com.elririx.lib.foundation.event_tracking.umeng.UMengAdapter
import com.elririx.lib.foundation.event_tracking.volcengine.VolcengineAdapter
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object EventTracking {
    private val adapters = mutableMapOf<String, Adapter>()
    private val configs = Configs()

    init {
        // 事件追踪
        reload()
        // observe remote config
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onReloadConfig(evt: RemoteConfig.ReloadEvent) {
        reload()
    }

    internal fun reload() {
        // Off the main process this returns before anything is registered, so every event sent
        // there is dropped.
        if (!Foundation.isOnMainProcess) {
            Logger.t("lib_foundation").w("Event tracking only supported in the main process")
            return
        }
        // Clearing before the config checks means a failed reload or a disabled config leaves no
        // adapters.
        adapters.clear()
        if (!configs.reload() || !configs.enabled) return
        configs.adapters?.forEach {
            when (it.name) {
                "volcengine" -> adapters[it.name] = VolcengineAdapter(it)
                "umeng" -> adapters[it.name] = UMengAdapter(it)
                "dopam" -> adapters[it.name] = DopamAdapter(it)
                "talkingdata" -> adapters[it.name] = TalkingDataAdapter(it)
                else -> Logger.t("lib_foundation").w("Unknown adapter name ${it.name}")
            }
        }
    }

    class EventBuilder(private val eventName: String) {
        private val params = mutableMapOf<String, Any?>()

        fun addParam(name: String, value: Any?, ignoreIfNull: Boolean = false): EventBuilder {
            // With ignoreIfNull false a null value is stored; with it true, addParam("x", null,
            // true) adds no key; a repeated name overwrites the earlier value.
            if (!ignoreIfNull || null != value) {
                params[name] = value
            }
            return this
        }

        fun send(ctx: Context, immediately: Boolean = false) {
            // With no registered adapters the event is dropped without a log.
            adapters.values.forEach { it.onEvent(ctx, eventName, params, immediately) }
        }
    }

    enum class State {
        Resume,
        Pause,
    }

    fun onActivityStateChanged(ctx: Context, state: State) {
        adapters.values.forEach {
            it.onActivityStateChanged(ctx, state)
        }
    }

    fun onFragmentStateChanged(ctx: Context, pageName: String, state: State) {
        adapters.values.forEach {
            it.onFragmentStateChanged(ctx, pageName, state)
        }
    }
}
