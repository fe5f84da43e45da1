// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: the app's identity as
// AppLog reports it, from the init config and the package info; the A/B version is the current vids.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

public class AppContextInfo {
    private final InitConfig config;
    private final String appName, versionName;
    private final int versionCode;

    public AppContextInfo(Context context, InitConfig config) {
        this.config = config;
        appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String name = null;
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
            code = info.versionCode;
        } catch (Exception ignored) {
        }
        versionName = name;
        versionCode = code;
    }

    public String getAid() { return config.getAid(); }
    public String getTweakedChannel() { return null; }
    public String getChannel() { return config.getChannel(); }
    public String getAppName() { return appName; }
    public int getVersionCode() { return versionCode; }
    public String getVersionName() { return versionName; }
    public int getManifestVersionCode() { return versionCode; }
    public int getUpdateVersionCode() { return versionCode; }
    public String getAbVersion() { return AppLog.getAbVids(); }
    public String getAbClient() { return null; }
    public String getAbGroup() { return null; }
    public String getAbFeature() { return null; }
    public long getAbFlag() { return 0; }
}
