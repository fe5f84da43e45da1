/*
 * Reads and writes files under a lazily resolved external data directory, and reads text from
 * external storage or app assets. The read helpers return null when the target is not a regular
 * file or, for assets, when opening fails.
 */
package com.elririx.lib.foundation

import android.content.Context
import android.os.Environment
import java.io.File

object Path {
    val externalDataPath: String by lazy {
        resolveExternalDataPath()
    }

    fun isDirExistsOnExternalDataPath(dir: String): Boolean {
        return File(externalDataPath, dir).isDirectory
    }

    val externalFileDirs: String by lazy {
        resolveExternalFileDirs()
    }

    fun saveFileOnExternalDataPath(name: String, bytes: ByteArray) {
        // Missing parent directories are created first, so a name such as "logs/a.txt" can be
        // written, and an existing file is overwritten.
        File(externalDataPath, name).apply { parentFile?.mkdirs() }.writeBytes(bytes)
    }

    fun readTextOnExternalDataPath(name: String): String? =
        File(externalDataPath, name).takeIf { it.isFile }?.readText()

    fun readTextOnExternalStorageDirectory(name: String): String? =
        File(Environment.getExternalStorageDirectory(), name).takeIf { it.isFile }?.readText()

    fun readTextOnAsset(ctx: Context, name: String): String? =
        runCatching { ctx.assets.open(name).bufferedReader().use { it.readText() } }.getOrNull()
}
