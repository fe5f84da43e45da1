/*
 * Shows WebView video full screen when WebChromeClient custom-view events are passed to
 * onShowCustomView and onHideCustomView. Showing forces landscape, sets window flags and records
 * them in mFlags, hides the WebView and places the video in an overlay that is attached to the
 * decor view once. Hiding reverses these steps and calls back through the saved callback. A
 * non-null mMovieView marks full screen, and the overlay's back button also leaves it.
 */
package com.elririx.view.component.webwidget

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import com.elririx.view.R
import com.elririx.view.databinding.WidgetVideoFullScreenBinding

/**
 * 全屏播放
 */
class NormalVideoImpl(private val mActivity: Activity, private val mWebView: WebView) {

    private var mMovieView: View? = null
    private var mCallback: WebChromeClient.CustomViewCallback? = null
    // The decor view's system UI flags from before full screen, put back on exit.
    private var mSystemUiVisibility = 0
    /**
     * Each pair holds a flag set on entry and the value it goes back to on exit. Because this is a
     * set, the same pair added on a later entry is stored only once.
     */
    private var mFlags: MutableSet<Pair<Int, Int>>
    private val dataBinding: WidgetVideoFullScreenBinding

    init {
        mFlags = HashSet()
        dataBinding = DataBindingUtil.inflate(
            mActivity.layoutInflater, R.layout.widget_video_full_screen, null, false
        )
    }

    /**
     * 全屏播放配置
     */
    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        if (mActivity.isFinishing) {
            return
        }
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val window = mActivity.window
        // FLAG_KEEP_SCREEN_ON is recorded only when it was off, so exit clears it only if this
        // method turned it on.
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0) {
            val pair = Pair(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            mFlags.add(pair)
        }
        val pair = Pair(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        mFlags.add(pair)
        // 已有全屏视图时直接结束
        if (mMovieView != null) {
            callback.onCustomViewHidden()
            return
        }
        mWebView.visibility = View.GONE

        // 如果视频是第一次全屏，将全屏布局添加到装饰视图（ FrameLayout ）
        val decorView = window.decorView as FrameLayout
        // The overlay is kept after the first show and is only hidden on exit. Adding a view that
        // already has a parent throws, hence this check.
        if (dataBinding.rootLayout.parent == null) {
            decorView.addView(dataBinding.rootLayout)
        }

        mCallback = callback
        dataBinding.rootLayout.addView(view, 0)
        mMovieView = view
        dataBinding.rootLayout.visibility = View.VISIBLE

        setBackBtnClick()
        setStatusBarVisibility(false)
        mSystemUiVisibility = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * 退出全屏恢复
     */
    fun onHideCustomView() {
        // The status bar is restored before the early return, so it comes back even when no video
        // is shown.
        setStatusBarVisibility(true)
        if (mMovieView == null) {
            return
        }

        // 恢复旋转设置
        if (mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 清除全屏.
        if (mFlags.isNotEmpty()) {
            for (pair in mFlags) {
                val window = mActivity.window
                // setFlags(value, mask) with the pair (FLAG_KEEP_SCREEN_ON, 0) writes 0 under that
                // mask, which clears only that bit.
                window.setFlags(pair.second!!, pair.first!!)
            }
            mFlags.clear()
        }
        mMovieView?.visibility = View.GONE

        //移除当前自定义视图.
        if (mMovieView != null) {
            dataBinding.rootLayout.removeView(mMovieView)
        }
        dataBinding.rootLayout.visibility = View.GONE
        if (mCallback != null) {
            // Reports to the WebView that the custom view is hidden.
            mCallback!!.onCustomViewHidden()
        }
        mMovieView = null
        mWebView.visibility = View.VISIBLE
        mActivity.window.decorView.systemUiVisibility = mSystemUiVisibility
    }

    // 显示或隐藏状态栏
    private fun setStatusBarVisibility(visible: Boolean) {
        // FLAG_FULLSCREEN is the mask, so only that bit changes: false sets it and hides the
        // status bar, and true clears it.
        val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        val window = mActivity.window
        window?.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun isFullScreen() = mMovieView != null


    /**
     * 自定义视频播放视图的返回按钮(不是物理返回按钮)
     */
    private fun setBackBtnClick() {
        dataBinding.backBtn.setOnClickListener { onHideCustomView() }
    }
}
