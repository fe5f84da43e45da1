package com.elririx.lib.foundation

import android.content.Context

/**
 * Synchronous, persistent string storage shared by the lib (SharedPreferences, written with commit).
 */
class Preferences(ctx: Context) {
    private val prefs = ctx.getSharedPreferences("lib.foundation", Context.MODE_PRIVATE)

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun put(key: String, value: String) {
        // commit writes synchronously before returning, and its success result is dropped.
        prefs.edit().putString(key, value).commit()
    }
}
