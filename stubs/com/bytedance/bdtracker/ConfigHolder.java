// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: context and endpoints.
package com.bytedance.bdtracker;

import android.content.Context;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.UriConfig;

public class ConfigHolder {
    public final Context context;
    private final InitConfig config;

    public ConfigHolder(Context context, InitConfig config) {
        this.context = context;
        this.config = config;
    }

    public UriConfig getUriConfig() { return config.getUriConfig(); }
}
