/*
 * Opens ObjectBox boxes for reified types from the news module's shared store.
 */
package com.elririx.lib.news.box

import com.elririx.lib.news.utils.ObjectBoxUtils
import io.objectbox.Box

object KnewBoxes {
    inline fun <reified T> boxFor(): Box<T> = ObjectBoxUtils.boxStore.boxFor(T::class.java)
}
