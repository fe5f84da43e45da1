package com.elririx.webbrowser

import android.Manifest
import android.os.Looper
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.activity.SplashScreenActivity
import com.elririx.webbrowser.utils.MyAppPreferences
import com.liulishuo.okdownload.OkDownloadProvider
import dopam.server.DopamServer
import org.junit.Assume
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import razerdp.basepopup.BasePopupInitializer
import java.net.URI
import java.time.Duration

/** What the host (Android) does around the app in tests, and the server stand-in on the port the build names. */
object TestHost {
    /** The server stand-in, on the port of the "fdbrowser.server" setting (pom.xml), started once per test JVM. */
    val server: DopamServer by lazy { DopamServer(URI(System.getProperty("fdbrowser.server")).port) }

    val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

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
        idle(6)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().also { idle(1) }
    }
}
