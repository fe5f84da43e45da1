// Stand-in for Volcengine AppLog internals (com.bytedance.bdtracker), not served by Maven Central: strictly percent-encodes
// the values of the identifier parameters in a URL.
package com.bytedance.bdtracker;

import android.net.Uri;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

public class UrlEncoder {
    public static final String[] ENCODE_KEYS = {"device_id", "iid", "openudid", "uuid", "mac_address", "cdid", "aliyun_uuid", "build_serial"};

    public static String encode(String url, String[] keys) {
        Uri uri = Uri.parse(url);
        List<String> encoded = Arrays.asList(keys);
        StringBuilder query = new StringBuilder();
        for (String name : uri.getQueryParameterNames()) {
            for (String value : uri.getQueryParameters(name)) {
                if (query.length() > 0) query.append('&');
                try {
                    query.append(Uri.encode(name)).append('=')
                            .append(encoded.contains(name) ? URLEncoder.encode(value, "UTF-8") : Uri.encode(value));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return uri.buildUpon().encodedQuery(query.length() == 0 ? null : query.toString()).build().toString();
    }
}
