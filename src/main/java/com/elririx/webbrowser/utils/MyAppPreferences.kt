package com.elririx.webbrowser.utils

import android.content.Context

/**
 * The app's own flags (privacy consent, permission request done) in SharedPreferences.
 */
class MyAppPreferences(ctx: Context) {
    private val prefs = ctx.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
