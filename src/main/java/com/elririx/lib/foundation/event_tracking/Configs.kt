package com.elririx.lib.foundation.event_tracking

import com.elririx.lib.foundation.remote_config.RemoteConfig

/**
 * Event-tracking config from remote config: whether tracking is on and which adapters get the events.
 */
class Configs {
    var enabled: Boolean = false
        private set
    var adapters: List<Model.AdapterConfig>? = null
        private set

    /** False when there is no usable config. */
    fun reload(): Boolean {
        // A missing or unparsable config returns early and keeps the previous enabled and adapters
        // values.
        val model = RemoteConfig.parse(REMOTE_CONFIG_KEY, Model::class.java) ?: return false
        enabled = model.enabled
        adapters = model.adapters
        return true
    }

    /**
     * Built with no arguments, Model means enabled. Configs itself stays disabled until a reload
     * succeeds.
     */
    data class Model(var enabled: Boolean = true, var adapters: List<AdapterConfig>? = null) {
        data class AdapterConfig(
            var name: String,
            var blackList: List<String>? = null,
            var whiteList: List<String>? = null
        )
    }

    companion object {
        const val REMOTE_CONFIG_KEY = "event_tracking_configs"
    }
}
