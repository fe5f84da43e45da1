// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: rejects empty or
// placeholder ids (only zeros and dashes, or "unknown").
package com.bytedance.bdtracker;

public class StringValidator {
    public static boolean isValid(String id) {
        return id != null && !id.isEmpty() && !id.matches("[0\\-]+") && !"unknown".equalsIgnoreCase(id);
    }
}
