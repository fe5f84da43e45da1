// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: error log.
package com.bytedance.bdtracker;

import android.util.Log;

public class ErrorLogger {
    public static void log(String msg, Throwable t) {
        Log.w("AppLog", msg, t);
    }
}
