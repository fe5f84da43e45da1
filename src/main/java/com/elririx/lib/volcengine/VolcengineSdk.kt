/*
 * Wraps the AppLog analytics SDK. initVolcengineData configures it with an app id and channel,
 * enables A/B testing, sends SDK log messages to Logcat, turns off payload encryption and
 * compression, and registers an observer whose only action is logging the A/B config result. The
 * remaining methods read the session id and A/B config values from AppLog or report custom events
 * through it.
 */
package com.elririx.lib.volcengine

import android.app.Application
import android.util.Log
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.ILogger
import com.bytedance.applog.InitConfig
import org.json.JSONObject

object VolcengineSdk {

    /**
     * 初始化火山引擎sdk
     */
    fun initVolcengineData(
        application: Application,
        appId: String,
        channel: String
    ) {
        val config = InitConfig(appId, channel)
        config.setUriConfig(0)
        config.setAbEnable(true) //开启A/B测试

        config.setLogger(object : ILogger {
            override fun log(msg: String?, e: Throwable?) {
                Log.d("AppLog------->: ", "$msg")
            }
        })
        // This is a static call on AppLog rather than a setting on config.
        AppLog.setEncryptAndCompress(false);
        config.setAutoStart(true)
        // All config setters run before this call, which hands the finished config to AppLog.
        AppLog.init(application, config)
        AppLog.addDataObserver(object : IDataObserver {
            override fun onIdLoaded(did: String?, iid: String?, ssid: String?) {
            }

            override fun onRemoteIdGet(
                success: Boolean,
                did: String?,
                iid: String?,
                ssid: String?,
                uuid: String?,
                userId: String?,
                userUniqueId: String?
            ) {

            }

            // abtest
            override fun onRemoteAbConfigGet(success: Boolean, newAbConfig: JSONObject?) {
                Log.e("asd", "abtest---onRemoteAbConfigGet--" + success);
                Log.e("asd", "abtest---onRemoteAbConfigGet--" + newAbConfig);
            }

            override fun onAbVidsChange(vids: String?, extraVids: String?) {

            }

            override fun onRemoteConfigGet(success: Boolean, config: JSONObject?) {

            }
        })
    }

    /**
     * 获取SessionId
     */
    fun getSSid(): String {
        // A null ssid is mapped to an empty string, so callers never receive null.
        return AppLog.getSsid() ?: ""
    }

    /**
     * 获取abtest
     */
    fun getAbTestValue(key: String): String? {
        // Passes null as the default, so the result is null when AppLog has no value for the key.
        return AppLog.getAbConfig(key, null)
    }

    /**
     * Uses the same lookup with a null default as getAbTestValue, but the result is typed as a
     * JSONObject.
     */
    fun getAbTestJsonObject(key: String): JSONObject? {
        return AppLog.getAbConfig(key, null)
    }

    /**
     * 用于实现自定义事件上报，将event_name、params作为事件的参数进行上报。
     */
    fun onEventObject(eventName: String, params: Map<String, Any?>?) {
        val eventObject = JSONObject()
        // Null params report the event with an empty JSON object. A failing put is logged and
        // skipped, so the remaining entries are still sent. A null value removes its key: {"a" to
        // 1, "b" to null} is sent as {"a":1}.
        if (params != null) {
            for ((key, value) in params) {
                try {
                    eventObject.put(key, value)
                } catch (e: Exception) {
                    Log.e("asd", "VolcengineSdk sendEvent value failed " + e.message);
                }
            }
        }
        AppLog.onEventV3(eventName, eventObject);
    }

}
