/*
 * Writes a string under the same per-host, per-key DataStore key that PrefsValueCollector reads.
 */
package com.elririx.lib.news

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setPrefValue(host: String, key: String, value: String) {
  this[UserAgentProvider.generatePrefsKey(host, key)] = value
}
