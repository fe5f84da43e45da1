/*
 * Base activity that sets up the status bar, dark status-bar mode and navigation bar color on
 * creation, then runs the subclass hooks initData, initView and initExtra in that order.
 * Subclasses change the bar colors by overriding naviBarColor and statusBarColorResId. finish
 * posts the real close to the main thread and plays the close animation, and every resource lookup
 * goes through SystemUtils.fixedResource.
 */
package com.elririx.view.ui.activity.base

import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat

import com.jaeger.library.StatusBarUtil
import com.elririx.view.R
import com.elririx.view.utils.StatusBarUtils
import com.elririx.view.utils.SystemUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Runs once, when the class is first loaded, so vector drawables from resources can be
         * used by every subclass before any of them inflates views.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * 底部导航背景颜色
     */
    open val naviBarColor: Int = R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        //底部导航栏颜色
        setNavigationBarColor(naviBarColor)
        // initData runs before initView, so view setup can read data that is already loaded.
        initData()
        initView()
        initExtra()
    }


    fun setNavigationBarColor(naviBarColor: Int) {
        // Window.navigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar.
        if (Build.VERSION.SDK_INT >= 21){
            window.navigationBarColor = ResourcesCompat.getColor(resources,naviBarColor,theme)
        }
    }

    /** 初始化状态栏 */
    open fun initStatusBar() {
        setStatusBarColor(statusBarColorResId)
        StatusBarUtil.setDarkMode(this@BaseActivity)
        StatusBarUtils.setOPPOStatusTextColor(false, this@BaseActivity)
    }

    /** 初始化附加数据 */
    open fun initExtra() {}

    abstract fun initData()

    abstract fun initView()

    open val statusBarColorResId: Int = R.color.black

    /**
     * 设置状态栏颜色
     */
    protected fun setStatusBarColor(resId: Int) =
        StatusBarUtil.setColorForSwipeBack(
            this,
            ResourcesCompat.getColor(resources, resId, theme),
            0
        )

    /**
     * observeOn posts the close to the main thread's queue, so even a call made on the main thread
     * closes only after the current work finishes.
     */
    override fun finish() {
        // 在主线程上延后执行关闭
        Observable
            .just("Empty")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                super.finish()
                // Called right after super.finish, so the close animation replaces the default
                // exit transition.
                overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
            }.isDisposed
    }

    override fun getResources(): Resources = SystemUtils.fixedResource(super.getResources())
}
