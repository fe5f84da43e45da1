package com.elririx.webbrowser

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.activity.SplashScreenActivity
import com.elririx.webbrowser.utils.MyAppPreferences
import com.liulishuo.okdownload.OkDownloadProvider
import dopam.server.DopamServer
import org.junit.Assert
import org.junit.Assume
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import razerdp.basepopup.BasePopupInitializer
import java.net.URI
import java.time.Duration

/** What the host (Android) does around the app in tests, and the server stand-in on the port the build names. */
object TestHost {
    /**
     * The server stand-in, on the port of the "fdbrowser.server" setting (pom.xml). Each Robolectric sandbox has its own
     * classes, so the one another sandbox started is stopped first (through a JDK type both can see).
     */
    val server: DopamServer get() = running ?: run {
        (System.getProperties()[STOP_KEY] as? Runnable)?.run()
        DopamServer(URI(System.getProperty("fdbrowser.server")).port).also { s ->
            running = s
            // A JDK Runnable is the same class in every sandbox, so the stop action is kept in the
            // system properties, where the next sandbox can run it.
            System.getProperties()[STOP_KEY] = Runnable { s.stop(); running = null }
        }
    }
    private const val STOP_KEY = "fdbrowser.server.stop"
    private var running: DopamServer? = null

    /** Runs block while the server stand-in is down; it is up again afterwards. */
    fun serverDown(block: () -> Unit) {
        server.stop()
        // Cleared so that the getter binds a new server.
        running = null
        // The port may not be free at once, so binding is retried up to 50 times, 100 ms apart.
        try { block() } finally { for (i in 1..50) if (runCatching { server }.isFailure) Thread.sleep(100) else break }
    }

    val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * With 0, only the tasks that are already due run.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Waits until cond holds, idling the main looper each round with Android's clock moved on by step (null: no idling).
     * A slow (emulated) machine waits as long as the thing needs; the bound only ends a wait for a job that hangs.
     */
    fun until(what: String, step: Duration? = Duration.ZERO, cond: () -> Boolean) {
        // The five minutes are wall-clock time, not Android's clock.
        val end = System.nanoTime() + Duration.ofMinutes(5).toNanos()
        while (!cond()) {
            Assert.assertTrue("timed out: $what", System.nanoTime() < end)
            Thread.sleep(50)
            // With a null step the loop only sleeps, for a condition met off the main looper.
            step?.let { shadowOf(Looper.getMainLooper()).idleFor(it) }
        }
    }

    /** The root views of all windows, topmost last (popups and dialogs are windows of their own). */
    fun windows(): List<View> = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")

    /** Clicks the view showing text in the topmost window that has one. */
    fun click(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // firstNotNullOf throws if no window shows this text.
        windows().reversed().firstNotNullOf { find(it) }.performClick()
        idle(1)
    }

    /**
     * On other machines the test is skipped, not failed.
     */
    fun assumeObjectBox() = Assume.assumeTrue("ObjectBox serves its Linux JNI library for x86_64 only",
        System.getProperty("os.arch") in setOf("amd64", "x86_64"))

    /** Android creates the manifest's providers at start; Robolectric creates them only when asked. */
    fun setupProviders() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.elririx.webbrowser.com.liulishuo.okdownload")
        Robolectric.setupContentProvider(BasePopupInitializer::class.java, "com.github.razerdp.com.elririx.webbrowser.BasePopupInitializer")
    }

    /** A start with consent saved and permissions granted: splash (and its ad) through to MainActivity. */
    fun startMain(): ActivityController<MainActivity> {
        server
        setupProviders()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*permissions)
        MyAppPreferences(app).put("privacy_policy_accepted", true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Six seconds let the splash ad end so that MainActivity is started.
        idle(6)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().also { idle(1) }
    }
}
