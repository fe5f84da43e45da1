package com.elririx.view

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.bytedance.applog.AppLog
import com.elririx.view.databinding.ActivityWebDetailContainerBinding
import com.elririx.view.databinding.WidgetToastBinding
import com.elririx.view.injecter.BaseJavaScriptInject
import com.elririx.view.injecter.BaiduJavascriptInject
import com.elririx.view.ui.activity.VideoWebDetailActivity
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.ui.activity.model.WebDetailViewModel
import com.elririx.view.utils.RouteUtils
import com.elririx.webbrowser.R
import com.elririx.webbrowser.TestHost
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.FeedBackActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.activity.SplashScreenActivity
import com.elririx.webbrowser.ui.activity.WebDetailNoRightDeleteActivity
import com.umeng.cconfig.UMRemoteConfig
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    /** WebView.postUrl is not shadowed by Robolectric; this records the POST the page would send. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        /**
         * Kept on the companion because each WebView gets its own shadow; the test reads the POST
         * from whichever one sent it.
         */
        companion object { var posted: Pair<String, String>? = null }
        @Implementation
        protected fun postUrl(url: String, data: ByteArray) { posted = url to String(data) }
    }

    /** A main screen whose only tab is a web channel: a DOPAM tab would open the news store, which cannot load on arm64. */
    private val webTab = """{"majorProvider":"DOPAM","newsCategoryModels":[{"title":"资讯","icon":{"tag":"news"},
        "channels":[{"title":"网页","type":"URL","metadata":{"url":"https://news.example.org/","web_detail_style":"WebDetailActivity"}}],
        "metadata":{"is_open_in_new_window":"true"}}],"metadata":{}}"""
    private var saved: String? = null
    /**
     * Fetched values take effect only once activated, so both steps are needed before the app
     * reads the config.
     */
    private fun config(value: String) = UMRemoteConfig.getInstance().run { onConfigFetched(mapOf("news_configs" to value)); activeFetchConfig() }
    private fun startMain(): MainActivity {
        // Defaults are loaded first so that the saved value is the one the app would otherwise
        // see; the @After step puts it back.
        UMRemoteConfig.getInstance().run { setDefaults(R.xml.cloud_config_parms); saved = getConfigValue("news_configs") }
        config(webTab)
        return TestHost.startMain().get()
    }

    /**
     * Without this, later tests would see the single web tab; saved stays null when startMain was
     * never called, and then nothing is restored.
     */
    @After
    fun restoreConfig() { saved?.let { config(it) } }

    private fun events(name: String) = AppLog.pendingEvents.filter { it.getString("event") == name }.map { it.getJSONObject("params") }

    /** The detail screen the app just asked for, started with the intent it built. */
    @Suppress("UNCHECKED_CAST")
    private fun detail(from: Activity) = shadowOf(from).nextStartedActivity.let {
        // The class comes from the intent the app built, so the subclass the route chose is the
        // one created; idle lets the page setup queued on the looper run.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<WebDetailActivity>, it).setup().also { TestHost.idle() }
    }

    /** A feed item's tap, as DopamVideoFragmentViewModel.onItemClick / AppBarWebFragmentViewModel make it. */
    private fun openFromFeed(url: String, style: String = "WebDetailActivity") = startMain().let {
        // 120 ends up as the WebView's textZoom, and "推荐" as the category the leave events report.
        RouteUtils.forwardToDetail(it, url, "", true, false, "推荐", 120, 0, style)
        detail(it)
    }

    private val WebDetailActivity.web get() = viewModel.normalWebViewUtil.normalWebView
    private val WebDetailActivity.bar get() = (binding as ActivityWebDetailContainerBinding).toolbar
    /**
     * Child 0 of this row is the title; child 1 is shown for feed details and hidden on the
     * feedback and policy screens.
     */
    private val WebDetailActivity.titleRow get() = bar.children.filterIsInstance<LinearLayout>().first()

    @Test
    fun feedItemOpensDetailAndLeavingReportsThePage() {
        val url = "https://cpu.baidu.com/1022/appid?scid=1"
        val c = openFromFeed(url)
        val a = c.get()
        assertEquals(View.VISIBLE, a.titleRow.getChildAt(1).visibility)
        val web = shadowOf(a.web)
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(120, a.web.settings.textZoom)
        assertTrue(a.web.settings.userAgentString, Regex("Chrome/(96.0.4664.104|99.0.4844.88)").containsMatchIn(a.web.settings.userAgentString))
        // Cleared so only the events sent on leaving are counted.
        AppLog.pendingEvents.clear()
        c.pause().stop().destroy()
        // category_duration is the category followed by '-' and more, so only its prefix is
        // compared.
        assertEquals("推荐", events("detail_duration").single().getString("category_duration").substringBefore('-'))
        val leave = events("leave_detail_page").single()
        assertEquals(url, leave.getString("url"))
        assertEquals(url, leave.getString("title")) // Robolectric's WebView reports the URL as title
    }

    @Test
    fun backLeavesFullscreenThenHistoryThenCloses() {
        val a = openFromFeed("https://example.org/a").get()
        // Two history entries make goBack possible, so the later back press must go back in
        // history rather than close.
        shadowOf(a.web).pushEntryToHistory("https://example.org/a")
        shadowOf(a.web).pushEntryToHistory("https://example.org/b")
        var hidden = 0
        val video = View(a)
        // Taken before fullscreen, to check that leaving it restores exactly these flags.
        val ui = a.window.decorView.systemUiVisibility
        shadowOf(a.web).webChromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden++ })
        val overlay = video.parent as ViewGroup
        assertEquals(R.id.root_layout, overlay.id)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // The first back only leaves fullscreen: the callback runs once, the video is taken off
        // the overlay and portrait comes back.
        a.onBackPressed()
        assertEquals(1, hidden)
        assertEquals(View.GONE, overlay.visibility)
        assertNull(video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        assertEquals(ui, a.window.decorView.systemUiVisibility)
        // again through the overlay's own back button
        shadowOf(a.web).webChromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden++ })
        (video.parent as View).findViewById<View>(R.id.back_btn).performClick()
        assertEquals(2, hidden)
        // Out of fullscreen and with history, back goes back one page and leaves the screen open.
        a.onBackPressed()
        assertEquals(1, shadowOf(a.web).goBackInvocations)
        assertFalse(a.isFinishing)
        // The toolbar's only ImageButton closes the screen even though there is history.
        a.bar.children.filterIsInstance<ImageButton>().single().performClick()
        TestHost.idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun videoDetailPutsItsToolbarOverThePage() {
        val a = openFromFeed("https://example.org/v", "VideoWebDetailActivity").get()
        assertTrue(a is VideoWebDetailActivity)
        // The video toolbar is a child of the WebView itself, so it sits over the page.
        val toolbar = a.web.findViewById<View>(R.id.toolbar_video)
        assertTrue(toolbar != null)
        assertEquals("https://example.org/v", shadowOf(a.web).lastLoadedUrl)
    }

    @Test
    @Config(shadows = [PostingWebView::class])
    fun feedbackMenuPostsTheForm() {
        val main = startMain()
        val footer = DataBindingUtil.getBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.includeFooter.root as ViewGroup
        footer.getChildAt(4).performClick()
        TestHost.idle(1)
        TestHost.click(main.getString(R.string.main_feed_back))
        val a = detail(main).get()
        assertTrue(a is FeedBackActivity)
        assertEquals("意见反馈", (a.titleRow.getChildAt(0) as TextView).text)
        assertEquals(View.GONE, a.titleRow.getChildAt(1).visibility)
        // The form is posted, not loaded, which is why lastLoadedUrl stays null below.
        val (url, body) = PostingWebView.posted!!
        assertEquals("https://support.qq.com/embed/phone/PRODUCT_ID/", url)
        // The field names and their order are checked as well as their presence.
        assertEquals(listOf("clientInfo", "clientVersion", "os", "osVersion", "netType", "imei"), body.split('&').map { it.substringBefore('=') })
        assertTrue(body.contains("os=Android&osVersion=35"))
        assertNull(shadowOf(a.web).lastLoadedUrl)
        // Unlike a feed detail, this screen closes on back even with history to go back to.
        shadowOf(a.web).pushEntryToHistory("https://support.qq.com/a")
        shadowOf(a.web).pushEntryToHistory("https://support.qq.com/b")
        a.onBackPressed()
        TestHost.idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun policyLinkOpensScreenWithoutCloseImage() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash shows its policy dialog at setup; the first link in its text opens the policy
        // screen.
        val tv = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)
        val link = (tv.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first()
        link.onClick(tv)
        val c = detail(splash)
        val a = c.get()
        assertTrue(a is WebDetailNoRightDeleteActivity)
        assertEquals(View.GONE, a.titleRow.getChildAt(1).visibility)
        // As on the feedback screen, back closes the screen despite the history.
        shadowOf(a.web).pushEntryToHistory("https://example.org/b")
        shadowOf(a.web).pushEntryToHistory("https://example.org/c")
        a.onBackPressed()
        TestHost.idle()
        assertTrue(a.isFinishing)
    }

    /** Robolectric's NetworkInfo has no type name; Android's says "WIFI" / "MOBILE". */
    private fun network(type: Int, name: String) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
            .also { ReflectionHelpers.setField(it, "mTypeName", name) })

    @Test
    fun nonWifiToastShowsAtMostTheSetNumber() {
        val main = startMain()
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE")
        // The toast budget: three detail screens on mobile data show only two toasts.
        WebDetailViewModel.wifiToastNum = 2
        repeat(3) { RouteUtils.forwardToDetail(main, "https://example.org/$it", "", true, false, "推荐", 120, 0, "WebDetailActivity"); detail(main) }
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("当前为非Wi-Fi网络，请注意流量消耗", DataBindingUtil.getBinding<WidgetToastBinding>(ShadowToast.getLatestToast().view)!!.msg)
        // Reset so that the Wi-Fi case has budget left and still shows no toast.
        WebDetailViewModel.wifiToastNum = 2
        network(ConnectivityManager.TYPE_WIFI, "WIFI")
        RouteUtils.forwardToDetail(main, "https://example.org/w", "", true, false, "推荐", 120, 0, "WebDetailActivity"); detail(main)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun linksOpenAppsOrAreSwallowed() {
        val a = openFromFeed("https://example.org/a").get()
        val client = shadowOf(a.web).webViewClient
        // Cleared so the count below covers just the four links checked.
        AppLog.pendingEvents.clear()
        // An https link stays in the WebView; every other scheme here is taken over.
        assertFalse(client.shouldOverrideUrlLoading(a.web, "https://example.org/b"))
        assertTrue(client.shouldOverrideUrlLoading(a.web, "weixin://dl/chat"))
        val app = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, app.action)
        assertEquals("weixin://dl/chat", app.dataString)
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE))
        // These two schemes are swallowed: no app is started for them.
        assertTrue(client.shouldOverrideUrlLoading(a.web, "imgotv://player?id=1"))
        assertTrue(client.shouldOverrideUrlLoading(a.web, "hntvmobile://download.hitv.com/app"))
        assertNull(shadowOf(a).nextStartedActivity)
        // Every link checked, kept or taken over, reports one autoplay_jump.
        assertEquals(4, events("autoplay_jump").size)
        // Visiting this live page closes the detail screen.
        client.doUpdateVisitedHistory(a.web, "https://m.6.cn/live/fav123", false)
        TestHost.idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun injectorsRunOnTheirHostsAndBaiduHomeClosesTheScreen() {
        val a = openFromFeed("https://cpu.baidu.com/1022/appid?scid=1").get()
        val web = shadowOf(a.web)
        web.webViewClient.onPageFinished(a.web, "https://cpu.baidu.com/1022/appid?scid=1")
        // 700 ms is past one 500 ms tick of the real computation scheduler; idle then delivers the
        // result on the main looper.
        Thread.sleep(700); TestHost.idle() // the home-button poll ticks every 500 ms
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("_2LOah"))
        val bridge = web.getJavascriptInterface("jsListener") as BaseJavaScriptInject
        bridge.onJsEvent("""{"eventName":"homeOnClickInjected"}""")
        // The page's injected event marks the home-button injection as done.
        assertTrue(a.viewModel.baiduJavascriptInject.homeInjectSuccess)
        // Each host's own script runs when a page on that host finishes loading.
        web.webViewClient.onPageFinished(a.web, "https://m.mgtv.com/b/1.html")
        assertTrue(web.lastEvaluatedJavascript.contains("mg-app-swip"))
        web.webViewClient.onPageFinished(a.web, "https://m.ixigua.com/video/1")
        assertTrue(web.lastEvaluatedJavascript.contains("daily_click_time"))
        // A click on the injected home button closes the screen.
        bridge.onJsEvent("""{"eventName":"${BaiduJavascriptInject.HomeClickedEvent}"}""")
        TestHost.idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun baiduHomePollRunsAgainOnALaterPage() {
        val url = "https://cpu.baidu.com/1022/appid?scid=1"
        val a = openFromFeed(url).get()
        val web = shadowOf(a.web)
        val clock = TestScheduler()
        // The poll's ticks then move only when the TestScheduler is advanced; the finally block
        // gives other tests the real schedulers back.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // "0" is evaluated first, so the last script shows whether the poll evaluated anything
            // in that tick.
            fun tick() { a.web.evaluateJavascript("0", null); clock.advanceTimeBy(500, TimeUnit.MILLISECONDS); TestHost.idle() }
            web.webViewClient.onPageFinished(a.web, url)
            // One tick more than the poll's tries.
            repeat(13) { tick() }
            assertEquals("0", web.lastEvaluatedJavascript) // 12 tries, then the poll ends
            // A later page finishing starts the poll again.
            web.webViewClient.onPageFinished(a.web, "$url&page=2")
            repeat(2) { tick() }
            assertTrue(web.lastEvaluatedJavascript.contains("_2LOah"))
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun pagesGetNoLocationAndNoPlainHttpContent() {
        val a = openFromFeed("https://example.org/a").get()
        var allowed: Boolean? = null
        shadowOf(a.web).webChromeClient.onGeolocationPermissionsShowPrompt("https://example.org",
            GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        // The prompt is answered, and answered with a denial.
        assertEquals(false, allowed)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, a.web.settings.mixedContentMode)
    }

    @Test
    fun fileChooserAnswersThePage() {
        val a = openFromFeed("https://example.org/a").get()
        val answers = mutableListOf<Array<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        val chrome = shadowOf(a.web).webChromeClient
        chrome.onShowFileChooser(a.web, ValueCallback { answers += it }, params)
        val ask = shadowOf(a).nextStartedActivityForResult
        // receiveResult matches the started intent, so the answer reaches the activity under this
        // request code.
        assertEquals(159, ask.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, ask.intent.action)
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        chrome.onShowFileChooser(a.web, ValueCallback { answers += it }, params)
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Each chooser gets exactly one answer: the picked Uri when OK, null when cancelled.
        assertEquals(2, answers.size)
        assertEquals(Uri.parse("content://files/1"), answers[0]!!.single())
        assertNull(answers[1])
    }

    @Test
    fun pageDownloadGoesToTheDownloadManager() {
        val a = openFromFeed("https://example.org/a").get()
        // The download is handed to the DownloadManager, one entry per call.
        shadowOf(a.web).downloadListener.onDownloadStart("https://example.org/app.apk", "ua", "", "application/octet-stream", 10)
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.query(DownloadManager.Query()).use {
            assertTrue(it.moveToFirst())
            assertEquals("https://example.org/app.apk", it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
            assertEquals(1, it.count)
        }
    }
}
