/*
 * Wraps a remote config SDK singleton for use in the main process. init turns off automatic
 * updates and installs a listener that activates each fetched config, then announces it through an
 * EventBus ReloadEvent and an optional callback. parse prefers an A/B test JSON object for the key
 * and otherwise falls back to the remote value.
 */
package com.elririx.lib.foundation.remote_config

import androidx.annotation.XmlRes
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.volcengine.VolcengineSdk
import com.orhanobut.logger.Logger
import com.umeng.cconfig.RemoteConfigSettings
import com.umeng.cconfig.listener.OnConfigStatusChangedListener
import org.greenrobot.eventbus.EventBus

object RemoteConfig {
    interface OnConfigUpdatedListener {
        fun onUpdated()
    }

    class ReloadEvent

    private var listener: OnConfigUpdatedListener? = null

    fun init(@XmlRes defaultConfigXmlResId: Int?, onUpdatedListener: OnConfigUpdatedListener?) {
        // Calling init outside the main process throws, while get in the same case only logs and
        // returns null.
        if(!Foundation.isOnMainProcess) throw IllegalStateException("Remote config only supported in the main process")

        // Each init call replaces the listener, so the last one wins.
        listener = onUpdatedListener

        val config = com.umeng.cconfig.UMRemoteConfig.getInstance()

        val configSettings =
            RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(false)
                .build()
        config.setConfigSettings(configSettings)

        config.setOnNewConfigfecthed(object : OnConfigStatusChangedListener {
            override fun onFetchComplete() {
                Logger.t("lib_foundation").d("Remote config fetched!")
                // Each completed fetch is activated at once, which in turn reaches
                // onActiveComplete below.
                config.activeFetchConfig()
            }

            override fun onActiveComplete() {
                Logger.t("lib_foundation").d("Remote config updated!")
                EventBus.getDefault().post(ReloadEvent())
                listener?.onUpdated()
            }
        })

        if (defaultConfigXmlResId != null) config.setDefaults(defaultConfigXmlResId)
    }

    fun get(key: String): String? {
        if(!Foundation.isOnMainProcess) {
            Logger.t("lib_foundation").w("Remote config only supported in the main process")
            return null
        }

        return com.umeng.cconfig.UMRemoteConfig.getInstance().getConfigValue(key)
    }

    fun <T> parse(key: String, valueType: Class<T>): T? {
        // An A/B test value takes priority over the remote config. If neither source has a value,
        // null is returned without parsing, and any parse exception is logged and also yields
        // null.
        val json = VolcengineSdk.getAbTestJsonObject(key)?.toString() ?: get(key)
        return try {
            json?.let { JsonUtils.parse(it, valueType) }
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "Parse config failed!")
            null
        }
    }
}
