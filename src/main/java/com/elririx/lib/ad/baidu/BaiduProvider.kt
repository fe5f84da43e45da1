/*
 * Registers the Baidu app id from the provider metadata and turns on the SDK's device ID, app
 * list, location and storage permission settings as soon as a provider is constructed.
 */
package com.elririx.lib.ad.baidu

import android.content.Context

import com.baidu.mobads.AdView
import com.baidu.mobads.MobadsPermissionSettings
import com.elririx.lib.ad.Provider
import com.elririx.lib.ad.models.ProviderModel

class BaiduProvider(ctx: Context, model: ProviderModel) : Provider(ctx, model) {

    init {
        AdView.setAppSid(ctx, model.appId)

        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
    }

    companion object {
        const val NAME = "baidu"
    }

}
