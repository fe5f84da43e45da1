/*
 * Defines the base for tracking backends: each subclass receives activity, fragment and custom
 * events, and can call canLogEvent to filter event names against its configured blacklist and
 * whitelist.
 */
package com.elririx.lib.foundation.event_tracking

import android.content.Context

import com.orhanobut.logger.Logger

abstract class Adapter(val config: Configs.Model.AdapterConfig) {
    protected fun canLogEvent(eventName: String): Boolean {
        if (null != config.blackList && config.blackList!!.contains(eventName)) {
            Logger.t("lib_foundation").v("$eventName in the blacklist")
            return false
        }//黑名单 禁止log
        // The blacklist is checked first, so a name on both lists is rejected, and a non-null
        // whitelist admits only the names it lists.
        if (null != config.whiteList && !config.whiteList!!.contains(eventName)) {
            Logger.t("lib_foundation").v("$eventName not in the whitelist")
            return false
        }//不在白名单 禁止log
        return true
    }
    abstract fun onActivityStateChanged(ctx: Context, state: EventTracking.State)
    abstract fun onFragmentStateChanged(ctx: Context, pageName: String, state: EventTracking.State)
    abstract fun onEvent(ctx: Context, eventName: String, params: Map<String, Any?>?, sendImmediate: Boolean = false)
}
