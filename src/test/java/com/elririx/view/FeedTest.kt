/*
 * Robolectric tests that start MainActivity with news configs fed into UMRemoteConfig, then check
 * the feed tabs, the DOPAM list's paging, ad merging and taps, and the web channel tabs. Each test
 * calls start(). It writes a fresh ANDROID_ID, saves the current values of the keys it overrides,
 * activates the test configs and launches the main screen through TestHost. After each test,
 * restore() tears the activity down and activates the saved values again. Pager pages are looked
 * up by fragment tag. Assertions read on-screen text, pending AppLog events and the intents the
 * activity starts.
 */
package com.elririx.view

import android.os.Build
import android.provider.Settings
import android.view.MotionEvent
import android.view.MotionEvent.*
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.foundation.utils.SystemUtils
import com.elririx.lib.news.box.KnewBoxes
import com.elririx.lib.news.box.NewsContentEntity
import com.elririx.lib.news.models.NewsContentModel
import com.elririx.lib.news.models.NewsProviderModel
import com.elririx.lib.news.services.dopam.DopamNewsServices
import com.elririx.lib.news.services.dopam.DopamNewsStream
import com.elririx.lib.news.services.dopam.DopamStreamRequestEntity
import com.elririx.view.component.dopamList.DopamItemModel
import com.elririx.view.component.dopamList.DopamRecycleViewLayout
import com.elririx.view.component.dopamList.DopamVideoQuickAdapter
import com.elririx.view.component.dopamList.DopamVideoQuickAdapter.DopamItemType.*
import com.elririx.view.main.MainDataModel
import com.elririx.view.ui.activity.WebDetailActivity
import com.elririx.view.ui.fragment.AppBarWebFragment
import com.elririx.view.ui.fragment.DopamVideoFragment
import com.elririx.view.ui.fragment.datamodel.DopamDataModel
import com.elririx.view.utils.NumberUtils
import com.elririx.view.utils.RouteUtils
import com.elririx.view.utils.TimeUtils
import com.elririx.webbrowser.TestHost
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.MainActivity
import com.umeng.cconfig.UMRemoteConfig
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Filter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import java.util.UUID

