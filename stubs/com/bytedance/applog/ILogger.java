// Stand-in for Volcengine AppLog (com.bytedance.applog), not served by Maven Central: the SDK's log sink.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
