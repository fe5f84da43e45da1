/*
 * Robolectric tests for the bookmark, history and download list screens, plus the download status
 * text and the web view's download hook. The bookmark and history screens are opened as a user
 * would. Footer button 4 shows the menu, TestHost.click picks the item by its text, and the intent
 * MainActivity starts is built into a real activity. Rows are read as their TextView texts and
 * driven through the operate popup; results are checked on screen, in the store through BoxModel,
 * on the clipboard and in intents handed back to MainActivity. Downloads fetch from a local
 * HttpServer whose held flag pauses each response after its first 4 KB.
 */
package com.elririx.webbrowser

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elririx.lib.foundation.utils.ObjectBoxUtils
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.BookMarkBox
import com.elririx.webbrowser.objectbox.DownloadBox
import com.elririx.webbrowser.objectbox.HistoryBox
import com.elririx.webbrowser.ui.activity.BookMarkListActivity
import com.elririx.webbrowser.ui.activity.DownloadListActivity
import com.elririx.webbrowser.ui.activity.HistoryListActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.liulishuo.okdownload.StatusUtil
import com.sun.net.httpserver.HttpServer
import com.umeng.cconfig.UMRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors

/** J9-J11: the bookmark, history and download screens, opened from the main menu (downloads with a "url" extra). */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun s(id: Int) = app.getString(id)

    /** A file on this machine, with ranges as file servers have. While held, a response stops after its first 4 KB, so that a download runs until the test lets it go on. */
    private val size = 64 * 1024
    /**
     * Volatile because server threads read it while the test thread sets it. It is set back to
     * true for the last part of j11.
     */
    @Volatile private var held = true
    /**
     * Port 0 takes a free port, read back for fileUrl. The server is created and started with each
     * test instance.
     */
    private val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/doc.txt") { ex ->
            val range = Regex("bytes=(\\d+)-(\\d*)").find(ex.requestHeaders.getFirst("Range") ?: "")?.groupValues
            val from = range?.get(1)?.toInt() ?: 0
            // An open-ended range runs to the last byte, size - 1.
            val to = range?.get(2)?.toIntOrNull() ?: (size - 1)
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            // Content-Range is sent only on range requests, which answer 206 below.
            range?.let { ex.responseHeaders.add("Content-Range", "bytes $from-$to/$size") }
            // HEAD reports the full length and, with -1, sends no body.
            if (ex.requestMethod == "HEAD") { ex.responseHeaders.add("Content-Length", "$size"); ex.sendResponseHeaders(200, -1) }
            else runCatching {
                // Length is to - from + 1; for the whole file, 0..65535, that is 65536.
                ex.sendResponseHeaders(if (range == null) 200 else 206, (to - from + 1).toLong())
                // Writes 4096-byte chunks of 'a', the last one cut to what is left. While held,
                // every chunk after the first waits, so a client gets 4 KB and then nothing until
                // held turns false.
                ex.responseBody.use { out -> for (at in from..to step 4096) { while (held && at > from) Thread.sleep(50); out.write(ByteArray(minOf(4096, to - at + 1)) { 'a'.code.toByte() }); out.flush() } }
            }
            // Closes the exchange whether or not the write failed, since runCatching catches the
            // failure.
            ex.close()
        }
        // A cached pool gives each request its own thread, so a held response does not block other
        // requests to the server.
        executor = Executors.newCachedThreadPool()
        start()
    }
    private val fileUrl = "http://127.0.0.1:${files.address.port}/doc.txt"

    /**
     * Releases held responses so their threads leave the sleep loop, then stops the server with no
     * delay.
     */
    @After
    fun stopFiles() { held = false; files.stop(0) }

    /**
     * Depth-first text of every TextView under v; a row's first entry is taken as its title.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every view under v, v itself included, that is an instance of c, in depth-first order.
     */
    private fun <T : View> all(v: View, c: Class<T>): List<T> =
        (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), c) } } ?: emptyList())

    /** Waits with Android's clock going on too (OkDownload reports progress at most once a second of it). */
    private fun until(what: String, cond: () -> Boolean) = TestHost.until(what, Duration.ofMillis(50), cond)

    /**
     * The web view model from the main screen's binding; a missing binding or model fails here
     * through !!.
     */
    private val MainActivity.web get() = DataBindingUtil.getBinding<ActivityMainBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.webViewModel!!

    /** Menu, then the item: the screen MainActivity starts. */
    private fun <T : Activity> fromMenu(main: MainActivity, item: Int, cls: Class<T>): T {
        (DataBindingUtil.getBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.includeFooter.root as ViewGroup).getChildAt(4).performClick()
        // idle(1) lets the menu show before its item is clicked by text.
        TestHost.idle(1)
        TestHost.click(s(item))
        // The intent MainActivity started is built into an activity and set up, as the system
        // would launch it.
        return Robolectric.buildActivity(cls, shadowOf(main).nextStartedActivity).setup().get().also { TestHost.idle(1) }
    }

    /**
     * Only the rows the RecyclerView has laid out as children.
     */
    private val Activity.rows get() = findViewById<RecyclerView>(R.id.recycler_view).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    private fun Activity.titles() = rows.map { texts(it).first() }
    /**
     * True if any view in the window shows the given string.
     */
    private fun Activity.emptyShown(text: Int) = arrayListOf<View>().also { window.decorView.findViewsWithText(it, s(text), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    /**
     * The clipboard's first item as text; throws if nothing has been copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /** Row tap opens the operate popup; then its item. */
    private fun Activity.operate(row: Int, item: Int) { rows[row].performClick(); TestHost.idle(1); TestHost.click(s(item)) }

    @Test
    fun j9_bookmarksListOpenEditCopyDeleteClose() {
        TestHost.assumeObjectBox()
        // Empty store, so the screen first shows its empty text.
        ObjectBoxUtils.boxStore.boxFor(BookMarkBox::class.java).removeAll()
        val mainC = TestHost.startMain()
        val main = mainC.get()
        val empty = fromMenu(main, R.string.main_book_mark_manager, BookMarkListActivity::class.java)
        assertTrue(empty.rows.isEmpty())
        assertTrue(empty.emptyShown(R.string.lists_book_mark_empty))
        // Id 0 makes ObjectBox add a new row.
        BoxModel.addOrUpdate(BookMarkBox(0, "A", "https://a.example.org/"))
        BoxModel.addOrUpdate(BookMarkBox(0, "B", "https://b.example.org/"))
        // Opened again so the list reads both bookmarks; B comes before A, matching
        // queryBookMarkDesc.
        val list = fromMenu(main, R.string.main_book_mark_manager, BookMarkListActivity::class.java)
        assertEquals(listOf("B", "A"), list.titles())
        assertFalse(list.emptyShown(R.string.lists_book_mark_empty))

        list.operate(0, R.string.lists_open)
        // Open sends an intent to MainActivity, and passing it to newIntent loads the url in the
        // main web view.
        mainC.newIntent(shadowOf(list).nextStartedActivity)
        assertEquals("https://b.example.org/", shadowOf(main.web.normalWebViewUtil.normalWebView).lastLoadedUrl)

        list.operate(0, R.string.lists_edit)
        // The edit dialog is the latest dialog, and its first EditText holds the title.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).contains("编辑书签"))
        val edits = all(dialog, EditText::class.java)
        assertEquals("B", edits[0].text.toString())
        edits[0].setText("B2")
        // Confirming saves the new title to the store and refreshes the row.
        TestHost.click(s(R.string.lists_sure))
        assertEquals(listOf("B2", "A"), list.titles())
        assertEquals("B2", BoxModel.queryBookMarkDesc()[0].bookMarkTitle)

        list.operate(1, R.string.lists_copy_url)
        assertEquals("https://a.example.org/", clip())
        // Row 0 is B2 at this point, so only A is left.
        list.operate(0, R.string.lists_delete)
        assertEquals(listOf("A"), list.titles())
        list.operate(0, R.string.lists_cancel)
        assertEquals(listOf("A"), list.titles())
        // Cancel closes the popup: no window still shows its open item.
        assertFalse(TestHost.windows().any { texts(it).contains(s(R.string.lists_open)) })
    }

    @Test
    fun j10_historyOfBrowsedPagesOpenCopyDelete() {
        TestHost.assumeObjectBox()
        ObjectBoxUtils.boxStore.boxFor(HistoryBox::class.java).removeAll()
        val mainC = TestHost.startMain()
        val main = mainC.get()
        val web = main.web.normalWebViewUtil.normalWebView
        // Each page gets a title and finishes loading, after which it appears in history.
        for (page in listOf("a", "b")) {
            main.web.loadUrl("https://$page.example.org/")
            shadowOf(web).webChromeClient.onReceivedTitle(web, "Page $page")
            shadowOf(web).webViewClient.onPageFinished(web, "https://$page.example.org/")
        }
        val list = fromMenu(main, R.string.main_web_history, HistoryListActivity::class.java)
        // The later page comes first.
        assertEquals(listOf("Page b", "Page a"), list.titles())
        // Row 1 is Page a.
        list.operate(1, R.string.lists_open)
        mainC.newIntent(shadowOf(list).nextStartedActivity)
        assertEquals("https://a.example.org/", shadowOf(web).lastLoadedUrl)
        list.operate(0, R.string.lists_copy_url)
        assertEquals("https://b.example.org/", clip())
        list.operate(0, R.string.lists_delete)
        assertEquals(listOf("Page a"), list.titles())
        list.operate(0, R.string.lists_cancel)
        // Cancel left the stored history unchanged.
        assertEquals(listOf("Page a"), BoxModel.queryHistoryDesc().map { it.historyTitle })
    }

    @Test
    fun j11_downloadFromUrlStopStartPopupLongPressAndLeave() {
        TestHost.assumeObjectBox()
        TestHost.setupProviders()
        // Registers block counts for the download folder with ShadowStatFs, so space queries on it
        // return these numbers.
        ShadowStatFs.registerStats(File(App.DOWNLOAD_PARENT_PATH), 10000, 10000, 10000)
        ObjectBoxUtils.boxStore.boxFor(DownloadBox::class.java).removeAll()
        // Starts with no file, so the length checks count only this run's bytes.
        val file = File(App.DOWNLOAD_PARENT_PATH, "doc.txt").apply { delete() }
        fun open() = Robolectric.buildActivity(DownloadListActivity::class.java,
            Intent(app, DownloadListActivity::class.java).putExtra("url", fileUrl)).setup()
        // The url extra makes the screen start downloading fileUrl.
        val c = open()
        val a = c.get()
        // The single row's texts: name, status and progress. Three blanks while there is no single
        // row, so the checks never index out of range.
        fun Activity.row() = rows.singleOrNull()?.let { texts(it) } ?: listOf("", "", "")
        // RUNNING, with a progress text of two parts around a slash.
        until("running") { a.row().let { it[0] == "doc.txt" && it[1] == "RUNNING" && Regex("\\S+/\\S+").matches(it[2]) } }
        TestHost.click(s(R.string.lists_download_operation))
        // A stopped task shows CANCLE, the text for the IDLE status.
        until("stopped") { a.row()[1] == "CANCLE" }
        // Releasing held lets the resumed download stream the rest of the file.
        held = false
        TestHost.click(s(R.string.lists_download_operation))
        until("completed") { a.row()[1] == "COMPLETED" }
        // The whole 64 KB ends up in the file.
        assertEquals(size.toLong(), file.length())

        // A long press opens the finished file with ACTION_VIEW through a content uri.
        assertTrue(a.rows.single().performLongClick())
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertTrue(view.data!!.path!!.endsWith("doc.txt"))

        a.operate(0, R.string.lists_copy_url)
        assertEquals(fileUrl, clip())
        val first = BoxModel.queryDownloadDesc().single().id
        a.operate(0, R.string.lists_re_download)
        until("downloaded again") { a.row()[1] == "COMPLETED" }
        // Re-download replaces the row, so the one row left has a larger id.
        assertTrue(BoxModel.queryDownloadDesc().single().id > first)

        a.operate(0, R.string.lists_delete)
        TestHost.click(s(R.string.lists_download_dele_with_file))
        // The delete-with-file option leaves a dialog whose only CheckBox is checked.
        assertTrue(all(ShadowDialog.getLatestDialog().window!!.decorView, CheckBox::class.java).single().isChecked)
        TestHost.click(s(R.string.lists_delete))
        assertFalse(file.exists())
        assertTrue(a.rows.isEmpty() && BoxModel.downloadIsEmpty())
        c.pause().stop().destroy()

        // Held again, so the next download cannot finish on its own.
        held = true
        val leaving = open()
        until("running again") { leaving.get().row()[1] == "RUNNING" }
        // The screen is left while the download runs; the wait below requires the download to
        // stop.
        leaving.pause().stop().destroy()
        // not cancelled, it would run on to COMPLETED
        until("cancelled") { StatusUtil.getStatus(fileUrl, App.DOWNLOAD_PARENT_PATH, null) !in setOf(StatusUtil.Status.RUNNING, StatusUtil.Status.PENDING) }
        assertNotEquals(StatusUtil.Status.COMPLETED, StatusUtil.getStatus(fileUrl, App.DOWNLOAD_PARENT_PATH, null))
        // Only part of the file was written.
        assertTrue(file.length() < size)
        ObjectBoxUtils.boxStore.boxFor(DownloadBox::class.java).removeAll() // App.DOWNLOAD_PARENT_PATH is fixed at its first use in the JVM: leave no row for other tests to bind
    }

    @Test
    fun downloadRowStatusText() {
        // Each status is shown through a DownloadBox that holds its ordinal.
        val shown = StatusUtil.Status.values().associate { it to DownloadBox(downloaStatus = it.ordinal).downloaStatusStr }
        assertEquals(mapOf(StatusUtil.Status.PENDING to "PENDING", StatusUtil.Status.RUNNING to "RUNNING", StatusUtil.Status.COMPLETED to "COMPLETED",
            StatusUtil.Status.IDLE to "CANCLE", StatusUtil.Status.UNKNOWN to "UNKNOWN"), shown)
        // An ordinal outside the enum shows UNKNOWN.
        assertEquals("UNKNOWN", DownloadBox(downloaStatus = 99).downloaStatusStr)
    }

    @Test
    fun browserDownloadHookShowsNoDirPage() {
        // a main screen with one web tab: a DOPAM tab would open the news store, which cannot load on arm64
        val remote = UMRemoteConfig.getInstance().apply { setDefaults(R.xml.cloud_config_parms) }
        // Saved here and restored in finally, so later tests see the config as it was.
        val saved = remote.getConfigValue("news_configs")
        remote.onConfigFetched(mapOf("news_configs" to """{"majorProvider":"DOPAM","newsCategoryModels":[{"title":"资讯","icon":{"tag":"news"},
            "channels":[{"title":"网页","type":"URL","metadata":{"url":"https://news.example.org/"}}],"metadata":{}}],"metadata":{}}"""))
        remote.activeFetchConfig()
        try {
            val main = TestHost.startMain().get()
            val web = main.web.normalWebViewUtil.normalWebView
            // A download started in the web view loads the bundled noDir.html page, with the
            // download url as the query.
            shadowOf(web).downloadListener.onDownloadStart("https://x.example.org/app.apk", "ua", "", "application/octet-stream", 10)
            assertEquals("file:///android_asset/noDir.html?url=https://x.example.org/app.apk", shadowOf(web).lastLoadedUrl)
            // The page reads that query through location.search.
            assertTrue(app.assets.open("noDir.html").reader().readText().contains("location.search"))
        } finally {
            remote.onConfigFetched(mapOf("news_configs" to saved)); remote.activeFetchConfig()
        }
    }
}
