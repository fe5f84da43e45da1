package com.elririx.lib.foundation

import java.io.File

object Path {
    /**
     * Resolved once on first access and cached for the process.
     */
    val externalDataPath: String by lazy {
        ExternalDataPath()
    }

    fun isDirExistsOnExternalDataPath(dir: String): Boolean {
        return File(externalDataPath, dir).isDirectory
    }

    val externalFileDirs: String by lazy {
        ExternalFileDirs()
    }
}
