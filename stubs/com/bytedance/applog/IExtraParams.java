// Stand-in for Volcengine AppLog (com.bytedance.applog), not served by Maven Central: extra query parameters per level.
package com.bytedance.applog;

import java.util.Map;

public interface IExtraParams {
    Map<String, String> getExtraParams(Level level);
}
