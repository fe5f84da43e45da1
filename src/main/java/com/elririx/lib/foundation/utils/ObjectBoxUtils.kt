package com.elririx.lib.foundation.utils

import io.objectbox.BoxStore

object ObjectBoxUtils {

    /**
     * Built on first access. lazy's default locking runs createBoxStore once, even across threads.
     */
    val boxStore: BoxStore by lazy { createBoxStore() }

}
