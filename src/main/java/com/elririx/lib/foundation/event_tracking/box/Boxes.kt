/*
 * Opens the ObjectBox box for reified type T from the shared store.
 */
package com.elririx.lib.foundation.event_tracking.box

import com.elririx.lib.foundation.utils.ObjectBoxUtils
import io.objectbox.Box

inline fun <reified T> createBox(): Box<T> = ObjectBoxUtils.boxStore.boxFor(T::class.java)
