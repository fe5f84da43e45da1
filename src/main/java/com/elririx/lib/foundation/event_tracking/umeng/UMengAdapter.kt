/*
 * Forwards tracking callbacks to MobclickAgent. Activity resume and pause go to the agent's
 * onResume and onPause with the context, fragment resume and pause start and end a page named by
 * pageName, and events that pass canLogEvent are sent with their params.
 */
package com.elririx.lib.foundation.event_tracking.umeng

import android.content.Context
import com.elririx.lib.foundation.event_tracking.Adapter
import com.elririx.lib.foundation.event_tracking.Configs
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.umeng.analytics.MobclickAgent

internal class UMengAdapter(config: Configs.Model.AdapterConfig) : Adapter(config) {

    override fun onActivityStateChanged(ctx: Context, state: EventTracking.State) {
        when (state) {
            EventTracking.State.Resume -> {
                MobclickAgent.onResume(ctx)
            }
            EventTracking.State.Pause -> {
                MobclickAgent.onPause(ctx)
            }
            else -> {}
        }
    }

    /**
     * Unlike the activity path, the page calls take only pageName; states other than Resume and
     * Pause make no call.
     */
    override fun onFragmentStateChanged(ctx: Context, pageName: String, state: EventTracking.State) {
        when (state) {
            EventTracking.State.Resume -> {
                MobclickAgent.onPageStart(pageName)
            }
            EventTracking.State.Pause -> {
                MobclickAgent.onPageEnd(pageName)
            }
            else -> {}
        }
    }

    override fun onEvent(ctx: Context, eventName: String, params: Map<String, Any?>?, sendImmediate: Boolean) {
        if (canLogEvent(eventName)) {
            // Params, possibly null, go to the agent as given.
            MobclickAgent.onEventObject(ctx, eventName, params)
        }
    }
}
