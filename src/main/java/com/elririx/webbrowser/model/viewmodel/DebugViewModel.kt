/*
 * Supplies a debug screen with values read from app libraries: channel, device ids, city, SDK ids,
 * settings JSON and the active server environment. Most are read once when the view model is
 * built, so they are snapshots, not live data. bindTo must be called before the layout can use
 * them, as it stores the binding and sets this as its view model.
 */
package com.elririx.webbrowser.model.viewmodel

import androidx.databinding.BaseObservable

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.UmengUtils
import com.elririx.lib.news.NewsProvider
import com.elririx.lib.volcengine.VolcengineSdk
import com.elririx.view.main.MainDataModel
import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.view.umeng.UMengVersionSettingsProvider
import com.elririx.webbrowser.databinding.ActivityDebugBinding
import com.elririx.webbrowser.ui.activity.DebugActivity
import com.orhanobut.logger.Logger

class DebugViewModel(private val activity: DebugActivity): BaseObservable() {
    private lateinit var binding: ActivityDebugBinding

    fun bindTo(binding: ActivityDebugBinding) {
        this.binding = binding
        binding.viewModel = this
    }

    val versionCode: String = 1597.toString()

    /**
     * 渠道
     */
    val channel: String = Channel.value

    /**
     * oaid
     */
    val oaid = UniqueIds.oaid

    /**
     * imei
     */
    val imei = UniqueIds.imei

    /**
     * uuid
     */
    val uuid = UniqueIds.uuid

    /**
     * 城市
     */
    val address = Location.value.city

    val ssid: String = VolcengineSdk.getSSid()

    /**
     * May be null or hold fewer than two entries; getUmengTestDeviceInfo handles both cases.
     */
    val umengStrs: Array<String?>? = UmengUtils.getTestDeviceInfo(activity)

    fun getUMengSettingsNowVersion(): String =
        UMengVersionSettingsProvider.getModel()?.version ?: "未获取"

    data class UmengDeviceInfo(val device_id: String?, val mac: String?)

    /**
     * Uses the first two entries as device id and mac, e.g. [a, b] serializes UmengDeviceInfo(a,
     * b); a null or shorter array serializes both fields as empty strings.
     */
    fun getUmengTestDeviceInfo(): String =
        umengStrs?.let {
            if (it.size >= 2) {
                JsonUtils.serialize(
                    UmengDeviceInfo(it[0], it[1])
                )
            } else {
                JsonUtils.serialize(UmengDeviceInfo(device_id = "", mac = ""))
            }
        } ?: JsonUtils.serialize(UmengDeviceInfo(device_id = "", mac = ""))

    val newsProviderJson: String = JsonUtils.serialize(NewsProvider.model)

    val appSettingsProviderJson: String = JsonUtils.serialize(AppSettingsProvider.getModel())

    fun getDopamIsDebug(): String =
        if (Channel.isRelease) {
            if (!Path.isDirExistsOnExternalDataPath("dbgsvr")) {
                Logger.t("lib_foundation").d("Use dopam production server")
                "正式环境"
            } else {
                Logger.t("lib_foundation").d("Use dopam debug server")
                "测试环境"
            }

        } else {
            Logger.t("lib_foundation").d("Use dopam debug server")
            "测试环境"
        }

    /**
     * Returns an empty string when the config holds no id.
     */
    fun getBaiduAppId(): String = MainDataModel.configs.getBaiduCpuAppId() ?: ""
}
