// Stand-in for UMeng cloud config (com.umeng.cconfig), not served by Maven Central. Defaults come from the XML resource given
// to setDefaults (<defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap>); values the UMeng cloud would
// deliver are handed to onConfigFetched (onFetchComplete), and activeFetchConfig makes them active (onActiveComplete).
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.service.UMGlobalContext;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.xmlpull.v1.XmlPullParser;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private RemoteConfigSettings settings = new RemoteConfigSettings.Builder().build();
    private OnConfigStatusChangedListener listener;

    public static UMRemoteConfig getInstance() { return INSTANCE; }

    public void setConfigSettings(RemoteConfigSettings settings) { this.settings = settings; }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) { this.listener = listener; }

    public void setDefaults(int xmlResId) {
        Context context = UMGlobalContext.getAppContext();
        if (context == null) throw new IllegalStateException("UMConfigure.preInit must run before setDefaults");
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can not read config defaults from xml resource " + xmlResId, e);
        }
    }

    public String getConfigValue(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public void onConfigFetched(Map<String, String> values) {
        fetched.putAll(values);
        if (listener != null) listener.onFetchComplete();
        if (settings.isAutoUpdateModeEnabled()) activeFetchConfig();
    }

    public void activeFetchConfig() {
        if (fetched.isEmpty()) return;
        active.putAll(fetched);
        fetched.clear();
        if (listener != null) listener.onActiveComplete();
    }
}