/** J12 news feed and J13 web channel tabs, from MainActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /** What the WebView itself (Chromium on a device) is handed of a touch. */
    @Implements(WebView::class)
    class TouchedWebView : ShadowWebView() {
        /**
         * Kept in the companion and never cleared, so it holds every action recorded since the
         * class loaded. Only j13_twoFingerTouchesReachThePage installs this shadow and reads the
         * list.
         */
        companion object { val actions = mutableListOf<Int>() }
        /**
         * Stores actionMasked, which drops the pointer-index bits, so the two-finger test can
         * compare plain ACTION_POINTER_DOWN and ACTION_POINTER_UP values.
         */
        @Filter
        override fun onTouchEvent(event: MotionEvent) { actions += event.actionMasked }
    }

    /**
     * Config JSON has four channels in this order: DOPAM "local" flagged first, a URL channel, a
     * BAIDU_CPU channel, then DOPAM "__all__" with ad-interval settings. The tab indices 0 to 3
     * used by the tests follow this order. The user-agent rule pins the Chrome version that
     * j13_webChannelTabs expects. Event tracking is on, so AppLog collects the events the tests
     * read.
     */
    private val configs = mapOf(
        "news_configs" to """{"majorProvider":"DOPAM","newsCategoryModels":[{"title":"资讯","icon":{"tag":"news"},"channels":[
            {"title":"本地","type":"DOPAM","metadata":{"keyword":"local","is_first_in_choose_fragment":"true","is_show_floating_btn":"true","web_detail_style":"WebDetailActivity"}},
            {"title":"网页","type":"URL","metadata":{"url":"https://news.example.org/live/","web_detail_style":"WebDetailActivity"}},
            {"title":"百度","type":"BAIDU_CPU","metadata":{"keyword":"1022","scid":"s1"}},
            {"title":"推荐","type":"DOPAM","metadata":{"keyword":"__all__","min_ad_interval":"2","avg_ad_interval":"5","prevent_ad_if_fetch_times_less_then":"1","web_detail_style":"WebDetailActivity"}}],
            "metadata":{"is_open_in_new_window":"true"}}],
            "metadata":{"baidu_cpu_url_pattern":"https://cpu.baidu.com/{CID}/{APPID}?scid={SCID}","baidu_cpu_appid":"app1"}}""",
        "user_agent_configs" to """{"rules":[{"hosts":["news.example.org"],"userAgent":"auto","params":[
            {"key":"Chrome","values":[{"value":"99.0.4844.88","weight":1.0}]},{"key":"NetType","values":[]}]}]}""",
        "event_tracking_configs" to """{"enabled":true,"adapters":[{"name":"volcengine"}]}""")
    /**
     * Each overridden key's value before start(), put back by restore(). A null entry is dropped
     * by activate(), so that key is not re-sent.
     */
    private var saved = emptyMap<String, String?>()
    /**
     * Null until start() runs.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * The main screen closed, as the app's screen is when it ends, so that a Snackbar still up goes with its window
     * (SnackbarManager is one per process: a stale one would hold back the next test's). Configs back as they were; the
     * tapped item cleared as the detail screen (not run here) does when it closes.
     */
    @After
    fun restore() {
        // Pause, stop, destroy is the order of a real finish. TestHost.idle then runs whatever the
        // teardown posted before the configs are switched back.
        main?.pause()?.stop()?.destroy()
        TestHost.idle()
        activate(saved)
        DopamDataModel.onDestroy()
    }

    /**
     * Hands the map to UMRemoteConfig as a fetch result and activates it, so getConfigValue
     * returns the new values. Null values are filtered out to give a map of non-null strings.
     */
    private fun activate(values: Map<String, String?>) = UMRemoteConfig.getInstance().run {
        onConfigFetched(values.filterValues { it != null }.mapValues { it.value!! })
        activeFetchConfig()
    }

    /**
     * The test configs fetched, then the app started to its main screen. Tab 0 "本地" is a channel the stand-in has nothing
     * for; "推荐" (items, so the ObjectBox dedupe) is last, so that only tests that open it create its page. The host's
     * ANDROID_ID (Robolectric leaves it unset) is a new device each time, so the stand-in's stream starts afresh.
     */
    private fun start(configs: Map<String, String> = this.configs): Pair<MainActivity, ActivityMainBinding> {
        // A UUID without dashes, cut to 16 hex characters, the length of an ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID,
            UUID.randomUUID().toString().replace("-", "").take(16))
        // setDefaults comes first, so a key not fetched yet reads from the app's XML defaults when
        // saved.
        saved = UMRemoteConfig.getInstance().run {
            setDefaults(com.elririx.webbrowser.R.xml.cloud_config_parms)
            configs.keys.associateWith { getConfigValue(it) }
        }
        activate(configs)
        // The controller is kept in main so restore() can finish the activity even when the test
        // fails.
        val a = TestHost.startMain().also { main = it }.get()
        // The first child of android.R.id.content is the data-binding root. getBinding gives null
        // for a view not inflated through data binding, hence the !!.
        return a to DataBindingUtil.getBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    /**
     * Finds a page by the tag format FragmentPagerAdapter gives its fragments,
     * android:switcher:<pager id>:<position>. A page exists only once the pager has created it.
     * The cast to T is unchecked, so a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> MainActivity.page(b: ActivityMainBinding, pos: Int) =
        supportFragmentManager.findFragmentByTag("android:switcher:${b.feedGroupLayout.id}:$pos") as T

    /**
     * The RecyclerView sits inside the DopamRecycleViewLayout and is found by R.id.recycler_view.
     */
    private fun DopamVideoFragment.list() = dataBinding.dopamRecycleViewLayout.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Polls cond through TestHost.until in 100 ms steps; what names the wait.
     */
    private fun until(what: String, cond: () -> Boolean) = TestHost.until(what, Duration.ofMillis(100), cond)

    /**
     * Depth-first text of every TextView under v, in child order; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Params of the pending AppLog events with this event name. Tests clear pendingEvents before
     * an action, so only that action's events match.
     */
    private fun events(name: String) = AppLog.pendingEvents.filter { it.getString("event") == name }.map { it.getJSONObject("params") }

    /** One page of the stand-in's stream for this device, mapped as DopamNewsStream maps it (without its store). */
    private fun page(keyword: String) = DopamNewsServices.create().stream("${TestHost.server.baseUrl()}/stream_app",
        DopamStreamRequestEntity((System.currentTimeMillis() / 1000).toString(), "推荐", keyword)).blockingFirst()

    /** The channel flagged first, here the second tab: its tab is selected and the pager shows its page. */
    @Test
    fun j12_firstChannelNotAtTabZeroOpensItsPage() {
        // The flag text exactly as written in the channel JSON, so replace can move it between
        // channels.
        val first = "\"is_first_in_choose_fragment\":\"true\""
        // Sets the flag to false on tab 0 and appends it after the URL channel's url, leaving tab
        // 1 as the only channel flagged first.
        val (_, b) = start(configs + ("news_configs" to configs.getValue("news_configs").replace(first, first.replace("true", "false"))
            .replace("\"url\":\"https://news.example.org/live/\"", "\"url\":\"https://news.example.org/live/\",$first")))
        // Both the selected tab and the pager's current item must be 1.
        assertEquals(listOf(1, 1), listOf(b.topTabBar.selectedTabPosition, b.feedGroupLayout.currentItem))
    }

    @Test
    fun j12_dopamChannelPagesFromServerMixesAdsAndOpensDetail() {
        // assumeObjectBox guards the test on ObjectBox, whose store this channel's dedupe uses.
        TestHost.assumeObjectBox()
        val (a, b) = start()
        // Empties the stored news so none of the server's items are dropped as already seen.
        KnewBoxes.boxFor<NewsContentEntity>().removeAll()
        // Selecting tab 3 creates this channel's page; idle lets the pager attach it before the
        // page is looked up.
        b.topTabBar.getTabAt(3)!!.select()
        TestHost.idle()
        val rv = a.page<DopamVideoFragment>(b, 3).list()
        val adapter = rv.adapter as DopamVideoQuickAdapter
        val noMore = a.getString(R.string.no_more_news_for_now_try_later)
        // Each poll scrolls to the last row, which makes the list ask for its next page, until the
        // no-more text is on screen.
        until("pages loaded to the end") { rv.scrollToPosition(adapter.itemCount - 1); noMore in texts(a.window.decorView) }
        // page 1 (6 items, 1st fetch: no ads), page 2 (2 items, 2nd fetch: 2 / min interval 2 = one ad), then nothing older
        assertEquals((0..7).map { "__all__-$it" } + "", adapter.data.map { it.newsId })
        assertEquals(AD_CONTAINER_VIEW, adapter.data.last().type)
        rv.scrollToPosition(0)
        TestHost.idle()
        // The channel's web_detail_style names WebDetailActivity, so the click starts it. The
        // shadow records the intent instead of launching it.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(WebDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("https://news.example.org/__all__/0.html", detail.getStringExtra(RouteUtils.BUNDLE_EXTRA_URL))
        assertEquals("__all__-0", events("enter_detail_page").last().getString("news_id"))
    }

    @Test
    fun j12_alreadyStoredItemsAreDropped() {
        TestHost.assumeObjectBox()
        start()
        KnewBoxes.boxFor<NewsContentEntity>().removeAll()
        // Stores __all__-1 under the __all__ channel before the fetch.
        NewsContentEntity.add(NewsContentModel("__all__-1", "stored", null, 0, null, NewsProviderModel.NewsProvider.DOPAM), "__all__")
        // Runs the stream directly, without any list view.
        val fresh = DopamNewsStream.streamAsObservable("推荐", "__all__").blockingFirst()
        // The server's first page is __all__-0 to -5; only the stored -1 is dropped, and the page
        // order is kept.
        assertEquals(listOf(0, 2, 3, 4, 5).map { "__all__-$it" }, fresh.map { it.newsId })
        // Fetched items are stored as well, so a later fetch would drop them too.
        assertTrue(NewsContentEntity.exists("__all__-5"))
    }

    @Test
    fun j12_tabsFromConfig_reselectRefreshes_collapsedBarShowsRefreshButton() {
        val (a, b) = start()
        // Tab texts come from each tab's custom TextView, in the config's channel order.
        assertEquals(listOf("本地", "网页", "百度", "推荐"), (0 until b.topTabBar.tabCount).map { (b.topTabBar.getTabAt(it)!!.customView as TextView).text })
        val f = a.page<DopamVideoFragment>(b, 0)
        val layout = f.dataBinding.dopamRecycleViewLayout
        // Tab 0's channel has nothing on the server, so its first refresh ends empty. Waiting for
        // inRefresh to clear keeps that refresh's events out of what follows.
        until("first refresh ends with an empty stream") { !layout.inRefresh }
        AppLog.pendingEvents.clear()
        b.topTabBar.getTabAt(0)!!.select()
        // Reselecting the current tab starts a refresh. Its flush_dopam_list event carries an
        // error because the stream is empty again.
        until("reselecting the tab refreshes") { events("flush_dopam_list").any { it.has("error") } }
        // With the app bar expanded, the floating button stays hidden even though
        // is_show_floating_btn is true.
        assertEquals(View.GONE, f.dataBinding.floatingBtn.visibility)
        // The second false turns off animation, so the collapse takes effect at once.
        b.appBarLayout.setExpanded(false, false)
        TestHost.idle()
        assertEquals(View.VISIBLE, f.dataBinding.floatingBtn.visibility)
        AppLog.pendingEvents.clear()
        f.dataBinding.floatingBtn.performClick()
        // Any flush event counts here, with or without an error.
        until("the floating button refreshes") { events("flush_dopam_list").isNotEmpty() }
        b.appBarLayout.setExpanded(true, false)
        TestHost.idle()
        assertEquals(View.GONE, f.dataBinding.floatingBtn.visibility)
    }

    @Test
    fun j12_dnsRequestBodyAndItemTypesFromImageCount() {
        val (a, _) = start()
        val server = TestHost.server
        // After reportError on the server's url, getUrlAsObservable still yields that url.
        DopamServerList.reportError(server.baseUrl())
        assertEquals(server.baseUrl(), DopamServerList.getUrlAsObservable().blockingFirst())
        // Index of the next request the server will receive, so body below is the one this fetch
        // sends.
        val sent = server.receivedStreams.size
        // The local channel has no items, so the fetch fails and the error's cause is
        // EmptyContentError.
        val error = runCatching { DopamNewsStream.streamAsObservable("本地", "local").blockingFirst() }.exceptionOrNull()
        assertTrue(error?.cause is DopamNewsStream.EmptyContentError)
        val body = server.receivedStreams[sent]
        // The count reads back from the received body as the Double 24.0. openudid must be the
        // ANDROID_ID that start() wrote.
        assertEquals(listOf("本地", "local", 24.0, "fdbrowser", Settings.Secure.getString(a.contentResolver, Settings.Secure.ANDROID_ID)),
            listOf(body["content_category"], body["content_channel"], body["count"], body["appid"], body["openudid"]))
        // min_behot_time is the send time in seconds, checked to lie within the last minute.
        assertTrue((body["min_behot_time"] as String).toLong() in (System.currentTimeMillis() / 1000 - 60)..(System.currentTimeMillis() / 1000))
        // Two successive pages for this device give 6 and then 2 items. The next line checks that
        // a third page is empty.
        val items = (page("__all__").data!! + page("__all__").data!!).map { it.toNewsContent() }
        assertNull(page("__all__").data?.takeIf { it.isNotEmpty() })
        val models = DopamItemModel.newsContentModel2DopamVideoModel(items, 1)
        // 1 image, 3, none ([]), 1, 3, no image list, video, 3
        assertEquals(listOf(IMAGE_ONE, IMAGE_THREE, IMAGE_ONE, IMAGE_ONE, IMAGE_THREE, TEXT, VIDEO, IMAGE_THREE), models.map { it.type })
        with(models[0]) {
            // Fields of the first item as mapped from the server's JSON, with read_count 35 and
            // time in seconds.
            assertEquals(listOf("__all__-0", "城市公园春季花展开幕", "晨报", 35L, "https://news.example.org/__all__/0.html", 1765000000L, listOf("news", "__HOT__")),
                listOf(newsId, title, source, read_count, detailUrl, time, tags))
            assertEquals(listOf("https://img.example.org/__all__/0-0.jpg"), imageUrls)
        }
    }

    @Test
    fun j12_adIntervalRules_rowsTaps_loadMoreEmptyAndServerDown() {
        val (a, b) = start()
        val f = a.page<DopamVideoFragment>(b, 0)
        val layout = f.dataBinding.dopamRecycleViewLayout
        until("first refresh ends") { !layout.inRefresh }
        // The same eight items as the __all__ channel's two pages, mapped to list models.
        val news = DopamItemModel.newsContentModel2DopamVideoModel((page("__all__").data!! + page("__all__").data!!).map { it.toNewsContent() }, 1)
        // mergeAd is private, so it is called through reflection.
        val mergeAd = DopamRecycleViewLayout::class.java.getDeclaredMethod("mergeAd", List::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        fun merge(list: List<DopamItemModel>, prevent: Int, min: Int, avg: Int): List<DopamItemModel> {
            TestHost.idle()
            layout.preventAdIfFetchTimesLessThen = prevent; layout.minAdInterval = min; layout.avgAdInterval = avg
            return mergeAd.invoke(layout, list) as List<DopamItemModel>
        }
        // n for a news row and A for a row with advertising, so a merged list reads as a short
        // string.
        fun List<DopamItemModel>.shape() = joinToString("") { if (it.advertising != null) "A" else "n" }
        // this is the list's 1st fetch: no ads up to the configured fetch count
        assertEquals("nnnnnnnn", merge(news, 1, 3, 3).shape())
        // index reset to 0 so the next count starts fresh.
        layout.index = 0
        // With min 3 and avg 3, an ad follows every third news item: nnn A nnn A nn.
        assertEquals("nnnAnnnAnn", merge(news, 0, 3, 3).shape())
        // the cadence carries over to the next batch; a batch smaller than the min interval gets none
        assertEquals("nAn", merge(news.take(2), 0, 2, 3).shape())
        assertEquals("nn", merge(news.take(2), 0, 3, 3).shape())
        layout.index = 0
        // budget left after the loop adds one ad at the end only
        val rows = merge(news, 0, 2, 5)
        // The two ads sit at rows 5 and 9. Row 5 is the ad tapped below, and row 7 holds news item
        // 6.
        assertEquals("nnnnnAnnnA", rows.shape())

        val rv = f.list()
        val adapter = rv.adapter as DopamVideoQuickAdapter
        // Puts the merged rows straight into the adapter, with no fetch.
        adapter.setList(rows)
        TestHost.idle()
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val title = row.findViewById<TextView>(R.id.tv_title)
        // Row 0 shows the title, the source and the relative time TimeUtils computes for that row.
        assertTrue(texts(row).containsAll(listOf("城市公园春季花展开幕", "晨报", TimeUtils.fromNow(rows[0]))))
        assertEquals(a.getColor(R.color.textColorPrimary), title.currentTextColor)
        AppLog.pendingEvents.clear()
        row.performClick()
        TestHost.idle()
        // Tapping a row turns its title to the has-read color.
        assertEquals(a.getColor(R.color.colorNewsHasRead), title.currentTextColor)
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(WebDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("https://news.example.org/__all__/0.html", detail.getStringExtra(RouteUtils.BUNDLE_EXTRA_URL))
        // single() holds because pendingEvents was cleared just before the tap.
        assertEquals("__all__-0", events("enter_detail_page").single().getString("news_id"))
        rv.scrollToPosition(7)
        TestHost.idle()
        // Row 7 is news item 6, the VIDEO item, since the ad at row 5 shifts it by one. Its view
        // count of 7235 is shown through NumberUtils.abbreviate.
        assertTrue(a.getString(R.string.watching_times, NumberUtils.abbreviate(7235)) in texts(rv.findViewHolderForAdapterPosition(7)!!.itemView))
        rv.scrollToPosition(5)
        TestHost.idle()
        AppLog.pendingEvents.clear()
        // Row 5 is the first ad: the tap logs an ad event named clicked and starts no activity.
        rv.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        TestHost.idle()
        assertTrue(events("ad").any { it.getString("eventName") == "clicked" })
        assertNull(shadowOf(a).nextStartedActivity)
        // this channel's stream has nothing: scrolling to the end loads more and says so; the server down, a retry fails
        rv.scrollToPosition(adapter.itemCount - 1)
        until("no more news") { a.getString(R.string.no_more_news_for_now_try_later) in texts(a.window.decorView) }
        // With the server down, tapping the last row, which sits after the news, asks again and
        // the failure text appears.
        TestHost.serverDown {
            rv.scrollToPosition(adapter.itemCount - 1)
            TestHost.idle()
            rv.findViewHolderForAdapterPosition(adapter.itemCount - 1)!!.itemView.performClick()
            until("fetch failed") { a.getString(R.string.fetch_news_list_failed) in texts(a.window.decorView) }
        }
        // Neither load added rows, so the adapter still holds exactly the merged rows.
        assertEquals(rows, adapter.data)
    }

    @Test
    fun j13_webChannelTabs() {
        val (a, b) = start()
        val web = a.page<AppBarWebFragment>(b, 1)
        val wv = web.dataBinding.normalWebView
        val base = "https://news.example.org/live/"
        // The URL channel's page loads its configured url once created.
        assertEquals(base, shadowOf(wv).lastLoadedUrl)
        // The expected user agent is the WebView's default form, with the rule's Chrome version
        // and the connection status name as NetType.
        assertEquals("Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID}; wv) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/99.0.4844.88 NetType/${SystemUtils.connectivityStatusName(a)}",
            wv.settings.userAgentString)
        // Selecting tab 1 lets the pager create page 2, the BAIDU_CPU channel, next to it.
        b.topTabBar.getTabAt(1)!!.select()
        TestHost.idle()
        val cpuUrl = shadowOf(a.page<AppBarWebFragment>(b, 2).dataBinding.normalWebView).lastLoadedUrl
        // {CID}, {APPID} and {SCID} are filled from keyword 1022, baidu_cpu_appid and scid, and
        // more query parameters follow the &.
        assertTrue(cpuUrl, cpuUrl.startsWith("https://cpu.baidu.com/1022/app1?scid=s1&"))
        // MainDataModel holds the same built url for channel 2.
        assertEquals(cpuUrl, MainDataModel.realChannelModel(2).url)
        val client = shadowOf(wv).webViewClient
        // A url outside the channel's base url is taken over (true) and opened in
        // WebDetailActivity.
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://news.example.org/a/1.html"))
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(WebDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("https://news.example.org/a/1.html", detail.getStringExtra(RouteUtils.BUNDLE_EXTRA_URL))
        // A url under the base url stays in the tab's WebView (false), and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(wv, "$base?p=2"))
        assertNull(shadowOf(a).nextStartedActivity)
        // Two history entries give the WebView somewhere to go back to; onBackPress returns true
        // because it went back.
        shadowOf(wv).pushEntryToHistory(base)
        shadowOf(wv).pushEntryToHistory("$base?p=2")
        assertTrue(web.onBackPress())
        assertEquals(base, wv.url)
        wv.loadUrl("$base?p=3")
        // reFlush reloads the channel's base url, not the page currently shown.
        web.reFlush()
        assertEquals(base, shadowOf(wv).lastLoadedUrl)
        wv.scrollTo(0, 300)
        assertEquals(300, wv.scrollY)
        (b.includeFooter.root as ViewGroup).getChildAt(2).performClick()
        TestHost.idle()
        // The third footer button scrolls the web page back to the top.
        assertEquals(0, wv.scrollY)
    }

    @Test
    fun j13_pageBackInThePagerKeepsItsState_pageNeverShownCloses() {
        val (a, b) = start()
        val web = a.page<AppBarWebFragment>(b, 1)
        val wv = web.dataBinding.normalWebView
        wv.loadUrl("https://news.example.org/live/?p=2")
        // what the pager does with a page that leaves its range and comes back
        a.supportFragmentManager.beginTransaction().detach(web).commitNow()
        a.supportFragmentManager.beginTransaction().attach(web).commitNow()
        // Detach and attach keep the WebView and its last url; the base url is not reloaded.
        assertEquals("https://news.example.org/live/?p=2", shadowOf(wv).lastLoadedUrl)
        val never = AppBarWebFragment.create(1, 110)
        // Capped at CREATED, this fragment never creates its view, and removing it must still
        // succeed.
        a.supportFragmentManager.beginTransaction().add(never, null).setMaxLifecycle(never, Lifecycle.State.CREATED).commitNow()
        a.supportFragmentManager.beginTransaction().remove(never).commitNow()
        // No view was ever made for the page that was never shown.
        assertNull(never.view)
    }

    @Test
    fun j13_dragsOnTheWebTabMoveTheAppBarOnce() {
        val (a, b) = start()
        b.feedGroupLayout.setCurrentItem(1, false)
        TestHost.idle(1)
        val wv = a.page<AppBarWebFragment>(b, 1).dataBinding.normalWebView
        val bar = b.appBarLayout
        // The WebView's y in the window, which shifts as the app bar moves, so each drag turns
        // window y into view y again.
        fun top() = IntArray(2).also { wv.getLocationInWindow(it) }[1]
        // the finger at y in the window, in the web view's coordinates as its parents hand it on (straight to onTouchEvent:
        // Chromium, which takes every touch, is not here)
        fun drag(action: Int, y: Float) = wv.onTouchEvent(obtain(0, 0, action, 100f, y - top(), 0))
        // The finger starts 100 px below the WebView's top.
        val y0 = top() + 100f
        drag(ACTION_DOWN, y0)
        drag(ACTION_MOVE, y0 - 50) // up on a page at its top: the bar goes up by as much, once
        assertEquals(-50, bar.top)
        drag(ACTION_MOVE, y0 - 30) // down: the bar comes back by as much
        assertEquals(-30, bar.top)
        // A further 10 px down moves the bar by exactly 10, so it tracks each move rather than the
        // first one.
        drag(ACTION_MOVE, y0 - 20)
        assertEquals(-20, bar.top)
        drag(ACTION_UP, y0 - 20)
    }

    @Test
    @Config(shadows = [TouchedWebView::class])
    fun j13_twoFingerTouchesReachThePage() {
        val (a, b) = start()
        val wv = a.page<AppBarWebFragment>(b, 1).dataBinding.normalWebView
        // Two pointers, with ids 0 and 1.
        val fingers = arrayOf(PointerProperties().apply { id = 0 }, PointerProperties().apply { id = 1 })
        // The action carries pointer index 1 in its index bits, as for a second finger going down
        // or up. The trailing arguments are meta state, button state, x and y precision, device
        // id, edge flags, source and flags.
        fun two(action: Int) = wv.onTouchEvent(obtain(0, 0, action or (1 shl ACTION_POINTER_INDEX_SHIFT), 2, fingers,
            arrayOf(PointerCoords().apply { x = 50f; y = 100f }, PointerCoords().apply { x = 150f; y = 200f }), 0, 0, 1f, 1f, 0, 0, 0, 0))
        two(ACTION_POINTER_DOWN)
        two(ACTION_POINTER_UP)
        // Both events reach the WebView's own onTouchEvent, recorded in order by the shadow.
        assertEquals(listOf(ACTION_POINTER_DOWN, ACTION_POINTER_UP), TouchedWebView.actions)
    }
}
