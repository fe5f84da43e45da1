/*
 * Sets up Bugly crash reporting and its Beta upgrade module in two steps: initBugly starts crash
 * reporting with Beta's automatic start turned off, and checkUpGrade starts Beta later.
 */
package com.elririx.webbrowser.utils

import android.content.Context

import com.elririx.webbrowser.App
import com.elririx.webbrowser.ui.activity.MainActivity
import com.leon.channel.helper.ChannelReaderUtil
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtils {
    fun initBugly(app: App) {
        // Because of this, Bugly.init does not start Beta, and nothing upgrade-related runs until
        // checkUpGrade is called.
        Beta.autoInit = false
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        val strategy = CrashReport.UserStrategy(app.applicationContext)
        strategy.appVersion = "1.5"
        strategy.appChannel = ChannelReaderUtil.getChannel(app)
        strategy.appPackageName = "com.webbrowser.fd"
        Bugly.setIsDevelopmentDevice(app.applicationContext,false)
        Bugly.init(app.applicationContext, "YOUR_BUGLY_APP_ID", false,strategy)
    }
    fun checkUpGrade(ctx: Context) {
        try {
            // Any exception is swallowed, so a failed upgrade check gives the caller no signal.
            Beta.init(ctx, false)
        } catch (ignored: Exception) {
        }
    }
}
