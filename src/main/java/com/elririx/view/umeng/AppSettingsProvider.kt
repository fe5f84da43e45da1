package com.elririx.view.umeng

import com.elririx.lib.foundation.models.MetadataModel
import com.elririx.lib.foundation.remote_config.RemoteConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * App settings from remote config; callers read model?.metadata. Both `.model` and `getModel()`
 * work: the property's JVM getter is renamed so that the function can keep its name.
 */
object AppSettingsProvider {
    private const val REMOTE_CONFIG_KEY = "app_settings_configs"

    /**
     * Renaming the getter avoids a JVM signature clash with getModel() below. Both return the same
     * field.
     */
    @get:JvmName("model")
    var model: AppSettingsModel? = null

    fun getModel(): AppSettingsModel? = model

    init {
        // Loads before registering, so model is already set, or null, before any reload event can
        // reach this object.
        reload()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onReloadConfig(evt: RemoteConfig.ReloadEvent): Boolean {
        return reload()
    }

    private fun reload(): Boolean {
        // A null parse result replaces the previous model rather than keeping it.
        model = RemoteConfig.parse(REMOTE_CONFIG_KEY, AppSettingsModel::class.java)
        return model != null
    }

    data class AppSettingsModel(var metadata: MetadataModel)
}
