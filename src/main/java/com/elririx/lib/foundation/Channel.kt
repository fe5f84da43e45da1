/*
 * Resolves the app's distribution channel once per process by comparing the package's channel (or
 * "no_channel") with one saved in preferences, then derives build flags from it. Both values are
 * lazy, so Foundation.context and Foundation.preferences must be ready before first access.
 */
package com.elririx.lib.foundation

import com.leon.channel.helper.ChannelReaderUtil
import com.orhanobut.logger.Logger

object Channel {
    const val PREFS_KEY = "lib.foundation.channel"

    const val OVERWRITE_PREFIX = "*"

    internal val packageValue by lazy {
        ChannelReaderUtil.getChannel(Foundation.context.applicationContext) ?: "no_channel"
    }

    val value: String by lazy {
        val shouldOverwrite = packageValue.startsWith(OVERWRITE_PREFIX)
        var channel = if (shouldOverwrite) {
            val removedPrefixChannel = packageValue.removePrefix(OVERWRITE_PREFIX)
            Logger.t("lib_foundation").v("需要覆盖渠道为 $removedPrefixChannel")
            removedPrefixChannel
        } else {
            packageValue
        }
        val prefs = Foundation.preferences
        val prefChannel = prefs.getString(PREFS_KEY, null)
        // A saved channel wins unless the package channel starts with "*". For example, package
        // "*huawei" with saved "dev" yields and saves "huawei", while package "huawei" with saved
        // "dev" yields "dev".
        if (prefChannel != null && !shouldOverwrite) {
            Logger.t("lib_foundation").v("本地存在渠道记录: $prefChannel, 安装包发行渠道: $channel")
            channel = prefChannel
        } else {
            Logger.t("lib_foundation").v("本地没有渠道记录，或者需要使用安装包发行渠道覆盖: $channel")
            prefs.put(PREFS_KEY, channel)
        }
        channel
    }

    const val CHANNEL_DEV = "dev"

    val isDeveloping: Boolean
        get() = value == CHANNEL_DEV || packageValue == CHANNEL_DEV

    val isDebugging: Boolean
        get() = value == "no_channel"

    val isRelease: Boolean
        get() = !isDebugging && !isDeveloping
}
