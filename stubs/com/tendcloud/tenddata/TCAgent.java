// Stand-in for TalkingData (com.tendcloud.tenddata.TCAgent), not served by Maven Central: page durations and events are
// recorded into pendingEvents, the queue the real SDK uploads (no upload here).
package com.tendcloud.tenddata;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static final List<Map<String, Object>> pendingEvents = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static synchronized void onPageStart(Context context, String pageName) {
        pageStarts.put(pageName, System.currentTimeMillis());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start == null) return;
        Map<String, Object> page = new HashMap<>();
        page.put("page", pageName);
        page.put("duration", System.currentTimeMillis() - start);
        pendingEvents.add(page);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>();
        event.put("eventId", eventId);
        event.put("label", label);
        event.put("params", params == null ? null : new HashMap<>(params));
        event.put("time", System.currentTimeMillis());
        pendingEvents.add(event);
    }
}
