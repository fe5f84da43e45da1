// Stand-in for Volcengine AppLog (com.bytedance.applog), not served by Maven Central: report endpoints per region (never called here: nothing uploads).
package com.bytedance.applog;

public class UriConfig {
    public static final int DEFAULT = 0;
    private static final String APP_LOG = "https://gator.volces.com/service/2/app_log/";

    private final String[] sendUris, realUris;

    private UriConfig(String[] sendUris, String[] realUris) {
        this.sendUris = sendUris;
        this.realUris = realUris;
    }

    /**
     * The region is ignored in this stub, unlike AppLog.
     */
    public static UriConfig createUriConfig(int region) {
        return new UriConfig(new String[]{APP_LOG}, new String[]{APP_LOG + "?realtime=1"});
    }

    public String[] getSendUris() { return sendUris; }
    public String[] getRealUris() { return realUris; }
}
