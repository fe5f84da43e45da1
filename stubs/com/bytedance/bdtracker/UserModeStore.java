// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: the new-user-mode flag
// and its extra parameters, kept in prefs.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public class UserModeStore {
    private static final String ENABLED = "new_user_mode";
    private static UserModeStore instance;

    private final SharedPreferences prefs;
    public final Map<String, String> params = new HashMap<>();

    private UserModeStore(Context context) {
        prefs = context.getSharedPreferences("applog_user_mode", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getValue() instanceof String) params.put(e.getKey(), (String) e.getValue());
        }
    }

    public static synchronized UserModeStore getInstance(Context context) {
        if (instance == null) instance = new UserModeStore(context.getApplicationContext());
        return instance;
    }

    public boolean isEnabled() { return prefs.getBoolean(ENABLED, false); }
}
