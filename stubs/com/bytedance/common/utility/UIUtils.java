// Stand-in for Volcengine AppLog's com.bytedance.common.utility, not served by Maven Central: screen metrics.
package com.bytedance.common.utility;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
