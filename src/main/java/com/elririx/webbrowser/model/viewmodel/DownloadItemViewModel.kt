/*
 * Ties one download row to a WebDownloadUtils task for the row's stored DownloadBox. init must run
 * first: it attaches this object to the row binding, registers it as the download callback, and
 * restarts unfinished downloads. Downloader callbacks update the observable fields the row shows,
 * and they write name, size and status changes back through BoxModel.update. The row's button
 * stops or starts the task depending on the stored status.
 */
package com.elririx.webbrowser.model.viewmodel

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.elririx.webbrowser.databinding.AdapterDownloadItemBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.DownloadBox
import com.elririx.webbrowser.ui.activity.DownloadListActivity
import com.elririx.webbrowser.utils.WebDownloadUtils
import com.liulishuo.okdownload.StatusUtil.Status

class DownloadItemViewModel(val activity: DownloadListActivity, val itemBinding: AdapterDownloadItemBinding,
                            val downloadBox: DownloadBox) : BaseObservable(), WebDownloadUtils.DownloadCallBack {

    var isDebug = false
    var name = ObservableField(downloadBox.downloadname)
    var progressStr: ObservableField<String> = ObservableField()
    var statusStr: ObservableField<String> = ObservableField(downloadBox.downloaStatusStr)
    var showProcess = ObservableBoolean(false)
    /**
     * There is one downloader per row, built from the stored URL; stopDownload and operation both
     * act on it.
     */
    private val webDownload = WebDownloadUtils(downloadBox.downloadurl)

    fun init() {
        itemBinding.viewModel = this
        webDownload.downloadCallBack = this
        // Status is stored as an enum ordinal and compared against each Status ordinal. Pending,
        // running and idle all start the task, and completed only shows the size. Any other value
        // leaves the row alone until it is tapped.
        when (downloadBox.downloaStatus) {
            Status.PENDING.ordinal -> webDownload.start()
            Status.RUNNING.ordinal -> webDownload.start()
            Status.IDLE.ordinal -> webDownload.start()
            // The stored Double length is cut to a Long for formatting; for example, 1048576.0
            // becomes 1048576.
            Status.COMPLETED.ordinal -> progressStr.set(webDownload.getPrintSize(downloadBox.contentLength.toLong()))
        }

    }

    override fun getFileName(filename: String?) {
        // A null or empty name keeps the current one and skips the database write.
        if (filename.isNullOrEmpty()) return
        name.set(filename)
        downloadBox.downloadname = filename
        BoxModel.update(downloadBox)
    }

    override fun getFileSize(contentLength: Double) {
        // A zero or negative length is ignored, so it never replaces a stored size.
        if (contentLength > 0) {
            downloadBox.contentLength = contentLength
            BoxModel.update(downloadBox)
        }
    }

    override fun fetchProgress(progressStr: String) {
        this.progressStr.set(progressStr)
    }

    override fun fetchStart(status: Status) {
        changeStatus(status)
        showProcess.set(true)
    }

    override fun completed(status: Status) {
        changeStatus(status)
        showProcess.set(false)
        progressStr.set(webDownload.getContentLengthStr())
    }

    /**
     * Unlike completed and error, cancelling leaves showProcess unchanged.
     */
    override fun canceled(status: Status) {
        changeStatus(status)
    }

    override fun error(status: Status) {
        changeStatus(status)
        showProcess.set(false)
    }

    /**
     * Every status callback goes through here: it stores the ordinal, refreshes statusStr from the
     * box's status text, and then saves the record.
     */
    private fun changeStatus(status: Status) {
        downloadBox.downloaStatus = status.ordinal
        statusStr.set(downloadBox.downloaStatusStr)
        BoxModel.update(downloadBox)
    }

    fun stopDownload() {
        webDownload.stop()
    }

    /**
     * Pending or running stops the task; every other status, including completed and error, starts
     * it again.
     */
    fun operation(view: View) {
        when (downloadBox.downloaStatus) {
            Status.PENDING.ordinal -> webDownload.stop()
            Status.RUNNING.ordinal -> webDownload.stop()
            else -> webDownload.start()
        }
    }
}
