// Stand-in for Volcengine AppLog (com.bytedance.applog), not served by Maven Central: ids are generated and kept
// in prefs, the A/B config the server would send is handed to onAbConfigReceived, events are queued in pendingEvents
// (the upload queue; no upload here).
package com.bytedance.applog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.bytedance.bdtracker.AppContextInfo;
import com.bytedance.bdtracker.UserModeStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppLog {
    public static final List<JSONObject> pendingEvents = Collections.synchronizedList(new ArrayList<>());
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static final JSONObject header = new JSONObject();
    private static volatile InitConfig config;
    private static volatile AppContextInfo appContext;
    private static volatile JSONObject abConfig = new JSONObject();
    private static volatile boolean encryptAndCompress = true;
    private static String ssid;

    /**
     * This stub ignores InitConfig.isAutoStart and acts as started as soon as init returns. The
     * real AppLog, with autoStart off, waits for AppLog.start().
     */
    public static synchronized void init(Application application, InitConfig initConfig) {
        SharedPreferences prefs = application.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        String did = savedId(prefs, "device_id"), iid = savedId(prefs, "install_id");
        ssid = UUID.randomUUID().toString();
        config = initConfig;
        appContext = new AppContextInfo(application, initConfig);
        try {
            header.put("aid", initConfig.getAid()).put("channel", initConfig.getChannel()).put("device_id", did)
                    .put("install_id", iid).put("ssid", ssid).put("app_name", appContext.getAppName())
                    .put("app_version", appContext.getVersionName()).put("version_code", appContext.getVersionCode())
                    .put("device_model", android.os.Build.MODEL).put("os", "Android");
        } catch (JSONException ignored) {
        }
        log("AppLog init, aid " + initConfig.getAid(), null);
        for (IDataObserver o : observers) o.onIdLoaded(did, iid, ssid);
    }

    private static String savedId(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static void log(String msg, Throwable t) {
        InitConfig c = config;
        if (c != null && c.getLogger() != null) c.getLogger().log(msg, t);
    }

    public static void setEncryptAndCompress(boolean enable) { encryptAndCompress = enable; }
    public static boolean getEncryptAndCompress() { return encryptAndCompress; }
    public static void addDataObserver(IDataObserver observer) { observers.add(observer); }
    public static synchronized String getSsid() { return ssid; }
    public static AppContextInfo getAppContext() { return appContext; }
    public static boolean isNewUserMode(Context context) { return UserModeStore.getInstance(context).isEnabled(); }

    /** A/B config in the server's form: {"key": {"val": value, "vid": "id"}}. */
    public static void onAbConfigReceived(JSONObject newAbConfig) {
        abConfig = newAbConfig;
        for (IDataObserver o : observers) {
            o.onRemoteAbConfigGet(true, newAbConfig);
            o.onAbVidsChange(getAbVids(), "");
        }
    }

    public static String getAbVids() {
        List<String> vids = new ArrayList<>();
        for (Iterator<String> it = abConfig.keys(); it.hasNext(); ) {
            JSONObject item = abConfig.optJSONObject(it.next());
            if (item != null && item.has("vid")) vids.add(item.optString("vid"));
        }
        return String.join(",", vids);
    }

    /**
     * This stub only looks the value up and records no exposure. The real AppLog counts the
     * experiment's vid as exposed when getAbConfig reads it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getAbConfig(String key, T defaultValue) {
        InitConfig c = config;
        if (c == null || !c.isAbEnable()) return defaultValue;
        JSONObject item = abConfig.optJSONObject(key);
        Object value = item == null ? null : item.opt("val");
        return value == null ? defaultValue : (T) value;
    }

    public static <T> T getHeaderValue(String key, T defaultValue, Class<T> type) {
        Object value = header.opt(key);
        return type != null && type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static void onEventV3(String event, JSONObject params) {
        JSONObject e = new JSONObject();
        try {
            e.put("event", event).put("params", params).put("local_time_ms", System.currentTimeMillis()).put("session_id", getSsid());
        } catch (JSONException ignored) {
        }
        pendingEvents.add(e);
        log("onEventV3 " + event, null);
    }
}
