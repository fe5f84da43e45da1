/*
 * Queues log lines onto a Handler and writes them into text files in a folder, one at a time on
 * that handler's looper thread. WriteHandler keeps the open writer and current file between
 * messages and rolls over to a new timestamped file once the current one reaches maxFileSize. When
 * maxFileCount is set, it prunes the oldest files by name. Write errors are swallowed and drop
 * that message.
 */
package com.elririx.lib.foundation.internal

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.logger.LogStrategy
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class CustomDiskLogStrategy(private val handler: Handler) : LogStrategy {

    override fun log(level: Int, tag: String?, message: String) {
        // The level becomes the message's what and the text its obj; handleMessage reads only obj,
        // so the level is not written.
        handler.sendMessage(handler.obtainMessage(level, message))
    }

    class WriteHandler(
        looper: Looper,
        private val folder: File,
        private val maxFileSize: Int,
        private val maxFileCount: Int = 0
    ) : Handler(looper) {

        private var fileWriter: FileWriter? = null
        private var logFile: File? = null
        private var fileIndex = 0

        override fun handleMessage(msg: Message) {
            val content = msg.obj as String

            var fileWriter: FileWriter? = null
            try {
                fileWriter = getFileWriter()
            } catch (e: IOException) {
            }

            if (fileWriter != null) {
                try {
                    fileWriter.append(content)
                    fileWriter.flush()
                } catch (e: IOException) {
                    try {
                        fileWriter.flush()
                        fileWriter.close()
                    } catch (e1: IOException) { /* fail silently */
                    }

                    // Clearing the field makes the next message open a fresh file through
                    // getFileWriter instead of reusing the failed writer.
                    this.fileWriter = null
                }
            }
        }

        @Throws(IOException::class)
        fun getFileWriter(): FileWriter {
            // Rotates when nothing is open yet or the file has grown to maxFileSize. For example,
            // with a limit of 512000 bytes, a file at 512000 is closed and later lines go to a new
            // file.
            if (fileWriter == null || logFile == null || logFile!!.length() >= maxFileSize) {
                try {
                    this.fileWriter?.close()
                } catch (e: Exception) {
                }

                logFile = getNextLogFile(folder, "logs")
                this.fileWriter = FileWriter(logFile, true)
            }

            return this.fileWriter!!
        }

        private fun getNextLogFile(folder: File, fileName: String): File {
            if (!folder.exists()) {
                //TODO: What if folder is not created, due to unauthorized access..
                folder.mkdirs()
            }

            // A maxFileCount of 0, the WriteHandler default, turns pruning off.
            if (maxFileCount != 0) {
                val files = folder.listFiles()
                if (files != null && files.size >= maxFileCount) {
                    if (files.size > 1) {
                        files.sortBy { it.name }
                    }
                    // Deletes the oldest by name so a slot is free: with 10 files and a limit of
                    // 10, indices 0..0 go. Names sort by time (24-hour clock).
                    for (i in 0..files.size - maxFileCount) {
                        files[i].delete()
                    }
                }
            }

            val df = SimpleDateFormat("yyyy-MM-dd-HH.mm.ss")
            // fileIndex keeps two files made by one handler within the same second distinct, for
            // example a name ending .0.txt and then one ending .1.txt.
            logFile = File(folder, df.format(Date()) + "." + fileIndex + ".txt")
            fileIndex++

            return logFile!!
        }
    }
}
