/*
 * Turns on SmartSwipeBack slide-to-go-back for the app's activities. The filter object excludes
 * three screens: the main, splash and feedback activities. init passes the screen width, the theme
 * colors, the shadow size and the constants here to the library in a single call.
 */
package com.elririx.webbrowser.utils

import android.app.Application

import androidx.core.content.ContextCompat

import com.billy.android.swipe.SmartSwipeBack
import com.elririx.view.utils.SystemUtils
import com.elririx.webbrowser.R
import com.elririx.webbrowser.ui.activity.FeedBackActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.activity.SplashScreenActivity

import android.app.Activity

object SwipeUtils {

    private const val SLIDING_FACTOR=0.0f

    private val activitySwipeBackFilter: SmartSwipeBack.ActivitySwipeBackFilter = object : SmartSwipeBack.ActivitySwipeBackFilter {
        // Returning true enables swipe-back for the activity and false disables it. The checks are
        // by type, so subclasses of these three activities are also excluded.
        override fun onFilter(activity: Activity): Boolean {
            if (activity is MainActivity) return false//屏蔽主界面的滑动效果
            if (activity is SplashScreenActivity) return false//屏蔽启动界面的滑动返回效果
            if(activity is FeedBackActivity) return false
            return true
        }
    }

    fun init(application: Application) {
        val resources = application.resources
        // The screen width is read once, at init time. The final argument selects the left edge,
        // as the trailing note says.
        SmartSwipeBack.activitySlidingBack(application,
                activitySwipeBackFilter,
                SystemUtils.getScreenSize(application).x,
                ContextCompat.getColor(application, R.color.backgroundSwip),
                ContextCompat.getColor(application, R.color.shadowSwip),
                resources.getDimensionPixelSize(R.dimen.smart_swipe_shadow_size),
                SLIDING_FACTOR,
                1)//左边缘
    }
}
