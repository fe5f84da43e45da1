/*
 * Decides, for a WebView URL-loading hook, whether a URL is handled here (true) or left for the
 * WebView to load (false). The checks run in order, so a URL with a web scheme is never handled
 * here. Only a URL that passes every filter is sent to an external app.
 */
package com.elririx.view.component.webwidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.orhanobut.logger.Logger

object ShouldOverrideUrlUtil {

    //判断url是以 http://, https://, ftp://, file:// 开头的
    fun urlStartWithHttp(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://") || url.startsWith("file://")
    }

    /**
     * 处理跳转到第三方app的逻辑
     */
    fun handleThirdApp(context: Context?, backUrl: String): Boolean {
        if (urlStartWithHttp(backUrl)) return false

        //(官方的下载地址，会自己判断是否安装了，没安装就下载apk，安装了就直接打开应用程序)
        if (isApkUrlButNotDownLoad(backUrl)) return true

        //内部下载apk( 不拦截 )
        if (isApkUrl(backUrl)) return false

        //根据url地址拦截( return true)
        if (isShieldUrl(backUrl)) return true

        //跳转到第三方app( return true)
        startActivity(context, backUrl)
        // This returns true even if the launch fails, because the exception is caught inside
        // startActivity.
        return true
    }

    //拦截跳转到app
    private fun isShieldUrl(url: String): Boolean {
        return (url.contains("imgotv:") || url.contains("hntvmobile:"))
    }

    //官方的下载地址，会自己判断是否安装了，没安装就下载apk，安装了就直接打开应用程序
    private fun isApkUrlButNotDownLoad(url: String): Boolean {
        return if (url.contains("download.hitv.com")) {
            true
        } else false
    }

    //内部apk下载
    private fun isApkUrl(url: String): Boolean {
        return if (url.contains(".apk")) {
            true
        } else false
    }

    /**
     * 直接跳转app
     */
    private fun startActivity(context: Context?, url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // NEW_TASK is needed because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            Logger.e("跳转第三方app出错(没有安装)--$url")
        }
    }
}
