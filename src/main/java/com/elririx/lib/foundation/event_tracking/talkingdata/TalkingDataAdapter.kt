/*
 * Forwards tracking callbacks to the TalkingData agent. Fragment resume and pause open and close a
 * named page, activity changes make no agent call, and events that pass the shared canLogEvent
 * check are sent.
 */
package com.elririx.lib.foundation.event_tracking.talkingdata

import android.content.Context
import com.elririx.lib.foundation.event_tracking.Adapter
import com.elririx.lib.foundation.event_tracking.Configs
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.tendcloud.tenddata.TCAgent

internal class TalkingDataAdapter(config: Configs.Model.AdapterConfig) : Adapter(config) {

    override fun onActivityStateChanged(ctx: Context, state: EventTracking.State) {
        when (state) {
            EventTracking.State.Resume -> {
            }
            EventTracking.State.Pause -> {
            }
            else -> {}
        }
    }

    override fun onFragmentStateChanged(ctx: Context, pageName: String, state: EventTracking.State) {
        when (state) {
            EventTracking.State.Resume -> {
                TCAgent.onPageStart(ctx, pageName)
            }
            EventTracking.State.Pause -> {
                TCAgent.onPageEnd(ctx, pageName)
            }
            else -> {}
        }
    }

    override fun onEvent(ctx: Context, eventName: String, params: Map<String, Any?>?, sendImmediate: Boolean) {
        if (canLogEvent(eventName)) {
            // The event name is passed both as the event id and as its label, with params attached
            // as given; sendImmediate plays no part here.
            TCAgent.onEvent(ctx, eventName, eventName, params)
        }
    }
}
