/*
 * Reopens a URL on one host as a POST carrying device details as form fields. It returns true so
 * the caller knows the WebView has already been sent there, and false for any other URL.
 */
package com.elririx.view.injecter

import android.app.Activity
import android.net.Uri
import android.os.Build
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.SystemUtils
import com.elririx.view.component.web.NormalWebViewUtil

object RabbitFeedBackUtil {
    val HOST = "support.qq.com"

    fun addFeedBackParamsAndGo(normalWebViewUtil: NormalWebViewUtil, activity: Activity, url: String) : Boolean {
        if (!isThisUrl(url)) {
            return false
        }

        val params = "clientInfo=${Build.BRAND}&" +
                "clientVersion=1.0&" +
                "os=Android&" +
                "osVersion=${Build.VERSION.SDK_INT}&" +
                "netType=${SystemUtils.connectivityStatusName(activity)}&" +
                "imei=${UniqueIds.imei}"

        // postUrl sends these bytes as the body of a form-encoded POST.
        normalWebViewUtil.normalWebView.postUrl(url, params.toByteArray())

        return true
    }

    private fun isThisUrl(url: String?) : Boolean {
        if (url == null) {
            return false
        }
        return Uri.parse(url).host == HOST
    }
}
