// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not served by Maven Central: cookies keyed by name,
// domain and path, a newer one replacing the older.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        // The library also keys on the secure and host-only flags; this stub does not.
        for (Cookie c : newCookies) cookies.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
    }

    @Override
    public void clear() { cookies.clear(); }

    @Override
    public Iterator<Cookie> iterator() { return cookies.values().iterator(); }
}
