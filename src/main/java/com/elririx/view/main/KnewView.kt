/*
 * Serves as the single entry point for the news view layer. It stores the Application, starts the
 * YiLan and KuaiShou wrappers, and loads news configuration into MainDataModel. It also forwards
 * detail-activity routes, item layout overrides, ad preloading and Volcengine setup to their
 * helpers. init must run before initVolcengineData, because that call reads the lateinit
 * application.
 */
package com.elririx.view.main

import android.app.Activity
import android.app.Application
import android.util.Log
import com.elririx.lib.ad.AdHub
import com.elririx.lib.foundation.Channel
import com.elririx.lib.news.models.NewsProviderModel
import com.elririx.lib.volcengine.VolcengineSdk
import com.elririx.view.ui.fragment.DopamVideoFragment
import com.elririx.view.utils.RouteUtils

object KnewView {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
        YiLanSdk.initYiLan(application)
        KuaiShouSdk.initKuaiShou(application)
    }

    var activity: Activity? = null

    fun initMainData(newsProviderModel: NewsProviderModel) {
        // The configs must be assigned first, because initPagerBeanList reads them immediately.
        MainDataModel.configs = newsProviderModel
        MainDataModel.initPagerBeanList()
    }

    fun registerDetailActivity(key: String, clazz: Class<*>) {
        RouteUtils.activityHash[key] = clazz
    }

    fun registerDefaultDetailActivity(clazz: Class<*>) {
        RouteUtils.defaultDetailActivity = clazz
    }

    fun replaceLayoutInDopamItem(type: Int, layoutResId: Int) {
        DopamVideoFragment.replaceLayoutInDopamItem(type, layoutResId)
    }

    fun preLoadAd() {
        AdHub.preload()
    }

    fun initVolcengineData(appId: String) {
        // An empty appId skips Volcengine initialization entirely.
        if (appId.isEmpty()) return
        Log.e("asd","appId--${appId}")
        Log.e("asd","Channel.value--${Channel.value}")
        VolcengineSdk.initVolcengineData(application, appId, Channel.value)
    }
}
