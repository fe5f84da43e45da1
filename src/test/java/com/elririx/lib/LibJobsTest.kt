package com.elririx.lib

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import com.baidu.mobads.AdView
import com.bytedance.applog.AppLog
import com.bytedance.applog.Level
import com.bytedance.bdtracker.ParamHelper
import com.elririx.lib.ad.AdHub
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.event_tracking.box.EventEntity
import com.elririx.lib.foundation.event_tracking.dopam.DopamLogDaemon
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.news.NewsProvider
import com.elririx.lib.news.UserAgentProvider
import com.elririx.lib.news.models.NewsProviderModel
import com.elririx.lib.news.models.UserAgentRuleModel
import com.elririx.lib.news.utils.BaiduCpuUtils
import com.elririx.lib.volcengine.VolcengineSdk
import com.elririx.view.component.ad.AdProvider
import com.elririx.view.main.KnewView
import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.view.umeng.UMengVersionSettingsProvider
import com.elririx.webbrowser.App
import com.elririx.webbrowser.TestHost
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.umeng.TextViewSettingsProvider
import com.orhanobut.logger.Logger
import com.tendcloud.tenddata.TCAgent
import com.umeng.cconfig.UMRemoteConfig
import dopam.server.DopamServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Kotlin objects live on across the tests of one sandbox, prefs and the App do not: what a test changes in an object
// (fetched config, location, A/B values, Rx schedulers) it puts back.
@RunWith(RobolectricTestRunner::class)
class LibJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val events = "event_tracking_configs"

    @Before @After
    fun freshProcess() {
        RxJavaPlugins.reset()
        Location::class.java.getDeclaredField("location").apply { isAccessible = true }.set(null, null)
    }

    /** Values the UMeng cloud delivers for the block, then the ones before it again. */
    private fun withConfig(vararg values: Pair<String, String>, block: () -> Unit) {
        val before = values.associate { it.first to RemoteConfig.get(it.first)!! }
        UMRemoteConfig.getInstance().onConfigFetched(values.toMap())
        try { block() } finally { UMRemoteConfig.getInstance().onConfigFetched(before) }
    }

    private fun names(l: List<*>) = l.map { if (it is JSONObject) it.getString("event") else (it as Map<*, *>)["eventId"] ?: it["eventName"] }

    @Test
    fun j12_feedAdWhenEverySourceWeighsZero() {
        app.init()
        withConfig("ad_hub_configs" to """{"providers":[{"name":"baidu","metadata":{"app_id":"A"}}],
            "sources":[{"type":"feed","provider":"baidu","position":"news_list","metadata":{"pos_id":"1","weight":"0","style":"three"}}]}""") {
            AdHub.preload()
            TestHost.idle()
            assertNotNull(AdProvider.getDopamItem(app))
        }
    }

    @Test
    fun j13_baiduCpuUrlAndUserAgentValuesByWeight() {
        app.init()
        val url = BaiduCpuUtils.makeBaiduCpuUrl("1022", "s1") // the default pattern, with the encrypted OAID
        assertFalse(url.any { it.isWhitespace() })
        assertEquals(256, Base64.decode(Uri.parse(url).getQueryParameter("oaid"), Base64.DEFAULT).size)
        val hosts = (1..40).map { "w$it.test.example" }
        withConfig("user_agent_configs" to """{"rules":[{"hosts":${JSONArray(hosts)},"userAgent":"auto",
            "params":[{"key":"Chrome","values":[{"value":"96","weight":0.5},{"value":"99","weight":0.5}]}]}]}""") {
            assertEquals(setOf("96", "99"), hosts.map { UserAgentProvider.makeUserAgent(app, "https://$it/")!!.substringAfter("Chrome/") }.toSet())
        }
    }

    @Test
    fun j15_eventsFromAppStartAndFragmentStayTime() {
        AppLog.pendingEvents.clear(); TCAgent.pendingEvents.clear()
        app.init()
        assertTrue("up_data_client_options" in names(AppLog.pendingEvents))
        assertFalse("up_data_client_options" in names(TCAgent.pendingEvents)) // talkingdata's white list
        // a web channel only: a DOPAM channel's feed opens ObjectBox
        withConfig("news_configs" to """{"majorProvider":"DOPAM","newsCategoryModels":[{"title":"资讯","icon":{"tag":"news"},
            "channels":[{"title":"百度","type":"URL","metadata":{"url":"https://m.baidu.com/","is_first_in_choose_fragment":"true"}}],
            "metadata":{}}],"metadata":{}}""") {
            val main = TestHost.startMain()
            AppLog.pendingEvents.clear()
            main.pause()
            val stay = AppLog.pendingEvents.single { it.getString("event") == "tab_active_duration" }
            assertTrue(stay.getJSONObject("params").has("zixun-baidu"))
        }
    }

    @Test
    fun j15_blackAndWhiteListsAndEnabledFlag() {
        app.init()
        withConfig(events to """{"enabled":true,"adapters":[{"name":"talkingdata","blackList":["b"]},{"name":"volcengine","whiteList":["w","b"]}]}""") {
            AppLog.pendingEvents.clear(); TCAgent.pendingEvents.clear()
            listOf("w", "b", "x").forEach { EventTracking.EventBuilder(it).send(app) }
            assertEquals(listOf("w", "x"), names(TCAgent.pendingEvents))
            assertEquals(listOf("w", "b"), names(AppLog.pendingEvents))
            UMRemoteConfig.getInstance().onConfigFetched(mapOf(events to """{"enabled":false,"adapters":[{"name":"talkingdata"}]}"""))
            TCAgent.pendingEvents.clear()
            EventTracking.EventBuilder("w").send(app)
            assertTrue(TCAgent.pendingEvents.isEmpty())
        }
    }

    @Test
    fun j15_dopamEventsUploadedAfter30sAndRetriedAfterAFailedSend() {
        TestHost.assumeObjectBox()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        app.init()
        EventEntity.box.removeAll()
        withConfig(events to """{"enabled":true,"adapters":[{"name":"dopam"}]}""") {
            TestHost.serverDown {
                EventTracking.EventBuilder("e1").addParam("k", "v").send(app)
                assertTrue("e1" in EventEntity.box.all.map { it.name })
                val failed = DopamLogDaemon::class.java.getDeclaredField("errorTimes").apply { isAccessible = true }
                val before = failed.getInt(null)
                clock.advanceTimeBy(30, TimeUnit.SECONDS)
                TestHost.until("the send fails") { failed.getInt(null) > before }
            }
            assertTrue("e1" in EventEntity.box.all.map { it.name })
            EventTracking.EventBuilder("e2").send(app)
            clock.advanceTimeBy(30, TimeUnit.SECONDS)
            // a round that fails (a slow machine's time-out) is followed by another a second later
            TestHost.until("the queue is sent") { clock.advanceTimeBy(1, TimeUnit.SECONDS); EventEntity.box.isEmpty }
            assertTrue(names(TestHost.server.receivedLogs).containsAll(listOf("e1", "e2")))
        }
    }

    @Test
    fun j16_remoteConfigUpdateReloadsEveryProvider() {
        app.init()
        MainActivity.mainActivityIsCreated = false
        assertEquals(NewsProviderModel.NewsProvider.DOPAM, NewsProvider.model!!.majorProvider) // defaults from cloud_config_parms
        assertEquals("1", UMengVersionSettingsProvider.model!!.version)
        assertEquals("16", TextViewSettingsProvider.model!!.top_bar!!.text_size)
        assertEquals("3", AppSettingsProvider.model!!.metadata["wifi_toast_num"])
        assertEquals("YOUR_BAIDU_AD_APPID", AdView.getAppSid())
        assertNull(UserAgentProvider.makeUserAgent(app, "https://ua.test.example/"))
        TCAgent.pendingEvents.clear()
        withConfig("news_configs" to """{"majorProvider":"MYTT","newsCategoryModels":[],"metadata":{}}""",
            "user_agent_configs" to """{"rules":[{"hosts":["ua.test.example"],"userAgent":"TestUA/1.0","params":[]}]}""",
            "ad_hub_configs" to """{"providers":[{"name":"baidu","metadata":{"app_id":"FETCHED"}}],"sources":[]}""",
            "app_settings_configs" to """{"metadata":{"wifi_toast_num":"5"}}""",
            "text_view_settings" to """{"top_bar":{"text_size":"20"}}""",
            "umeng_cloudconfig_version" to """{"version":"2"}""",
            events to """{"enabled":true,"adapters":[{"name":"talkingdata"}]}""") {
            assertEquals(NewsProviderModel.NewsProvider.MYTT, NewsProvider.model!!.majorProvider)
            assertEquals("MYTT", Foundation.getMetadata("major_provider"))
            assertEquals("TestUA/1.0", UserAgentProvider.makeUserAgent(app, "https://ua.test.example/"))
            assertEquals("FETCHED", AdView.getAppSid())
            assertEquals("5", AppSettingsProvider.model!!.metadata["wifi_toast_num"])
            assertEquals("20", TextViewSettingsProvider.model!!.top_bar!!.text_size)
            assertEquals("2", UMengVersionSettingsProvider.model!!.version)
            assertTrue(names(TCAgent.pendingEvents).containsAll(listOf("up_data_client_options", "get_client_options"))) // App's listener
        }
    }

    @Test
    fun j17_kcsConfigFetchedCheckedSavedWithFallbacks() {
        val saved = File(Path.externalDataPath, "kcs_data.json")
        saved.writeText("""{"refresh_interval":"45"}""")
        val debug = File(Environment.getExternalStorageDirectory(), "kcs_debug.json").apply { writeText("""{"refresh_interval":"5"}""") }
        KnewRemoteConfig.preInit(app) // a start before any network: the saved file first; shared storage holds no config
        assertEquals("45", KnewRemoteConfig.get("refresh_interval"))
        assertTrue(debug.renameTo(File(Path.externalDataPath, debug.name))) // a developer's debug file, in the app's own dir
        KnewRemoteConfig.preInit(app)
        assertEquals("5", KnewRemoteConfig.get("refresh_interval"))
        File(Path.externalDataPath, debug.name).delete()
        saved.delete()
        KnewRemoteConfig.preInit(app) // then the preset asset
        assertEquals("60", KnewRemoteConfig.get("refresh_interval"))
        val url = "${TestHost.server.baseUrl()}/kcs_file/fdbrowser"
        assertTrue(runCatching { runBlocking { KnewRemoteConfig.download(url, "0".repeat(32)) } }.isFailure) // md5 mismatch
        assertEquals("60", KnewRemoteConfig.get("refresh_interval"))
        assertFalse(saved.exists())
        app.init() // Foundation.init asks the KCS rule "fdbrowser" (the app id)
        TestHost.until("the KCS config") { KnewRemoteConfig.get("refresh_interval") == "30" }
        assertEquals(DopamServer::class.java.getResource("kcs/fdbrowser.json")!!.readText(), saved.readText())
        assertTrue(KnewRemoteConfig.exists("news_title"))
        assertEquals("d", KnewRemoteConfig.getOrDefault("none") { "d" })
        assertEquals(30, KnewRemoteConfig.parse("refresh_interval", Int::class.javaObjectType))
    }

    @Test
    fun j18_locationBySourcePriority() {
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val prefs = app.getSharedPreferences("lib.foundation", Context.MODE_PRIVATE)
        fun saved() = JsonUtils.parse(prefs.getString(Location.PREFS_KEY, null), Location.Entity::class.java)
        prefs.edit().putString(Location.PREFS_KEY, JsonUtils.serialize(
            Location.Entity(31.2, 121.5, "中国", "上海市", "上海市", "浦东新区", Location.Source.Prefs))).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.5; longitude = 114.0 })
        TestHost.server
        app.init()
        assertEquals("上海市", Location.value.city) // the saved location
        io.triggerActions() // the IP location answers for 127.0.0.1
        TestHost.until("the IP location, saved", null) { Location.value.source == Location.Source.Ip && saved().district == "海淀区" }
        assertEquals("海淀区", Location.value.district)
        assertEquals(39.98367, Location.value.latitude, 1e-6)
        assertEquals(116.30815, saved().longitude, 1e-6)
        TestHost.idle() // the location SDK's fix
        assertEquals(Location.Source.Gis, Location.value.source)
        assertEquals(22.5, saved().latitude, 1e-6)
        app.init() // Foundation.init again (splash onStart): the saved and IP locations rank below GIS
        assertEquals(Location.Source.Gis, Location.value.source)
        io.triggerActions()
        TestHost.until("no call running", null) { Foundation.defaultHttpClient.dispatcher.runningCallsCount() == 0 }
        assertEquals(114.0, Location.value.longitude, 1e-6)
    }

    @Test
    fun j22_volcengineWithAppIdAndParamHelper() {
        app.init()
        KnewView.initVolcengineData("123456")
        val ssid = VolcengineSdk.getSSid()
        assertTrue(ssid.isNotEmpty())
        VolcengineSdk.onEventObject("v_evt", mapOf("k" to 1))
        val e = AppLog.pendingEvents.last()
        assertEquals(1, e.getJSONObject("params").getInt("k"))
        assertEquals(ssid, e.getString("session_id"))
        try {
            AppLog.onAbConfigReceived(JSONObject("""{"news_configs":{"val":{"majorProvider":"BAIDU","newsCategoryModels":[],"metadata":{}},"vid":"7"}}"""))
            assertEquals(NewsProviderModel.NewsProvider.BAIDU, RemoteConfig.parse("news_configs", NewsProviderModel::class.java)!!.majorProvider)
            assertEquals("auto", RemoteConfig.parse("user_agent_configs", UserAgentRuleModel::class.java)!!.rules[0].userAgent) // no A/B value
            assertNull(VolcengineSdk.getAbTestValue("user_agent_configs"))
            val url = Uri.parse(ParamHelper.appendParams(app, null, "https://api.example.org/feed?aid=9", true, Level.L0))
            assertEquals("9", url.getQueryParameter("aid"))
            assertEquals("android", url.getQueryParameter("device_platform"))
            assertEquals(Channel.value, url.getQueryParameter("channel"))
            assertEquals("7", url.getQueryParameter("ab_version"))
            assertEquals(AppLog.getHeaderValue("install_id", null, String::class.java), url.getQueryParameter("iid"))
        } finally {
            AppLog.onAbConfigReceived(JSONObject())
        }
    }

    @Test
    fun j23_csvDiskLogUnderExternalDataPath() {
        Logger.clearLogAdapters()
        val logs = File(Path.externalDataPath, "logs").apply { deleteRecursively() }
        val dir = File(Path.externalDataPath, "log").apply { mkdirs() }
        try {
            app.init()
            Logger.t("j23").d("disk line")
            TestHost.until("the disk log") { logs.listFiles()?.any { it.readText().contains("disk line") } == true }
        } finally {
            dir.delete()
        }
    }
}
