/*
 * Runs the app's launch under Robolectric and writes a PNG plus a dump of the shown texts at up to
 * three steps: the consent dialog over the splash, the splash after agreeing, and the activity the
 * splash starts next. One test runs the steps in order, idling the main looper between them so
 * posted work completes. show numbers its files through the shots counter, so file names follow
 * call order. If the splash has started no activity after the six seconds it is idled for, the
 * test ends after two screenshots.
 */
package com.elririx.webbrowser

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elririx.webbrowser.ui.activity.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (not part of the test suite): Android's start of App and the launcher
 * SplashScreenActivity under Robolectric. Saves target/start-1-consent.png, agrees, saves the splash ad
 * (start-2), follows the app to MainActivity and saves start-3-main.png, printing the texts on screen at each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // a device has an ANDROID_ID (the feed's requests carry it); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61")
        // setup runs the splash through create, start and resume; the idle that follows lets
        // posted work show the consent dialog.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle()
        show("consent", splash, ShadowDialog.getLatestDialog()?.window?.decorView)
        // Granted before the agree button is clicked, so work started by agreeing finds these
        // permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_SETTINGS)
        // Does nothing when there is no dialog or it has no tv_sure view.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_sure)?.performClick()
        idle()
        show("splash ad", splash, null)
        // Advances the main looper's clock by six seconds so that delayed splash tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(splash).nextStartedActivity ?: return
        // Builds whatever class the intent names and passes the intent along, so its extras reach
        // the new activity.
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // Ten rounds of idling and 500 ms real sleeps give background work about five seconds to
        // post its results to the main looper.
        repeat(10) { idle(); Thread.sleep(500) }
        show("main", main, null)
    }

    /**
     * Incremented before use, so the first file is start-1-...
     */
    private var shots = 0

    /**
     * Runs only the tasks already due; it does not move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(step: String, activity: Activity, dialog: View?) {
        val root = activity.window.decorView
        // Width and height are kept at least 1 because createBitmap throws for a zero size, as
        // before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Centers the dialog on the screen: with a root 1080 wide and a dialog 800 wide, it is
        // drawn 140 px from the left.
        dialog?.let { canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f); it.draw(canvas) }
        // Spaces become dashes, so "splash ad" as the second shot is written to
        // target/start-2-splash-ad.png.
        val file = File("target/start-${++shots}-${step.replace(' ', '-')}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName} ($step), screenshot ${file.absolutePath}")
        (listOfNotNull(dialog) + root).forEach { printTexts(it) }
    }

    /**
     * Returns at once for a view that is not shown, which also covers views under a hidden parent,
     * so whole hidden subtrees are skipped.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
