/*
 * Turns activity and fragment state changes into named events and stores them, along with custom
 * events, in the EventEntity store under "dopam" when they pass the adapter's list filter, then
 * calls DopamLogDaemon.schedule().
 */
package com.elririx.lib.foundation.event_tracking.dopam

import android.content.Context

import com.elririx.lib.foundation.event_tracking.Adapter
import com.elririx.lib.foundation.event_tracking.Configs
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.event_tracking.box.EventEntity

class DopamAdapter(config: Configs.Model.AdapterConfig) : Adapter(config) {
    override fun onActivityStateChanged(ctx: Context, state: EventTracking.State) {
        val eventName = when (state) {
            EventTracking.State.Resume -> "activity_resume"
            EventTracking.State.Pause -> "activity_pause"
        }
        // Activity events carry only the context's class name, while fragment events also carry
        // the page name.
        onEvent(ctx, eventName, mapOf("class" to ctx::class.java.simpleName))
    }

    override fun onFragmentStateChanged(ctx: Context, pageName: String, state: EventTracking.State) {
        val eventName = when (state) {
            EventTracking.State.Resume -> "page_start"
            EventTracking.State.Pause -> "page_end"
        }
        onEvent(ctx, eventName, mapOf("name" to pageName, "class" to ctx.javaClass.simpleName))
    }

    override fun onEvent(ctx: Context, eventName: String, params: Map<String, Any?>?, sendImmediate: Boolean) {
        if (canLogEvent(eventName)) {
            EventEntity.add(ctx, "dopam", eventName, params)
            // This is called once after each stored event, not once per batch.
            DopamLogDaemon.schedule()
        }
    }
}
