/*
 * Logger adapter that writes messages to rotating CSV-formatted files. The folder constructor
 * starts a background HandlerThread, attaches a WriteHandler to it and wraps that in
 * CsvFormatStrategy, while the other constructor takes any ready-made strategy.
 */
package com.elririx.lib.foundation.internal

import android.os.HandlerThread
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import java.io.File

/**
 * CSV formatted file logging for Android.
 */
internal class CustomDiskLogAdapter : LogAdapter {

    private val formatStrategy: FormatStrategy

    /**
     * Defaults cap each file at 500 * 1024 = 512000 bytes and prune the folder to ten files; each
     * call starts its own thread.
     */
    constructor(folder: File, maxFileSize: Int = 500 * 1024, maxFileCount: Int = 10) {
        val threadName = "AndroidFileLogger.$folder"
        val ht = HandlerThread(threadName)
        ht.start()
        val handler = CustomDiskLogStrategy.WriteHandler(ht.looper, folder, maxFileSize, maxFileCount)

        val diskLogStrategy = CustomDiskLogStrategy(handler)
        formatStrategy = CsvFormatStrategy.newBuilder()
            .logStrategy(diskLogStrategy)
            .build()
    }

    constructor(formatStrategy: FormatStrategy) {
        this.formatStrategy = formatStrategy
    }

    override fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }

    /**
     * Returning true passes every priority and tag through to the format strategy.
     */
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return true
    }
}
