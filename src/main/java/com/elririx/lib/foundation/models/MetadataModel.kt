/*
 * Typed read access over a string-keyed map of metadata; missing keys log a warning and yield
 * null.
 */
package com.elririx.lib.foundation.models

import com.orhanobut.logger.Logger

class MetadataModel: HashMap<String, Any>() {
    private fun <T> getValue(key: String): T? {
        val v = this[key]
        if (v == null) {
            Logger.t("lib_news").w("Key ($key) does not exists in metadata")
            return null
        }
        return v as T
    }

    fun getString(key: String) = getValue<String>(key)

    fun isTrue(key: String) = getString(key) == "true"
    /**
     * A missing key or any value other than "true" counts as false.
     */
    fun isFalse(key: String) = !isTrue(key)

    fun getInt(key: String) = getString(key)?.toIntOrNull()

    fun getFloat(key: String) = getString(key)?.toFloatOrNull()
}
