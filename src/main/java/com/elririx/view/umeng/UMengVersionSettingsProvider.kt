/*
 * Keeps the UMeng cloud config version read from remote config. It loads the version when the
 * object is first touched and reloads it on each RemoteConfig.ReloadEvent posted to the default
 * EventBus. Kotlin callers use model; Java callers use model() or getModel().
 */
package com.elririx.view.umeng

import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.view.statistics.UMENG_CLOUDCONFIG_VERSION
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Version of the UMeng cloud config now in use, from remote config key umeng_cloudconfig_version.
 */
object UMengVersionSettingsProvider {

    @get:JvmName("model")
    var model: UMengVersionSettingsModel? = null

    fun getModel(): UMengVersionSettingsModel? = model

    init {
        reload()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onReloadConfig(evt: RemoteConfig.ReloadEvent): Boolean {
        return reload()
    }

    private fun reload(): Boolean {
        // Assigns whatever parse returns, so a null result replaces the version loaded before.
        model = RemoteConfig.parse(UMENG_CLOUDCONFIG_VERSION, UMengVersionSettingsModel::class.java)
        return model != null
    }

    data class UMengVersionSettingsModel(var version: String?)
}
