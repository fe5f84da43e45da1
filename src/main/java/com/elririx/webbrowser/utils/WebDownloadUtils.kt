/*
 * Wraps one OkDownload task for a single URL, saved under App.DOWNLOAD_PARENT_PATH over one
 * connection, and turns the library's listener events into calls on a DownloadCallBack.
 * Construction builds the task and, if a breakpoint is saved, seeds contentLength and
 * increaseBytes from it. start enqueues the task and stop cancels it. While it runs, the listener
 * adds up the received bytes and pushes a "done/total" size string, and taskEnd maps the end cause
 * to completed, canceled or error.
 */
package com.elririx.webbrowser.utils

import com.elririx.webbrowser.App
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File
import java.text.DecimalFormat

/*
* 这个是下载文件的工具类
* @param downloadUrl 所需要下载的文件的url
* */
class WebDownloadUtils(downloadUrl: String) {
    /**
     * The setter calls getFileSize with the new value before storing it, so the callback runs
     * while the field still holds the old total.
     */
    var contentLength: Double = 0.0
        set(value) {
            downloadCallBack?.getFileSize(value)
            field = value
        }

    /**
     * Running count of downloaded bytes: taskStart resets it to zero, and a resumed download first
     * adds its saved offset.
     */
    var increaseBytes: Double = 0.0

    /**
     * Set by initTask during init, so start, stop and getStatus can use it any time after
     * construction.
     */
    private lateinit var task: DownloadTask

    var downloadCallBack: DownloadCallBack? = null

    init {
        initTask(downloadUrl)
        getProgress()
    }

    fun start(){
        task.enqueue(downloadListener)
    }

    fun stop(){
        task.cancel()
    }

    fun getStatus(): StatusUtil.Status{
        return StatusUtil.getStatus(task)
    }

    /**
     * Initialized after the init block has run, so nothing called during construction may use this
     * listener.
     */
    private val downloadListener = object : DownloadListener {
        override fun taskStart(task: DownloadTask) {
            contentLength = 0.0
            increaseBytes = 0.0
        }
        // The contentLength argument is ignored here; the total comes from block 0 in
        // downloadFromBeginning or downloadFromBreakpoint.
        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            downloadCallBack?.fetchStart(getStatus())
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            // Adds the delta since the last callback; with the 1000 ms minimum interval, deltas
            // are batched.
            this@WebDownloadUtils.increaseBytes += increaseBytes.toDouble()
            invalidateProgress()
        }

        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            invalidateProgress()
        }

        override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
            downloadCallBack?.getFileName(task.filename)
            // Only block 0 is read, which matches the single connection set in initTask.
            contentLength = info.getBlock(0).contentLength.toDouble()
        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            downloadCallBack?.getFileName(task.filename)
            contentLength = info.getBlock(0).contentLength.toDouble()
            // Adds the saved offset to the zero set in taskStart, e.g. a 5 MB offset plus 1 MB
            // fetched shows 6 MB done.
            increaseBytes += info.getBlock(0).currentOffset.toDouble()
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            val status = getStatus()
            // Every cause other than COMPLETED and CANCELED goes to error.
            when (cause) {
                EndCause.COMPLETED -> downloadCallBack?.completed(status)
                EndCause.CANCELED -> downloadCallBack?.canceled(status)
                else -> downloadCallBack?.error(status)
            }
        }
    }

    private fun initTask(url: String) {
        // Callbacks come on the UI thread, progress at most once per second, and a finished file
        // is fetched again rather than passed.
        task = DownloadTask.Builder(url, File(App.DOWNLOAD_PARENT_PATH))
            .setAutoCallbackToUIThread(true)
            .setMinIntervalMillisCallbackProcess(1000)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build()

        downloadCallBack?.getFileName(task.filename)
    }

    private fun getProgress() {
        // With no saved breakpoint, info is null and both counters stay at zero.
        task.info?.run {
            getBlock(0)?.run {
                this@WebDownloadUtils.contentLength = this.contentLength.toDouble()
                this@WebDownloadUtils.increaseBytes = this.currentOffset.toDouble()
                invalidateProgress()
            }
        }
    }

    private fun invalidateProgress() {
        // Sends a string such as "1.50MB/3.00MB".
        downloadCallBack?.fetchProgress(getPrintSize(increaseBytes.toLong()) + "/" + getContentLengthStr())
    }

    fun getContentLengthStr(): String{
        return getPrintSize(contentLength.toLong())
    }

    /**
     * Uses binary units, e.g. 1536 gives 1536/1024 = 1.5, formatted by "###.00" as "1.50KB". 512
     * gives "512B", and zero or negative sizes give "0B".
     */
    fun getPrintSize( size: Long): String {
        val str = StringBuffer()
        val decimalFormat = DecimalFormat("###.00")
        if (size >= 1024 * 1024 * 1024) { str.append(decimalFormat.format(size.toDouble() / (1024 * 1024 * 1024))).append("GB") }
        else if (size >= 1024 * 1024) { str.append(decimalFormat.format(size.toDouble() / (1024 * 1024))).append("MB") }
        else if (size >= 1024) { str.append(decimalFormat.format(size.toDouble() / 1024)).append("KB") }
        else if (size < 1024) { if (size <= 0) str.append("0B")
        else { str.append(size.toInt()).append("B") } }
        return str.toString()
    }

    interface DownloadCallBack{
        fun fetchProgress(progressStr: String)
        fun fetchStart(status: StatusUtil.Status)
        fun completed(status: StatusUtil.Status)
        fun canceled(status: StatusUtil.Status)
        fun error(status: StatusUtil.Status)
        fun getFileSize(contentLength: Double)
        fun getFileName(filename: String?)
    }
}
