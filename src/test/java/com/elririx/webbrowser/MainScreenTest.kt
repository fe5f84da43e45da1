/*
 * Drives MainActivity under Robolectric as a user would and checks what each action leaves behind.
 * Each test first calls start, which activates remote configs, launches the screen through
 * TestHost and takes the data binding from the content view. The test then types, taps views by
 * their shown text and fires WebView client callbacks. It checks the shadow WebView's loaded URL,
 * view states, toasts, started intents and queued AppLog events. start sets `a` and `b`, and the
 * web, home, loaded and popupRows getters read through `b` on every use, so after a tab switch
 * they follow the current tab.
 */
package com.elririx.webbrowser

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import com.bytedance.applog.AppLog
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.news.NewsProvider
import com.elririx.lib.volcengine.VolcengineSdk
import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.view.utils.RouteUtils
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.ui.activity.BookMarkListActivity
import com.elririx.webbrowser.ui.activity.DebugActivity
import com.elririx.webbrowser.ui.activity.DownloadListActivity
import com.elririx.webbrowser.ui.activity.FeedBackActivity
import com.elririx.webbrowser.ui.activity.HistoryListActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.umeng.cconfig.UMRemoteConfig
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Issue 6: the main browser screen (J5-J8) and the debug screen (J20), used from MainActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /** One feed channel the server stand-in has nothing for, so the feed never opens its ObjectBox store (arm64). */
    private val news = """{"majorProvider":"DOPAM","newsCategoryModels":[{"title":"资讯","icon":{"tag":"news"},"channels":[
        {"title":"本地","type":"DOPAM","metadata":{"keyword":"local","is_first_in_choose_fragment":"true","web_detail_style":"WebDetailActivity"}}],
        "metadata":{}}],"metadata":{"baidu_cpu_appid":"app-main"}}"""
    /**
     * JUnit builds one instance per test, so this is read before that test's start activates
     * anything and holds the values active beforehand. A key with no value maps to null and is
     * filtered out again by restoreConfigs.
     */
    private val saved = listOf("news_configs", "app_settings_configs").associateWith { UMRemoteConfig.getInstance().getConfigValue(it) }
    /**
     * Set only by start; reading either before start throws because they are lateinit.
     */
    private lateinit var a: MainActivity
    private lateinit var b: ActivityMainBinding
    /**
     * A getter, not a stored value: it reads the view model on every use, so it returns the
     * current tab's WebView after tabs are created, switched or deleted.
     */
    private val web get() = b.webViewModel!!.normalWebViewUtil.normalWebView
    /**
     * True while the home page is shown instead of a web page; search picks its input box from
     * this.
     */
    private val home get() = b.mainViewModel!!.isHomePage.get()
    /**
     * The last URL the shadow WebView was asked to load, or null before any load; j20 relies on
     * that null.
     */
    private val loaded get() = shadowOf(web).lastLoadedUrl
    /**
     * Only valid while the tag popup exists; once the popup is dismissed and set to null, the !!
     * throws.
     */
    private val popupRows get() = b.operateViewModel!!.tagsPopWindow!!.contentView.findViewById<ViewGroup>(R.id.ll_tag_root)
    /**
     * A and B start with http, so a search for either loads the text as typed (see j5) rather than
     * through the search template.
     */
    private val A = "http://127.0.0.1:1/a"
    private val B = "http://127.0.0.1:1/b"

    /**
     * Hands the values over as a fetch result and then activates them, in that order, before the
     * activity reads them at start.
     */
    private fun activate(values: Map<String, String>) = UMRemoteConfig.getInstance().run { onConfigFetched(values); activeFetchConfig() }

    /**
     * Runs after every test so one test's configs do not leak into the next; nulls are dropped
     * because the map passed on must hold non-null strings.
     */
    @After
    fun restoreConfigs() = activate(saved.filterValues { it != null }.mapValues { it.value!! })

    /**
     * The news config is always set first; a pair passed in with the same key replaces it, since
     * Map plus a pair keeps the later value.
     */
    private fun start(vararg configs: Pair<String, String>) {
        activate(mapOf("news_configs" to news) + configs)
        a = TestHost.startMain().get()
        // getBinding returns null for a view not inflated through data binding, so the !! fails at
        // once if the layout changes.
        b = DataBindingUtil.getBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Clears events logged during launch, so counts start at zero for the test; j5 expects
        // exactly one click_search_button after a single focus.
        AppLog.pendingEvents.clear()
    }

    /**
     * Depth first: the view itself, then each child's whole subtree in child order.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())
    /**
     * Needs an exact text match and isShown, so a button that exists but is gone or sits under a
     * hidden parent does not match; returns null when nothing matches.
     */
    private fun View.shown(text: String) = views().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
    /**
     * Root views of all attached windows, read by reflection from WindowManagerGlobal's mViews
     * list. The list is kept in the order windows were added, so tap walks it reversed to find the
     * newest popup or dialog first and throws if no window shows the text.
     */
    private fun windows(): List<View> = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")

    /** Taps the shown view with this text in the topmost window (popups and dialogs lie over the activity). */
    private fun tap(text: String) = windows().reversed().firstNotNullOf { it.shown(text) }.performClick().also { TestHost.idle() }
    /**
     * footer(3) is a TextView whose text is the tab count; the enabled state of footer(0) and
     * footer(1) shows whether back and forward are available.
     */
    private fun footer(i: Int) = (b.includeFooter.root as ViewGroup).getChildAt(i) // back, forward, home, tabs, menu
    /**
     * Idles after the click so posted work such as navigation or popup changes finishes before the
     * next assertion.
     */
    private fun click(v: View) = v.performClick().also { TestHost.idle() }
    /**
     * Calls onBackPressed directly, which is the path MainActivity's back handling goes through in
     * these tests.
     */
    private fun back() = a.onBackPressed().also { TestHost.idle() }
    /**
     * Each call removes and returns the oldest started intent not yet read, or null when there is
     * none.
     */
    private fun next() = shadowOf(a).nextStartedActivity
    /**
     * Returns the params object of each queued event with this name, in the order the events were
     * logged.
     */
    private fun events(name: String) = AppLog.pendingEvents.filter { it.getString("event") == name }.map { it.getJSONObject("params") }
    /**
     * The casts assume an ImageView holding a BitmapDrawable; any other view or drawable throws
     * ClassCastException.
     */
    private fun bitmap(v: View) = ((v as ImageView).drawable as BitmapDrawable).bitmap
    /**
     * Renders the resource to a bitmap so that sameAs can compare pixels with what an ImageView
     * shows.
     */
    private fun res(id: Int) = AppCompatResources.getDrawable(a, id)!!.toBitmap()

    /** Types into the search box of the current mode and presses the IME search action. */
    private fun search(text: String) {
        // On the home page the box is in includeSearch; on a web page it is the top bar's box.
        val ed = if (home) b.includeSearch.edSearch else b.includeBrowserTop.edSearch
        // Focus comes first, as a user would tap; j5 shows that focusing the home box alone shows
        // the mask and logs an event.
        ed.requestFocus()
        ed.setText(text)
        // Fires the IME search action, which goes to the box's editor action listener as the
        // keyboard's search key would.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    /** A search loads about:blank at once and its target after a 200 ms Rx timer (real time). */
    private fun settle() = repeat(50) { Thread.sleep(100); TestHost.idle(); if (loaded != "about:blank") return }

    /** What the WebView reports for a page: start, visited (then its history entry), title and icon. The finish is left to the caller. */
    private fun page(url: String, title: String, icon: Bitmap? = null) {
        // onPageStarted comes before the visited callback, as on a device.
        shadowOf(web).webViewClient.run { onPageStarted(web, url, null); doUpdateVisitedHistory(web, url, false) }
        // The entry is pushed after the visited callback: in j6 the two entries pushed before
        // page(A) are gone afterwards and only A remains, so the history clearing seen there does
        // not drop the new page.
        shadowOf(web).pushEntryToHistory(url)
        // Goes through the chrome client the app installed; the !! fails if the app has set none.
        web.webChromeClient!!.onReceivedTitle(web, title)
        // Without an icon the top bar falls back to ic_icon_safety, as j6 checks for page B.
        icon?.let { web.webChromeClient!!.onReceivedIcon(web, it) }
        TestHost.idle()
    }

    @Test
    fun j5_homeSearchBox_maskButtonsCancel_sixSiteTabs() {
        start()
        val ed = b.includeSearch.edSearch
        ed.requestFocus()
        TestHost.idle()
        // Focusing alone shows the mask behind the box and logs one click_search_button event.
        assertEquals(View.VISIBLE, b.backgroundEdit.visibility)
        assertEquals(1, events("click_search_button").size)
        // The search button only appears once the box holds text.
        assertNull("no search button for an empty box", b.includeSearch.root.shown("搜索"))
        ed.setText("abc")
        TestHost.idle()
        assertEquals("abc", b.searchViewModel!!.searchStr)
        assertNotNull(b.includeSearch.root.shown("搜索"))
        // Cancel clears the text, drops focus and hides the mask; tapping the mask below does the
        // same.
        click(b.includeSearch.root.shown("取消")!!)
        assertEquals(listOf("", false, View.GONE), listOf(ed.text.toString(), ed.hasFocus(), b.backgroundEdit.visibility))
        ed.requestFocus()
        ed.setText("abc")
        TestHost.idle()
        click(b.backgroundEdit)
        assertEquals(listOf("", false, View.GONE), listOf(ed.text.toString(), ed.hasFocus(), b.backgroundEdit.visibility))
        val tabs = b.extraTabBar
        // For each site tab: click it, wait for the load, record the tab text with the loaded URL,
        // then press home (footer 2) so the next tab starts from the home page.
        val sites = (0 until tabs.tabCount).map { i ->
            click(tabs.getTabAt(i)!!.view)
            settle()
            assertFalse(home)
            (tabs.getTabAt(i)!!.text.toString() to loaded).also { click(footer(2)); assertTrue(home) }
        }
        assertEquals(listOf("人民网" to "http://m.people.cn/", "新华网" to "http://www.xinhuanet.com/", "央视网" to "https://www.cctv.com/",
            "网信网" to "http://wap.cac.gov.cn", "中国网" to "http://m.china.com.cn", "光明网" to "http://m.gmw.cn"), sites)
        // One click_ming_railway_station event per tab, with its name equal to the tab text, in
        // click order.
        assertEquals(sites.map { it.first }, events("click_ming_railway_station").map { it.getString("name") })
    }

    @Test
    fun j5_httpLoadsAsIs_wordsLoadSearchTemplateEncoded_fromBothBoxes() {
        start()
        b.includeSearch.edSearch.setText(A)
        TestHost.idle()
        // Taps the search button instead of using the IME action; at once only about:blank is
        // loaded, and the target follows after settle.
        click(b.includeSearch.root.shown("搜索")!!)
        assertEquals("about:blank", loaded)
        settle()
        assertEquals(A, loaded)
        assertFalse(home)
        // Now in browser mode, so search uses the top bar's box.
        search("hello 世界&")
        // Words go into the default template form-encoded: "hello 世界&" becomes
        // hello+%E4%B8%96%E7%95%8C%26 (space to +, each UTF-8 byte percent-encoded, & to %26).
        assertEquals("https://m.baidu.com/s?from=BAIDU_FROM_ID&word=hello+%E4%B8%96%E7%95%8C%26", loaded)
        // search_finish records "url" when the input was a URL and the raw words otherwise.
        assertEquals(listOf("url", "hello 世界&"), events("search_finish").map { it.getString("keyword") })
    }

    @Test
    fun j5_j8_searchTemplateAndFeedbackUrlFromAppSettings_aboutUrlBuiltIn() {
        // The configured template's @{keyWords} is replaced by the encoded words, so "a b" gives
        // wd=a+b; feed_back_url sets the target of the feedback item.
        start("app_settings_configs" to """{"metadata":{"search_baidu_url":"http://127.0.0.1:1/s?wd=@{keyWords}","feed_back_url":"http://127.0.0.1:1/fb"}}""")
        search("a b")
        assertEquals("http://127.0.0.1:1/s?wd=a+b", loaded)
        // For each item: open the menu, tap the item, then read the class and URL extra of the
        // intent it started. Both go to FeedBackActivity; only the feedback URL comes from the
        // config, and the about URL is fixed in the app.
        val opened = listOf("意见反馈", "关于").map { tap("菜单"); tap(it); next().let { i -> i.component!!.className to i.getStringExtra(RouteUtils.BUNDLE_EXTRA_URL) } }
        assertEquals(listOf(FeedBackActivity::class.java.name to "http://127.0.0.1:1/fb",
            FeedBackActivity::class.java.name to "https://support.qq.com/embed/phone/PRODUCT_ID/faqs-list/FAQ_LIST_ID"), opened)
    }

    /** Runs here without page finishes: on arm64 onPageFinished throws at its history save (ObjectBox), see the next test. */
    @Test
    fun j6_topBarTitleFaviconEditReload_historyClearedAfterSearch_footerBackForwardHome() {
        start()
        search(A)
        // Adds two entries and reports about:blank as visited; the list still holds both at this
        // point.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:1/before")
        shadowOf(web).pushEntryToHistory("about:blank")
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, "about:blank", false)
        assertEquals(2, web.copyBackForwardList().size)
        val icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00FF00.toInt()) }
        page(A, "Page A", icon)
        // After page(A) the back-forward list holds only A.
        assertEquals(listOf(A), (0 until web.copyBackForwardList().size).map { web.copyBackForwardList().getItemAtIndex(it).url })
        val top = b.includeBrowserTop
        assertEquals("Page A", top.edSearch.hint)
        // assertSame: the first child of the top bar shows the very bitmap received, not a copy.
        assertSame(icon, bitmap((top.root as ViewGroup).getChildAt(0)))
        page(B, "Page B")
        assertEquals("Page B", top.edSearch.hint)
        assertTrue(bitmap((top.root as ViewGroup).getChildAt(0)).sameAs(res(R.drawable.ic_icon_safety)))
        top.edSearch.requestFocus()
        TestHost.idle()
        // Focusing the top box fills it with the current URL, selects all of it (0 to B.length)
        // and shows the top mask.
        assertEquals(listOf(B, 0, B.length, View.VISIBLE), listOf(top.edSearch.text.toString(), top.edSearch.selectionStart, top.edSearch.selectionEnd, b.backgroundTopEdit.visibility))
        click(b.backgroundTopEdit)
        assertEquals("" to View.GONE, top.edSearch.text.toString() to b.backgroundTopEdit.visibility)
        click(top.root.shown("刷新")!!)
        assertEquals(1, shadowOf(web).reloadInvocations)
        // Back and then forward walk between A and B; forward is enabled only while a page lies
        // ahead.
        click(footer(0))
        assertEquals(listOf(A, false, true, true), listOf(web.url, home, footer(0).isEnabled, footer(1).isEnabled))
        click(footer(1))
        assertEquals(listOf(B, false, true, false), listOf(web.url, home, footer(0).isEnabled, footer(1).isEnabled))
        // Home returns to the home page, disables both buttons and empties the WebView's history.
        click(footer(2))
        assertEquals(listOf(true, false, false, 0), listOf(home, footer(0).isEnabled, footer(1).isEnabled, web.copyBackForwardList().size))
        assertEquals(listOf(1, 1, 1), listOf("click_go_back_button", "click_go_forward_button", "click_go_home_button").map { events(it).size })
    }

    @Test
    fun j6_j8_pageFinishSavesHistoryAndEnablesBack_bookmarkDialogSaves() {
        // This test needs onPageFinished to complete its history save, so it is guarded by
        // TestHost.assumeObjectBox.
        TestHost.assumeObjectBox()
        start()
        search(A)
        page(A, "Page A")
        shadowOf(web).webViewClient.onPageFinished(web, A)
        TestHost.idle()
        // queryHistoryDesc lists entries newest first, so first() is this page.
        assertEquals("Page A" to A, BoxModel.queryHistoryDesc().first().let { it.historyTitle to it.historyUrl })
        assertEquals(true to false, footer(0).isEnabled to footer(1).isEnabled)
        tap("菜单")
        tap("添加书签")
        val dialog = ShadowDialog.getLatestDialog()
        // The destructuring assumes the dialog's first EditText is the title and the second the
        // URL.
        val (title, url) = dialog.window!!.decorView.views().filterIsInstance<EditText>()
        assertEquals(web.title to A, title.text.toString() to url.text.toString())
        title.setText("Mine")
        // Confirming closes the dialog and stores the edited title with the page URL.
        tap("确定")
        assertFalse(dialog.isShowing)
        assertEquals("Mine" to A, BoxModel.queryBookMarkDesc().first().let { it.bookMarkTitle to it.bookMarkUrl })
    }

    @Test
    fun back_searchMask_tagPopup_webHistory_home_otherTab_thenTwoPressesWithin2sExit() {
        start()
        b.includeSearch.edSearch.requestFocus()
        TestHost.idle()
        // The first back only clears the focused search mask.
        back()
        assertEquals(View.GONE to false, b.backgroundEdit.visibility to b.includeSearch.edSearch.hasFocus())
        click(footer(3))
        tap("新建")
        search(A)
        click(footer(3))
        // With the popup open and two tabs, back deletes the current tab but leaves the popup
        // showing.
        back()
        assertEquals("popup open, two tabs: the current tab is deleted", listOf(1, true, true), listOf(b.webViewModel!!.getTagNum(), home, b.operateViewModel!!.tagsPopWindow!!.isShowing))
        // With one tab left, back dismisses the popup and clears the reference to it.
        back()
        assertNull("popup open, one tab: it is hidden", b.operateViewModel!!.tagsPopWindow)
        click(footer(3))
        tap("新建")
        search(A)
        page(A, "A")
        page(B, "B")
        // Back on a web page goes back in the WebView's history first.
        back()
        assertEquals(A to false, web.url to home)
        // On the tab's first page, back goes to the home page and keeps the tab; the next back on
        // the home page deletes that tab.
        back()
        assertEquals(2 to true, b.webViewModel!!.getTagNum() to home)
        back()
        assertEquals(1 to true, b.webViewModel!!.getTagNum() to home)
        val toasts = ShadowToast.shownToastCount()
        // With one tab on the home page, the first back only shows the exit toast.
        back()
        assertEquals(a.getString(R.string.press_back_again_to_exit) to false, ShadowToast.getTextOfLatestToast() to a.isFinishing)
        Thread.sleep(2100) // MainActivity reads System.currentTimeMillis (app code: real time)
        // More than 2 s later the press counts as a first press again: a second toast and no exit.
        back()
        assertEquals(toasts + 2 to false, ShadowToast.shownToastCount() to a.isFinishing)
        // A second press within 2 s finishes the activity.
        back()
        assertTrue(a.isFinishing)
    }

    @Test
    fun j7_tagPopupListsTabs_newSelectDelete_lastTabResetToHome() {
        start()
        search(A)
        page(A, "Page A")
        // Holds the first tab's WebView so that later switches can be checked by identity.
        val tab1 = web
        click(footer(3))
        tap("新建")
        // A new tab starts on the home page and the footer label shows the new count.
        assertEquals("2" to true, (footer(3) as TextView).text.toString() to home)
        click(footer(3))
        fun rows() = (0 until popupRows.childCount).map { popupRows.getChildAt(it) as ViewGroup }
        // The current tab's row (the new home tab) uses the second text color; the other row uses
        // the first.
        assertEquals(listOf(tab1.title to 0xFF333333.toInt(), "主页" to 0xFF1871ED.toInt()),
            rows().map { (it.getChildAt(1) as TextView).run { text.toString() to currentTextColor } })
        // Web tabs show the link icon and the home tab the home icon; only the current row gets
        // the selected delete icon.
        assertEquals(listOf(true to true, true to true), rows().zip(listOf(R.drawable.ic_icon_link to R.drawable.ic_icon_dele_tag, R.drawable.ic_icon_home to R.drawable.ic_icon_dele_tag_select))
            .map { (row, ids) -> bitmap(row.getChildAt(0)).sameAs(res(ids.first)) to bitmap(row.getChildAt(2)).sameAs(res(ids.second)) })
        // Tapping a row switches to that tab's WebView, leaves the home page and closes the popup.
        click(rows()[0])
        assertEquals(listOf(tab1, false, false), listOf(web, home, b.operateViewModel!!.tagDialogIsShow.get()))
        val icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        web.webChromeClient!!.onReceivedIcon(web, icon)
        click(footer(3))
        // An icon received while tab1 is current appears in its popup row.
        assertSame(icon, bitmap(rows()[0].getChildAt(0)))
        click(rows()[1].getChildAt(2))
        // Deleting the home tab leaves one row open in the popup, with tab1 still current.
        assertEquals(listOf(1, "1", tab1, false), listOf(rows().size, (footer(3) as TextView).text.toString(), web, home))
        click(rows()[0].getChildAt(2))
        // Deleting the last tab does not remove it: tab1 stays with the count at 1, the screen
        // resets to home and the popup is cleared.
        assertEquals(listOf(1, tab1, true, null), listOf(b.webViewModel!!.getTagNum(), web, home, b.operateViewModel!!.tagsPopWindow))
    }

    @Test
    fun j7_newTabStopsAtSixWithToast() {
        start()
        // From one tab, five additions reach six; the sixth attempt is refused and shows the
        // toast.
        repeat(6) { click(footer(3)); tap("新建") }
        assertEquals(6 to "6", b.webViewModel!!.getTagNum() to (footer(3) as TextView).text.toString())
        assertEquals("最多6个标签", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j8_operateMenu_bookmarkDialogFilled_screens_refresh_exit() {
        start()
        search(A)
        page(A, "Page A")
        tap("菜单")
        // Opening the menu logs click_operate_button once.
        assertEquals(1, events("click_operate_button").size)
        tap("添加书签")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(web.title, A), dialog.window!!.decorView.views().filterIsInstance<EditText>().map { it.text.toString() })
        // Cancel closes the dialog.
        tap("取消")
        assertFalse(dialog.isShowing)
        // Each item starts its own list screen, read from the next started intent.
        val screens = listOf("书签", "历史", "下载").map { tap("菜单"); tap(it); next().component!!.className }
        assertEquals(listOf(BookMarkListActivity::class.java.name, HistoryListActivity::class.java.name, DownloadListActivity::class.java.name), screens)
        tap("菜单")
        tap("刷新")
        assertEquals(1, shadowOf(web).reloadInvocations)
        // With no active network, refresh shows the toast and does not reload, so the count stays
        // 1.
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap("菜单")
        tap("刷新")
        assertEquals("网络存在问题,请检查网络" to 1, ShadowToast.getTextOfLatestToast() to shadowOf(web).reloadInvocations)
        tap("菜单")
        tap("退出")
        assertTrue(a.isFinishing)
    }

    @Test
    fun j20_gotodebugOpensDebugScreenWithVersionChannelIdsConfigs() {
        start()
        search("gotodebug")
        // Nothing is loaded, not even about:blank, so settle stops after its first 100 ms wait
        // because null differs from "about:blank".
        assertNull("no search", loaded)
        val intent = next()
        assertEquals(DebugActivity::class.java.name, intent.component!!.className)
        // The captured intent is passed on, so DebugActivity starts as the app would start it.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        // Keeps only the "label: value" lines, in view order.
        val texts = debug.window.decorView.views().filterIsInstance<TextView>().map { it.text.toString() }.filter { ": " in it }
        // The last line comes from the metadata of the news config defined in this class.
        assertEquals(listOf("versionCode: 1597", "channel: ${Channel.value}", "oaid: ${UniqueIds.oaid}", "imei: ${UniqueIds.imei}",
            "uuid: ${UniqueIds.uuid}", "city: ${Location.value.city}", "ssid: ${VolcengineSdk.getSSid()}", """umeng test device: {"device_id":"","mac":""}""",
            "umeng settings version: 1", "news configs: ${JsonUtils.serialize(NewsProvider.model)}",
            "app settings: ${JsonUtils.serialize(AppSettingsProvider.getModel())}", "dopam server: ${if (Channel.isRelease) "正式环境" else "测试环境"}", "baidu cpu app id: app-main"), texts)
        // Index 9 is the news line and index 10 the app settings line; each must carry a known key
        // from its model.
        assertTrue(texts[9].contains("\"keyword\":\"local\"") && texts[10].contains("search_baidu_url"))
    }
}
