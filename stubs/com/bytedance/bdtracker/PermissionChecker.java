// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: may device ids be read.
package com.bytedance.bdtracker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static boolean isAllowed(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
