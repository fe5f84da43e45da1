/*
 * Main browser screen. Before super.onCreate it seeds KnewView with any NewsProvider model;
 * super.onCreate then calls initView, which sets KnewView.activity and builds and starts
 * MainViewModel. New intents, resume, pause and activity results are forwarded to that view model.
 * Back is offered to the view model first, and otherwise needs a second press within two seconds
 * to exit.
 */
package com.elririx.webbrowser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.jaeger.library.StatusBarUtil
import com.elririx.lib.news.NewsProvider
import com.elririx.view.main.KnewView
import com.elririx.view.utils.StatusBarUtils
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.model.viewmodel.MainViewModel
import com.elririx.webbrowser.utils.BuglyUtils

class MainActivity : BaseActivity() {
    private val bindingDelegate: Lazy<ActivityMainBinding> = binding(R.layout.activity_main)
    private var lastBackKeyPressed: Long = 0

    private lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the data is in place before initView hands KnewView this
        // activity; it is skipped when NewsProvider.model is null.
        NewsProvider.model?.let {
            KnewView.initMainData(it)
        }

        super.onCreate(savedInstanceState)

        // Nothing in this class sets the flag back to false, so it stays true after this activity
        // is destroyed.
        mainActivityIsCreated = true
        initMainStatusBar()
    }

    /**
     * Main-page status bar: top_bar_color at alpha 0 with dark mode; initSearchStatusBar is the
     * counterpart with colorPrimary and light mode, and the two pass opposite flags to
     * setOPPOStatusTextColor.
     */
    fun initMainStatusBar() {
        StatusBarUtil.setColor(this, ResourcesCompat.getColor(resources, R.color.top_bar_color, theme), 0)
        StatusBarUtil.setDarkMode(this)
        StatusBarUtils.setOPPOStatusTextColor(false, this)
    }

    fun initSearchStatusBar() {
        StatusBarUtil.setColor(this, ResourcesCompat.getColor(resources, R.color.colorPrimary, theme), 0)
        StatusBarUtil.setLightMode(this)
        StatusBarUtils.setOPPOStatusTextColor(true, this)
    }

    override fun initView() {
        KnewView.activity = this
        BuglyUtils.checkUpGrade(this)

        mainViewModel = MainViewModel(this, binding)
        mainViewModel.init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // The "startUrl" extra is passed on as is, so it is null when the intent lacks it.
            mainViewModel.openABookMarkUrl(intent.getStringExtra("startUrl"))
        }
    }

    override fun onBackPressed() {
        // True means the view model consumed the press, so the exit logic is skipped.
        if (mainViewModel.onBackPressed()) {
            return
        }

        // With lastBackKeyPressed 0, a press at 10000 ms gives 10000 > 2000, so a toast shows and
        // 10000 is stored; a press at 11500 gives 1500, so the activity exits; a press at 12500
        // gives 2500, so the toast shows again.
        if (System.currentTimeMillis() - lastBackKeyPressed > EXIT_APP_THRESHOLD) {
            Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show()
            lastBackKeyPressed = System.currentTimeMillis()

        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainViewModel.onActivityResult(requestCode, resultCode, data)
    }

    private val binding: ActivityMainBinding by bindingDelegate

    companion object {
        /**
         * Milliseconds allowed between the two back presses that exit the app.
         */
        private const val EXIT_APP_THRESHOLD = 2000L
        var mainActivityIsCreated: Boolean = false
    }
}
