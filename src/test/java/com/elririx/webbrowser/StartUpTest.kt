/*
 * Robolectric tests that drive the app's start from the splash screen through the consent dialog,
 * the permission request and the splash ad into MainActivity, and check saved prefs, SDK state and
 * the analytics events queued in AppLog.pendingEvents. Helpers read the newest dialog through
 * ShadowDialog, and they take the intent the splash started from its shadow, which startMain hands
 * to MainActivity. Tests that change remote config feed new JSON through
 * UMRemoteConfig.onConfigFetched and put the saved value back in a finally block. setUp clears the
 * static flag and the queued events, so each test sees only what its own steps caused.
 */
package com.elririx.webbrowser

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bytedance.applog.AppLog
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.news.models.NewsProviderModel
import com.elririx.view.main.KnewView
import com.elririx.view.utils.RouteUtils
import com.elririx.webbrowser.databinding.ActivityDebugBinding
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.DebugActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.activity.SplashScreenActivity
import com.elririx.webbrowser.ui.activity.WebDetailNoRightDeleteActivity
import com.elririx.webbrowser.utils.MyAppPreferences
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.cconfig.UMRemoteConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipOutputStream

/** Start-up: consent, permissions, splash ad, App.init, channel and ids, Bugly, swipe back and status bar. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * A getter, not a stored value, so each read gives the application of the sandbox running the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * True as soon as the key exists, whatever value it holds, so it tells whether agreeing was
     * saved at all.
     */
    private val consented get() = MyAppPreferences(app).contains("privacy_policy_accepted")
    /**
     * The most recently shown dialog: after a tap replaces the consent dialog with the reminder,
     * the next read gives the reminder. With no dialog shown, the non-null cast throws.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    @Before
    fun setUp() {
        TestHost.setupProviders()
        // The static flag and the queued AppLog events outlive a test within one sandbox, so
        // without these resets events() and the reload check would see an earlier test's values.
        MainActivity.mainActivityIsCreated = false
        AppLog.pendingEvents.clear()
    }

    /**
     * setup() runs the activity through create, start and resume, so on a first start the consent
     * dialog is already showing when this returns.
     */
    private fun splash() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()

    /**
     * requireViewById throws when the id is not in the current dialog, so tapping a button that
     * isn't shown fails the test rather than doing nothing.
     */
    private fun tap(id: Int) = dialog.requireViewById<View>(id).performClick()

    private fun tapLink(text: String) {
        val tv = dialog.requireViewById<TextView>(R.id.tv_content)
        val s = tv.text as Spanned
        // Picks the clickable span whose covered text equals text exactly and calls its onClick
        // directly, as a touch through LinkMovementMethod would; first() throws if no span
        // matches.
        s.getSpans(0, s.length, ClickableSpan::class.java).first { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) == text }.onClick(tv)
    }

    private fun answerPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the last request with -1 (PERMISSION_DENIED) for every permission asked, e.g.
        // five -1 values for TestHost.permissions, so the start must go on with all of them
        // denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
    }

    /**
     * Keeps the queued events whose "event" field equals name and returns only their "params"
     * objects; a missing field throws JSONException.
     */
    private fun events(name: String) = AppLog.pendingEvents.filter { it.getString("event") == name }.map { it.getJSONObject("params") }

    /**
     * Splash-position ad events only, each checked to come from BAIDU and reduced to
     * "posId:eventName", e.g. "1000002:exposure"; an empty pos id gives ":error".
     */
    private fun adEvents() = events("ad").filter { it.getString("position") == "splash" }.map {
        assertEquals("BAIDU", it.getString("provider"))
        it.getString("posId") + ":" + it.getString("eventName")
    }

    /**
     * The shadow hands each started intent out once: a second call gives the next one, or null
     * when nothing else was started.
     */
    private fun next(splash: ActivityController<SplashScreenActivity>) = shadowOf(splash.get()).nextStartedActivity

    /** The feed's server stand-in binds its port once per JVM: the own-sandbox test, with no feed, leaves it to the shared one. */
    private fun startMain(splash: ActivityController<SplashScreenActivity>, server: Boolean = true): ActivityController<MainActivity> {
        if (server) TestHost.server
        // Passes on the intent the splash started, so that intent must not have been taken by an
        // earlier next(splash); idle(1) runs the main looper's work due in the first second.
        return Robolectric.buildActivity(MainActivity::class.java, next(splash)).setup().also { TestHost.idle(1) }
    }

    /**
     * The first child of the content root is the inflated layout; the !! fails the test if that
     * view carries no ActivityMainBinding.
     */
    private fun mainBinding(main: Activity) =
        DataBindingUtil.getBinding<ActivityMainBinding>(main.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Sets up the state of a later start, with consent saved and every permission granted, so the
     * splash skips the dialog and the request and goes to its ad.
     */
    private fun saveConsentAndGrant() {
        MyAppPreferences(app).put("privacy_policy_accepted", true)
        shadowOf(app).grantPermissions(*TestHost.permissions)
    }

    /** Issue 4, J1/J2: a first start shows the consent dialog; agreeing asks the permissions once and reaches the channel tabs. */
    @Test
    fun firstStart_agree_asksPermissionsOnce_reachesMainWithChannelTabs() {
        val splash = splash()
        assertTrue(dialog.isShowing)
        val tv = dialog.requireViewById<TextView>(R.id.tv_content)
        assertTrue(tv.movementMethod is LinkMovementMethod)
        val content = tv.text as Spanned
        // Exactly these two clickable spans, in this order, and no URLSpan at all (checked next),
        // so each link runs app code instead of opening a URL from the text.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), content.getSpans(0, content.length, ClickableSpan::class.java)
            .map { content.substring(content.getSpanStart(it), content.getSpanEnd(it)) })
        assertEquals(0, content.getSpans(0, content.length, URLSpan::class.java).size)
        tap(R.id.tv_sure)
        assertTrue(consented)
        assertFalse(dialog.isShowing)
        // All permissions are asked for in a single request, in the order of TestHost.permissions.
        assertEquals(TestHost.permissions.toList(), shadowOf(splash.get()).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(splash.get())
        // Moves Android's clock six seconds, long enough for the splash's delayed work (its ad and
        // the dismiss) to run and start MainActivity.
        TestHost.idle(6)
        val main = startMain(splash)
        val tabs = mainBinding(main.get()).topTabBar
        val config = RemoteConfig.parse("news_configs", NewsProviderModel::class.java)!! // the defaults' 推荐, 科技, 百度
        // The tab titles are read from each tab's custom TextView and must match the first
        // category's channels, in order.
        assertEquals(config.newsCategoryModels[0].channels.map { it.title }, (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        // A later start goes straight on: no dialog, no permission request.
        val shown = ShadowDialog.getShownDialogs().size
        val again = splash()
        // An unchanged count of shown dialogs proves the second splash showed no dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(again.get()).lastRequestedPermission)
        TestHost.idle(6)
        assertEquals(MainActivity::class.java.name, next(again).component!!.className)
    }

    /** J2: Disagree, the reminder's links, Exit and Agree; Back and Home are swallowed. */
    @Test
    fun consentBranches() {
        val splash = splash().get()
        // Each key is sent as a down and then an up event, a full press.
        for (key in listOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME)) {
            splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        // Still not finishing after Back and Home, so both keys were swallowed.
        assertFalse(splash.isFinishing)
        // Disagreeing on the consent dialog replaces it with the reminder, whose title is read
        // next.
        tap(R.id.tv_exit)
        assertEquals(app.getString(R.string.privacy_policy_reminder), dialog.requireViewById<TextView>(R.id.tv_title).text.toString())
        tapLink("《隐私政策》")
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(WebDetailNoRightDeleteActivity::class.java.name, page.component!!.className)
        // The policy link opens the web page activity with the policy URL as its extra.
        assertEquals("https://www.example.com/privacy_policy.html", page.getStringExtra(RouteUtils.BUNDLE_EXTRA_URL))
        tapLink("再次查看隐私条款")
        // The reminder's review link brings back the consent dialog, which has no tv_title view.
        assertNull(dialog.findViewById<View?>(R.id.tv_title))
        tap(R.id.tv_exit)
        // The first exit goes from consent to the reminder again; the second exit, on the
        // reminder, finishes the splash without saving consent.
        tap(R.id.tv_exit)
        assertTrue(splash.isFinishing)
        assertFalse(consented)
        val second = splash()
        tap(R.id.tv_exit)
        // A new splash shows the consent dialog again; agreeing on the reminder saves consent and
        // asks the permissions.
        tap(R.id.tv_sure)
        assertTrue(consented)
        assertNotNull(shadowOf(second.get()).lastRequestedPermission)
    }

    /** J3: the splash source of ad_hub_configs shows a plain ad; exposure, then dismiss opens MainActivity; "ad" events sent. */
    @Test
    fun splashAd_exposureThenDismiss_opensMain() {
        saveConsentAndGrant()
        val splash = splash()
        // Idling with zero seconds runs only the work due now, which loads and shows the ad but
        // does not end it.
        TestHost.idle()
        val container = splash.get().requireViewById<ViewGroup>(R.id.container)
        assertEquals("广告 1000002", (container.getChildAt(0) as TextView).text.toString())
        assertEquals(listOf("1000002:exposure"), adEvents())
        // Nothing is started while the ad is on screen.
        assertNull(next(splash))
        TestHost.idle(6)
        // After six seconds the ad view is gone from its container, and MainActivity follows the
        // dismiss event.
        assertEquals(0, container.childCount)
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertEquals(listOf("1000002:exposure", "1000002:dismiss"), adEvents())
    }

    /** J3 branches: click then landing-page close, a failing source, and no splash source all lead to MainActivity. */
    @Test
    fun splashAd_clickErrorAndNoSource_openMain() {
        saveConsentAndGrant()
        val clicked = splash()
        TestHost.idle()
        // Clicking the ad view; the events below show the landing page closed and MainActivity
        // started after it.
        clicked.get().requireViewById<ViewGroup>(R.id.container).getChildAt(0).performClick()
        TestHost.idle()
        assertEquals(MainActivity::class.java.name, next(clicked).component!!.className)
        assertEquals(listOf("1000002:exposure", "1000002:clicked", "1000002:lp_closed"), adEvents())
        // The raw config string is kept so the finally block can restore it for later tests.
        val saved = RemoteConfig.get("ad_hub_configs")!!
        val config = JSONObject(saved)
        try {
            // Blanking pos_id of the second source, the one the splash uses here, makes its load
            // fail: one event with an empty pos id, ":error".
            config.getJSONArray("sources").getJSONObject(1).getJSONObject("metadata").put("pos_id", "")
            UMRemoteConfig.getInstance().onConfigFetched(mapOf("ad_hub_configs" to config.toString()))
            // Cleared so adEvents sees only the next splash's events.
            AppLog.pendingEvents.clear()
            val failed = splash()
            TestHost.idle()
            assertEquals(MainActivity::class.java.name, next(failed).component!!.className)
            assertEquals(listOf(":error"), adEvents())
            // With that source removed the splash has no source: MainActivity is started without
            // any idling and no ad event is queued.
            config.getJSONArray("sources").remove(1)
            UMRemoteConfig.getInstance().onConfigFetched(mapOf("ad_hub_configs" to config.toString()))
            AppLog.pendingEvents.clear()
            val none = splash()
            assertEquals(MainActivity::class.java.name, next(none).component!!.className)
            assertEquals(emptyList<String>(), adEvents())
        } finally {
            UMRemoteConfig.getInstance().onConfigFetched(mapOf("ad_hub_configs" to saved))
        }
    }

    /** J4, J21: consent runs App.init; a remote-config update reloads configs only while MainActivity does not exist. */
    @Test
    fun appInit_afterConsent() {
        val order = mutableListOf<String>()
        // Records each ReloadEvent with the count of up_data_client_options events at that moment;
        // a first entry reading 0 shows the reload came before that event was queued.
        val reloads = object {
            @Subscribe
            fun onReload(e: RemoteConfig.ReloadEvent) {
                order += "reload after ${events("up_data_client_options").size} up_data_client_options"
            }
        }
        // The default EventBus is shared by the whole process, so the subscriber is unregistered
        // in finally even when an assertion fails.
        EventBus.getDefault().register(reloads)
        // Cleared so that its value at the end can only come from the upgrade check run once
        // MainActivity exists.
        Beta.initProcessName = null
        try {
            shadowOf(app).grantPermissions(*TestHost.permissions)
            val splash = splash()
            tap(R.id.tv_sure)
            TestHost.idle()
            assertEquals("reload after 0 up_data_client_options", order.first())
            assertEquals(Channel.value, events("up_data_client_options").single().getString("channel"))
            assertTrue(Foundation.context === app)
            assertEquals("fdbrowser", Foundation.appId)
            assertEquals(1597, Foundation.getMetadata("app_version_code"))
            assertTrue(KnewView.application === app)
            assertTrue(events("ad").any { it.getString("position") == "news_list" && it.getString("eventName") == "loaded" })
            assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID())
            assertEquals("1.5", CrashReport.getAppVer())
            assertTrue(Beta.canShowUpgradeActs.contains(MainActivity::class.java))
            // An update holding only the current config version value, fed twice below: before
            // MainActivity exists and after.
            val update = mapOf("umeng_cloudconfig_version" to RemoteConfig.get("umeng_cloudconfig_version")!!)
            UMRemoteConfig.getInstance().onConfigFetched(update)
            // Before MainActivity is created the update leads to exactly one get_client_options
            // event.
            assertEquals(1, events("get_client_options").size)
            TestHost.idle(6)
            startMain(splash)
            assertTrue(MainActivity.mainActivityIsCreated)
            assertEquals(app.packageName, Beta.initProcessName) // the upgrade check ran
            UMRemoteConfig.getInstance().onConfigFetched(update)
            // Once MainActivity exists the same update queues no new get_client_options: the count
            // stays 1.
            assertEquals(1, events("get_client_options").size)
        } finally {
            EventBus.getDefault().unregister(reloads)
        }
    }

    /** J19: the app's start reads the channel (none in the package: "no_channel", saved) and keeps the device ids in prefs;
     * the debug screen shows them. Own sandbox, as Channel and UniqueIds are read once per process. */
    @Test
    @Config(instrumentedPackages = ["com.elririx.webbrowser.startup.freshprocess"])
    fun channelAndDeviceIds_onAppStart() {
        val lib = app.getSharedPreferences("lib.foundation", 0)
        // Read before the test does anything, so the value was saved by the app's start itself.
        assertEquals("no_channel", lib.getString(Channel.PREFS_KEY, null))
        assertTrue(Channel.isDebugging && !Channel.isRelease && !Channel.isDeveloping)
        saveConsentAndGrant()
        val splash = splash()
        // Only the web channel: a Dopam page opens ObjectBox, whose JNI library loads into one sandbox per JVM.
        val news = JSONObject(RemoteConfig.get("news_configs")!!)
        // Index 1 is removed before index 0 so the indexes don't shift: [推荐, 科技, 百度] gives [推荐,
        // 百度], then [百度], one tab.
        news.getJSONArray("newsCategoryModels").getJSONObject(0).getJSONArray("channels").run { remove(1); remove(0) }
        UMRemoteConfig.getInstance().onConfigFetched(mapOf("news_configs" to news.toString()))
        TestHost.idle(6)
        val main = startMain(splash, server = false)
        assertEquals(1, mainBinding(main.get()).topTabBar.tabCount)
        val search = mainBinding(main.get()).includeSearch.edSearch
        search.requestFocus()
        search.setText("gotodebug")
        // Searching for the text "gotodebug" opens DebugActivity instead of a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, intent.component!!.className)
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        val model = DataBindingUtil.getBinding<ActivityDebugBinding>(debug.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.viewModel!!
        assertEquals("no_channel", model.channel)
        assertEquals(lib.getString(UniqueIds.PREFS_KEY_UUID, null), model.uuid)
        assertEquals(lib.getString(UniqueIds.PREFS_KEY_IMEI, null), model.imei)
        // The stored IMEI is 16 characters long.
        assertEquals(16, model.imei.length)
    }

    /** J19 rule: a "*" package channel replaces the saved one (read by Foundation.preInit, as App.onCreate does). Own sandbox. */
    @Test
    @Config(application = Application::class, instrumentedPackages = ["com.elririx.webbrowser.startup.channelprocess"])
    fun overwritingPackageChannel_replacesSavedChannel() {
        val apk = File.createTempFile("base", ".apk").apply { deleteOnExit() }
        // The archive has no entries; only its comment is written.
        ZipOutputStream(apk.outputStream()).use { it.setComment("*vivo\u0005\u0000ltlovezh") } // VasDolly V1 channel
        // The application's source path now points at the temporary archive, which is where the
        // channel is read from.
        app.applicationInfo.sourceDir = apk.path
        val lib = app.getSharedPreferences("lib.foundation", 0)
        // commit() writes synchronously, so "huawei" is saved before preInit reads the prefs.
        lib.edit().putString(Channel.PREFS_KEY, "huawei").commit()
        Foundation.preInit(app, "YOUR_UMENG_APP_KEY")
        assertEquals("vivo", Channel.value)
        assertEquals("vivo", lib.getString(Channel.PREFS_KEY, null))
        assertTrue(Channel.isRelease)
    }

    /** J24: swipe back on every activity but Main, Splash (and FeedBack); MainActivity colours the status bar. */
    @Test
    fun swipeBackAndStatusBar() {
        val splash = splash()
        tapLink("《隐私政策》")
        val page = Robolectric.buildActivity(WebDetailNoRightDeleteActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().get()
        // Compares the class's simple name, so a SwipeBackLayout wrapped around the content view
        // is recognised without importing its class.
        fun swiped(a: Activity) = (a.window.decorView as ViewGroup).getChildAt(0).javaClass.simpleName == "SwipeBackLayout"
        assertTrue(swiped(page))
        // The policy page loaded its URL into the page's web view.
        assertEquals("https://www.example.com/privacy_policy.html", shadowOf(page.viewModel.normalWebViewUtil.normalWebView).lastLoadedUrl)
        assertFalse(swiped(splash.get()))
        // Granted before agreeing, so the start needs no permission answer to reach MainActivity.
        shadowOf(app).grantPermissions(*TestHost.permissions)
        tap(R.id.tv_sure)
        TestHost.idle(6)
        val main = startMain(splash).get()
        assertFalse(swiped(main))
        assertEquals(app.getColor(R.color.top_bar_color), main.window.statusBarColor)
        // The light-status-bar flag is unset, so the status bar icons are drawn light over the top
        // bar colour.
        assertEquals(0, main.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
