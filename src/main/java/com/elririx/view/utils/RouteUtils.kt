/*
 * Starts detail screens. forwardToDetail packs the page options into an Intent under the key
 * constants and picks its target class. forward hides the keyboard, starts the activity and
 * applies the enter and exit animations. The class registry and the default class are mutable
 * shared state that must be filled before navigating.
 */
package com.elririx.view.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.inputmethod.InputMethodManager
import com.elririx.view.R

object RouteUtils {
    const val BUNDLE_EXTRA_URL = "bundle_extra_url"
    const val BUNDLE_EXTRA_TOOLBAR_PAGE_TITLE = "bundle_extra_need_black_back_toolbar_page_title"
    const val BUNDLE_EXTRA_IS_SHOW_WEB_SOURCE = "bundle_extra_is_show_web_source"
    const val BUNDLE_EXTRA_IS_SHOW_WEB_PROGRESS = "bundle_extra_is_show_web_progress"
    const val BUNDLE_COME_FROM_FRAGMENT_NAME = "bundle_come_from_fragment_name"
    const val BUNDLE_EXTRA_TEXTZOOM_SIZE = "BUNDLE_EXTRA_TEXTZOOM_SIZE"
    const val BUNDLE_REAL_INDEX = "bundle_real_index"

    var defaultDetailActivity: Class<*>? = null

    /**
     * Maps a web detail style name to the activity class that shows that style.
     */
    var activityHash: HashMap<String, Class<*>> = HashMap()

    fun forwardToDetail(
        activity: Activity,
        url: String,
        pageTitle: String = "",
        isShowWebSource: Boolean,
        isShowWebProgress: Boolean = true,
        comeFromFragmentName: String,
        textZoomSize: Int,
        realIndex: Int,
        webDetailStyle: String?
    ) {
        val intent = Intent().putExtra(BUNDLE_EXTRA_URL, url)
            .putExtra(BUNDLE_EXTRA_TOOLBAR_PAGE_TITLE, pageTitle)
            .putExtra(BUNDLE_EXTRA_IS_SHOW_WEB_SOURCE, isShowWebSource)
            .putExtra(BUNDLE_EXTRA_IS_SHOW_WEB_PROGRESS, isShowWebProgress)
            .putExtra(BUNDLE_COME_FROM_FRAGMENT_NAME, comeFromFragmentName)
            .putExtra(BUNDLE_EXTRA_TEXTZOOM_SIZE, textZoomSize)
            .putExtra(BUNDLE_REAL_INDEX, realIndex)
        Log.e("asd", "webDetailStylewebDetailStyle-" + "-" + webDetailStyle)
        // A null or unregistered style finds no entry here, unless a class was stored under that
        // same key.
        val detailActivity = activityHash[webDetailStyle]
        if (detailActivity != null) {
            intent.setClass(activity, detailActivity)
            forward(activity, intent)
        } else {
            // If no default is set either, the Intent is dropped and no screen opens.
            defaultDetailActivity?.let {
                intent.setClass(activity, it)
                forward(activity, intent)
            }
        }
    }

    fun forward(activity: Activity, intent: Intent) {
        closeKeyboard(activity)
        activity.startActivity(intent)
        // This is called right after startActivity so the transition applies to this launch.
        activity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
    }

    private fun closeKeyboard(activity: Activity) {
        // This is null when the window has no decor view yet, and then there is nothing to hide
        // the keyboard from.
        val view = activity.window.peekDecorView()
        if (view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
