/*
 * Sets up the app process: onCreate stores the Application in a static instance, registers
 * activity classes and replacement item layouts with KnewView, and runs the Foundation
 * pre-initialisation. The public init() does the full setup, but only in the main process: crash
 * reporting, Foundation with app settings and a remote-config listener, an initial config reload,
 * then KnewView startup and ad preloading. Config reloads are broadcast through the default
 * EventBus by loadConfigs, which runs once from init() and again on each remote-config update that
 * arrives before MainActivity is created.
 */
package com.elririx.webbrowser

import android.os.Environment
import androidx.multidex.MultiDexApplication
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.foundation.utils.ProcessUtils
import com.elririx.view.component.dopamList.DopamVideoQuickAdapter.DopamItemType
import com.elririx.view.main.KnewView
import com.elririx.view.ui.activity.VideoWebDetailActivity
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.webbrowser.ui.activity.FeedBackActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.activity.WebDetailNoRightDeleteActivity
import com.elririx.webbrowser.utils.BuglyUtils
import com.elririx.webbrowser.utils.SwipeUtils
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus

class App : MultiDexApplication() {
    /**
     * Passed to Foundation through UMengOption in init(), so updates are only delivered once
     * init() has run.
     */
    private val onConfigUpdatedListener =
        object : RemoteConfig.OnConfigUpdatedListener {
            override fun onUpdated() {
                Logger.v("友盟配置有更新")
                //主界面已创建则不再重新加载配置
                if (MainActivity.mainActivityIsCreated) {
                    // This early return also skips the get_client_options event, so that event is
                    // only sent for updates that arrive before the main screen is created.
                    return
                }
                loadConfigs()
                EventTracking.EventBuilder("get_client_options")
                    .addParam("num", "1")
                    .addParam("channel", Channel.value)
                    .send(this@App, true)
            }
        }

    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        /**
         * Name under which WebDetailNoRightDeleteActivity is registered with KnewView in initKnew.
         */
        const val NORMAL_WEB_DETAIL = "WebDetailNoRightDeleteActivity"

        /**
         * Resolved on first access and then cached, so instance must already be set; the !! throws
         * if getExternalFilesDir returns null, which happens when shared storage is unavailable.
         */
        val DOWNLOAD_PARENT_PATH: String by lazy {
            instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that instance and DOWNLOAD_PARENT_PATH work for any code reached from
        // the setup calls below.
        instance = this

        SwipeUtils.init(this)

        initKnew()
        Foundation.preInit(this, "YOUR_UMENG_APP_KEY")
    }


    /**
     * Activity classes are registered under string names, and list item layouts are keyed by
     * DopamItemType ordinal, so reordering that enum changes which item type each custom layout
     * replaces.
     */
    private fun initKnew() {
        KnewView.registerDetailActivity(
            "FeedBackActivity",
            FeedBackActivity::class.java
        )
        KnewView.registerDetailActivity(
            NORMAL_WEB_DETAIL,
            WebDetailNoRightDeleteActivity::class.java
        )
        KnewView.registerDetailActivity(
            "VideoWebDetailActivity",
            VideoWebDetailActivity::class.java
        )
        KnewView.registerDetailActivity(
            "WebDetailActivity",
            WebDetailActivity::class.java
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.TEXT.ordinal,
            R.layout.customized_dopam_item_text
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.IMAGE_ONE.ordinal,
            R.layout.customized_dopam_item_image_one
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.IMAGE_THREE.ordinal,
            R.layout.customized_dopam_item_image_three
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.VIDEO.ordinal,
            R.layout.customized_dopam_item_video
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.AD_IMAGE_LARGE_IMAGE.ordinal,
            R.layout.customized_dopam_item_ad_large_image
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.AD_IMAGE_IMAGE_ONE.ordinal,
            R.layout.customized_dopam_item_ad_image_one
        )
        KnewView.replaceLayoutInDopamItem(
            DopamItemType.AD_IMAGE_IMAGE_THREE.ordinal, R.layout
                .customized_dopam_item_ad_image_three
        )


    }

    fun init() {

        // Application.onCreate runs in every process of the app, so this guard keeps the heavy
        // setup to the main process.
        if (!ProcessUtils.isOnMainProcess(this)) {
            return
        }
        BuglyUtils.initBugly(this)

        // The version map mixes a String name with an Int code; the location option asks for
        // Method.All.
        Foundation.init(
            this,
            Foundation.Settings(
                "fdbrowser",
                mapOf(
                    Pair("app_version_name", "1.5"),
                    Pair("app_version_code", 1597),
                ),
                uMengOption = Foundation.Settings.UMengOption(
                    "YOUR_UMENG_APP_KEY", "", R.xml.cloud_config_parms, onConfigUpdatedListener
                ),
                Foundation.Settings.LocationOption(
                    Foundation.Settings.LocationOption.Method.All,
                    "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY",
                )
            )

        )
        // Runs right after Foundation.init, so reload subscribers get a first event without
        // waiting for a remote update.
        loadConfigs()

        KnewView.init(this)
        KnewView.initVolcengineData("")
        KnewView.preLoadAd()

        Logger.v("渠道--" + Channel.value)

    }

    /**
     * Posts a ReloadEvent to the default EventBus, then sends up_data_client_options with num "1"
     * and the current channel.
     */
    private fun loadConfigs() {
        EventBus.getDefault().post(RemoteConfig.ReloadEvent())

        EventTracking.EventBuilder("up_data_client_options")
            .addParam("num", "1")
            .addParam("channel", Channel.value)
            .send(this, true)
    }
}
