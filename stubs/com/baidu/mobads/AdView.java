// Stand-in for Baidu mobads (com.baidu.mobads), not served by Maven Central: keeps the app sid the ads are requested with.
package com.baidu.mobads;

import android.content.Context;

public class AdView {
    static volatile String appSid;

    public static void setAppSid(Context context, String appSid) { AdView.appSid = appSid; }

    public static String getAppSid() { return appSid; }
}
