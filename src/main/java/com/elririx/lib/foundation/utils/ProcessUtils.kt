/*
 * Identifies the current process by matching Process.myPid against ActivityManager's list of
 * running app processes.
 */
package com.elririx.lib.foundation.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {

    // TODO To optimize with pid's cache
    fun currentProcessName(ctx: Context): String {
        val pid = Process.myPid()
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If the list is null or has no entry for this pid, the result is "unknown process".
        return am.runningAppProcesses?.find {
            it.pid == pid
        }?.processName ?: "unknown process"
    }

    fun isOnMainProcess(ctx: Context): Boolean {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        if (processes == null || processes.isEmpty()) {
            return false
        }

        val mainProcessName = ctx.packageName
        val myPid = Process.myPid()

        // The package name is the default name of the app's main process, so only that process's
        // own entry matches.
        return processes.any { myPid == it.pid && mainProcessName == it.processName }
    }

}
