package com.elririx.view.component.webwidget

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

/**
 * Hands a page's download to the system DownloadManager: public Downloads folder, notification
 * shown while running and when done. APKs get the package-archive type so they open the installer.
 */
class WebDownloadUtil(private val context: Context) {

    /** Returns the DownloadManager id of the enqueued download. */
    fun downloadAPK(url: String): Long {
        // With no content disposition or mime type passed, the file name comes from the URL alone.
        val fileName = URLUtil.guessFileName(url, null, null)
        val mimeType = if (fileName.endsWith(".apk", true)) "application/vnd.android.package-archive"
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        mimeType?.let { request.setMimeType(it) }
        // enqueue returns at once. The download itself runs in the system service and outlives
        // this object.
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return downloadManager.enqueue(request)
    }
}
