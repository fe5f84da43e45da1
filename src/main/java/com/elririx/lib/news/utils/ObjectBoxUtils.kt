package com.elririx.lib.news.utils

import io.objectbox.BoxStore

object ObjectBoxUtils {
    /**
     * Created once on first access; createBoxStore is defined elsewhere.
     */
    val boxStore: BoxStore by lazy { createBoxStore() }
}
