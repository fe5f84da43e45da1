package com.elririx.lib.news.utils

import io.objectbox.BoxStore

object ObjectBoxUtils {
    /**
     * Created once on first access; createBoxStore is defined elsewhere.
     */
    val boxStore: BoxStore by lazy { createBoxStore() }
}

/** Hands out the app's one store, built by foundation.utils. */
fun createBoxStore(): BoxStore = com.elririx.lib.foundation.utils.ObjectBoxUtils.boxStore
