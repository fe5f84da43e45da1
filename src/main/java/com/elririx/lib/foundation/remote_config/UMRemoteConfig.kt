/*
 * Wraps the remote config SDK singleton for use in the main process. init disables automatic
 * updates and registers a listener that activates every fetched config and then calls the optional
 * update callback. get reads a raw value, and parse decodes JSON from an A/B test object or,
 * failing that, from the remote value.
 */
package com.elririx.lib.foundation.remote_config

import androidx.annotation.XmlRes
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.volcengine.VolcengineSdk
import com.orhanobut.logger.Logger
import com.umeng.cconfig.RemoteConfigSettings
import com.umeng.cconfig.listener.OnConfigStatusChangedListener

object UMRemoteConfig {
    interface OnConfigUpdatedListener {
        fun onUpdated()
    }

    private var listener: OnConfigUpdatedListener? = null

    fun init(@XmlRes defaultConfigXmlResId: Int?, onUpdatedListener: OnConfigUpdatedListener?) {
        if (!Foundation.isOnMainProcess) {
            throw IllegalStateException("Remote config only supported in the main process")
        }

        listener = onUpdatedListener

        val config = com.umeng.cconfig.UMRemoteConfig.getInstance()

        // With automatic updates off, activation happens only through the onFetchComplete handler
        // below.
        val configSettings = RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(false)
                .build()
        config.setConfigSettings(configSettings)

        config.setOnNewConfigfecthed(object : OnConfigStatusChangedListener {
            override fun onFetchComplete() {
                Logger.t("lib_foundation").d("Remote config fetched!")
                config.activeFetchConfig()
            }

            override fun onActiveComplete() {
                Logger.t("lib_foundation").d("Remote config updated!")
                listener?.onUpdated()
            }
        })

        if (defaultConfigXmlResId != null) {
            config.setDefaults(defaultConfigXmlResId)
        }
    }

    fun get(key: String): String? {
        // Both init and get throw IllegalStateException off the main process, so callers in other
        // processes must guard their calls.
        if (!Foundation.isOnMainProcess) {
            throw IllegalStateException("Remote config only supported in the main process")
        }

        return com.umeng.cconfig.UMRemoteConfig.getInstance().getConfigValue(key)
    }

    fun<T> parse(key: String, valueType: Class<T>): T? {
        // The elvis chain returns null early when neither source has the key, so JsonUtils.parse
        // never receives null. Parse failures are logged and give null.
        val json = VolcengineSdk.getAbTestJsonObject(key)?.toString() ?: get(key) ?: return null

        return try {
            JsonUtils.parse(json, valueType)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "Parse config failed!")
            null
        }
    }
}
