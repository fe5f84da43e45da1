package com.elririx.lib.foundation.utils

import com.elririx.lib.foundation.Foundation
import com.elririx.webbrowser.objectbox.MyObjectBox
import io.objectbox.BoxStore

object ObjectBoxUtils {

    /**
     * Built on first access. lazy's default locking runs createBoxStore once, even across threads.
     */
    val boxStore: BoxStore by lazy { createBoxStore() }

}

/**
 * The one store of the whole app (lib and app entities share the generated MyObjectBox).
 */
fun createBoxStore(): BoxStore = MyObjectBox.builder().androidContext(Foundation.context).build()
