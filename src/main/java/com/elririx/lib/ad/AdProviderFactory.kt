/*
 * Turns a provider config into a Provider by its name. Only BaiduProvider.NAME is matched; any
 * other name logs a warning and yields null, so AdHub skips it.
 */
package com.elririx.lib.ad

import android.content.Context
import com.elririx.lib.ad.baidu.BaiduProvider
import com.elririx.lib.ad.models.ProviderModel
import com.orhanobut.logger.Logger

object AdProviderFactory {
    fun create(ctx: Context, model: ProviderModel): Provider? = when(model.name) {
        BaiduProvider.NAME -> {
            BaiduProvider(ctx, model)
        }
        else -> {
            null
        }
    } ?: run {
        Logger.t("lib_ad").w("Provider not found for name ${model.name}")
        null
    }
}
