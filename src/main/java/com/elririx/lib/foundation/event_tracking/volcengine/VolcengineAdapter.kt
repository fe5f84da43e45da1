/*
 * Sends events that pass canLogEvent to VolcengineSdk together with their params. Activity and
 * fragment state changes are accepted but trigger no call, so this backend receives events only.
 */
package com.elririx.lib.foundation.event_tracking.volcengine

import android.content.Context
import com.elririx.lib.foundation.event_tracking.Adapter
import com.elririx.lib.foundation.event_tracking.Configs
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.volcengine.VolcengineSdk

internal class VolcengineAdapter(config: Configs.Model.AdapterConfig) : Adapter(config) {

    override fun onEvent(ctx: Context, eventName: String, params: Map<String, Any?>?, sendImmediate: Boolean) {
        if (canLogEvent(eventName)) {
            // The SDK call takes only the name and params, so the Context argument is not passed
            // on.
            VolcengineSdk.onEventObject(eventName, params)
        }
    }

    override fun onActivityStateChanged(ctx: Context, state: EventTracking.State) {
    }

    override fun onFragmentStateChanged(ctx: Context, pageName: String, state: EventTracking.State) {
    }
}
