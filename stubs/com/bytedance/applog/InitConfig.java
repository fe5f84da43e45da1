// Stand-in for Volcengine AppLog (com.bytedance.applog), not served by Maven Central: the init settings.
package com.bytedance.applog;

public class InitConfig {
    private final String aid, channel;
    private int uriConfig = UriConfig.DEFAULT;
    private boolean abEnable, autoStart = true;
    private ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() { return aid; }
    public String getChannel() { return channel; }
    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public UriConfig getUriConfig() { return UriConfig.createUriConfig(uriConfig); }
    public void setAbEnable(boolean abEnable) { this.abEnable = abEnable; }
    public boolean isAbEnable() { return abEnable; }
    public void setLogger(ILogger logger) { this.logger = logger; }
    public ILogger getLogger() { return logger; }
    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
    public boolean isAutoStart() { return autoStart; }
}
