package com.elririx.webbrowser.umeng

import com.elririx.lib.foundation.remote_config.RemoteConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Remote text settings of the feed titles and the top tab bar; a null model keeps the views'
 * own defaults.
 */
object TextViewSettingsProvider {
    private const val REMOTE_CONFIG_KEY = "text_view_settings"

    data class TextViewSettingsModel(
        var dopam_list_title: TextViewSetting? = null,
        var dopam_list_sub_title: TextViewSetting? = null,
        var top_bar: TextViewSetting? = null
    )

    data class TextViewSetting(
        var text_size: String? = null,
        var type_face: String? = null,
        var text_color: String? = null,
        var text_color_select: String? = null,
        var text_color_un_select: String? = null
    )

    var model: TextViewSettingsModel? = null

    init {
        reload()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onReloadConfig(evt: RemoteConfig.ReloadEvent): Boolean {
        return reload()
    }

    private fun reload(): Boolean {
        model = RemoteConfig.parse(REMOTE_CONFIG_KEY, TextViewSettingsModel::class.java)
        return model != null
    }
}
