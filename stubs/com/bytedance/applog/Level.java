// Stand-in for Volcengine AppLog (com.bytedance.applog), not served by Maven Central: parameter levels (L0 includes device identifiers).
package com.bytedance.applog;

public enum Level { L0, L1 }
