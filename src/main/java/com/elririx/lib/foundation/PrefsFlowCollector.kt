/*
 * Turns a DataStore Preferences stream into a stream of the cached location JSON, forwarding for
 * each snapshot the string under Location.PREFS_KEY, or null when it is absent.
 */
package com.elririx.lib.foundation

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PrefsFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey(Location.PREFS_KEY)])
    }
}
