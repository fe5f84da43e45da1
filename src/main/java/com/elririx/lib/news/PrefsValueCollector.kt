/*
 * Wraps a flow collector so that each emitted Preferences snapshot is reduced to the string stored
 * for one host and param key before it is passed on.
 */
package com.elririx.lib.news

import androidx.datastore.preferences.core.Preferences

class PrefsValueCollector(
  private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
  private val host: String,
  private val key: String
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val stored = (value as Preferences)[UserAgentProvider.generatePrefsKey(host, key)]
    collector.emit(stored)
  }

}
