/*
 * Builds the shared query parameters for tracker requests and appends them to URLs.
 * addCommonParams fills a map from device properties, the header JSON read through getValue (or
 * AppLog header values when there is no header), the AppLog app context, the extraParams provider
 * and new-user-mode values, and later steps overwrite earlier ones. appendParams runs it on a
 * fresh map and adds only keys the URL lacks. buildUris applies appendParams at level L1 to each
 * configured URI and then encodes it.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IExtraParams;
import com.bytedance.applog.Level;
import com.bytedance.applog.UriConfig;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.UIUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

public class ParamHelper {
    /**
     * Optional source of extra query pairs, read on every addCommonParams call; while it is null
     * no extras are added.
     */
    public static volatile IExtraParams extraParams;

    /**
     * One value copied from the header into the query: name is the header key read, key is the
     * query parameter written, and type is the class the header value must cast to.
     */
    public static class HeaderSpec {
        public final String name;
        public final String key;
        public final Class type;
        public HeaderSpec(String name, String key, Class type) {
            this.name = name;
            this.key = key;
            this.type = type;
        }
    }

    /**
     * Read in array order; install_id is written as iid and app_version as version_name, and
     * several of these keys are later overwritten from the app context.
     */
    public final static HeaderSpec[] headerSpecs = new HeaderSpec[] {
            new HeaderSpec("aid", "aid", String.class),
            new HeaderSpec("google_aid", "google_aid", String.class),
            new HeaderSpec("carrier", "carrier", String.class),
            new HeaderSpec("mcc_mnc", "mcc_mnc", String.class),
            new HeaderSpec("sim_region", "sim_region", String.class),
            new HeaderSpec("device_id", "device_id", String.class),
            new HeaderSpec("bd_did", "bd_did", String.class),
            new HeaderSpec("install_id", "iid", String.class),
            new HeaderSpec("clientudid", "clientudid", String.class),
            new HeaderSpec("app_name", "app_name", String.class),
            new HeaderSpec("app_version", "version_name", String.class),
            new HeaderSpec("version_code", "version_code", Integer.class),
            new HeaderSpec("manifest_version_code", "manifest_version_code", Integer.class),
            new HeaderSpec("update_version_code", "update_version_code", Integer.class),
            new HeaderSpec("sdk_version_code", "sdk_version_code", Integer.class),
    };

    /**
     * Writes into query in place; a null context, query or level leaves it untouched. Puts run in
     * sequence, so a key taken from the header, such as aid or channel, is replaced when the app
     * context supplies it.
     */
    public static void addCommonParams(Context context, JSONObject header,
                                               boolean ssCredential,
                                               Map<String, String> query,
                                               Level level) {
        if (context == null || query == null || level == null) {
            return;
        }
        // A new millisecond timestamp on each call, so every built URL carries a different value.
        query.put("_rticket", String.valueOf(System.currentTimeMillis()));
        query.put("device_platform", "android");
        if (ssCredential) {
            query.put("ssmix", "a");
        }
        final int SUBSTRING_LENGTH = 10;
        String str;

        String resolution = UIUtils.getScreenResolution(context);
        if (!TextUtils.isEmpty(resolution)) {
            query.put("resolution", resolution);
        }
        int dpi = UIUtils.getDpi(context);
        if (dpi > 0) {
            query.put("dpi", String.valueOf(dpi));
        }
        query.put("device_type", Build.MODEL);
        query.put("device_brand", Build.BRAND);
        query.put("language", context.getResources().getConfiguration().locale.getLanguage());
        query.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        str = Build.VERSION.RELEASE;
        // A 12-character release string keeps only its first 10 characters, while a short one such
        // as "13" passes unchanged.
        if (str != null && str.length() > SUBSTRING_LENGTH) {
            str = str.substring(0, SUBSTRING_LENGTH);
        }
        query.put("os_version", str);
        str = NetworkUtils.getNetworkAccessType(context);
        if (!TextUtils.isEmpty(str)) {
            query.put("ac", str);
        }
        for (HeaderSpec spec : headerSpecs) {
            // A missing header value, or one that fails the cast to spec.type, comes back null and
            // is skipped; an Integer spec whose header holds a string is dropped after the cast
            // error is logged.
            Object val = getValue(header, spec.name, null, spec.type);
            if (val != null) {
                query.put(spec.key, val.toString());
            }
        }
        // channel 从 header 中取
        str = getValue(header, "tweaked_channel", "", String.class);
        // tweaked_channel wins, and channel is read only when it is empty; the app context channel
        // below can still replace either.
        if (TextUtils.isEmpty(str)) {
            str = getValue(header, "channel", "", String.class);
        }
        if (!TextUtils.isEmpty(str)) {
            query.put("channel", str);
        }
        //从Header 中取cdid
        str = getValue(header, "cdid", null, String.class);
        if (!TextUtils.isEmpty(str)) {
            query.put("cdid", str);
        }
        // Evaluated on every call but consulted only under L0, where it gates mac_address and
        // uuid; aliyun_uuid and openudid are added at L0 regardless.
        boolean per = PermissionChecker.isAllowed(context);

        if (level == Level.L0) {
            if (per) {
                String mc = getValue(header, "mc", null, String.class);
                String udid = getValue(header, "udid", null, String.class);
                if (!TextUtils.isEmpty(mc)) {
                    query.put("mac_address", mc);
                }
                if (StringValidator.isValid(udid)) {
                    query.put("uuid", udid);
                }
            }

            String aliyunUDID = getValue(header, "aliyun_uuid", null, String.class);
            if (!TextUtils.isEmpty(aliyunUDID)) {
                query.put("aliyun_uuid", aliyunUDID);
            }
        }


        // Added at every level, unlike the L0-only identifiers around it.
        String serial = getValue(header, "build_serial", null, String.class);
        if (!TextUtils.isEmpty(serial)) {
            query.put("build_serial", serial);
        }

        //openUdid
        if (level == Level.L0) {
            String openUdid = getValue(header, "openudid", null, String.class);
            if (!TextUtils.isEmpty(openUdid)) {
                query.put("openudid", openUdid);
            }
        }

        // Context values overwrite the header ones: aid and the three numeric version codes are
        // always written, even when zero, while string fields are written only when non-empty, so
        // a header value survives an empty context field.
        AppContextInfo appContext = AppLog.getAppContext();
        if (appContext != null) {
            query.put("aid", String.valueOf(appContext.getAid()));
            str = appContext.getTweakedChannel();
            if (TextUtils.isEmpty(str)) {
                str = appContext.getChannel();
            }
            if (!TextUtils.isEmpty(str)) {
                query.put("channel", str);
            }

            str = appContext.getAppName();
            if (!TextUtils.isEmpty(str)) {
                query.put("app_name", str);
            }
            query.put("version_code", String.valueOf(appContext.getVersionCode()));
            str = appContext.getVersionName();
            if (!TextUtils.isEmpty(str)) {
                query.put("version_name", str);
            }

            query.put("manifest_version_code", String.valueOf(appContext.getManifestVersionCode()));
            query.put("update_version_code", String.valueOf(appContext.getUpdateVersionCode()));
            str = appContext.getAbVersion();
            if (!TextUtils.isEmpty(str)) {
                query.put("ab_version", str);
            }

            str = appContext.getAbClient();
            if (!TextUtils.isEmpty(str)) {
                query.put("ab_client", str);
            }

            str = appContext.getAbGroup();
            if (!TextUtils.isEmpty(str)) {
                query.put("ab_group", str);
            }

            str = appContext.getAbFeature();
            if (!TextUtils.isEmpty(str)) {
                query.put("ab_feature", str);
            }

            long abFlag = appContext.getAbFlag();
            if (abFlag > 0) {
                query.put("abflag", String.valueOf(abFlag));
            }
        }

        // A failing provider is logged and swallowed, so the parameters already gathered are kept.
        try {
            Map<String, String> extra = null;
            if (extraParams != null) {
                extra = extraParams.getExtraParams(level);
            }
            if (extra != null && !extra.isEmpty()) {
                for (Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null) {
                        String key = entry.getKey();
                        String value = entry.getValue();

                        // 如果能获取到 value 并且 query 中没有 key 才给它加上
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !query.containsKey(key)) {
                            query.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log("U SHALL NOT PASS!", e);
        }

        //新用户模式下加入额外参数
        if (AppLog.isNewUserMode(context)) {
            // Runs last and overwrites any key, so new-user-mode values beat everything above,
            // extras included.
            query.putAll(UserModeStore.getInstance(context).params);
        }

    }

    /**
     * Uses real-time URIs when realTime is set and send URIs otherwise, returning one URL per URI.
     * Parameters are added at level L1 with ssCredential on, so ssmix=a is present and the L0-only
     * identifiers never are.
     */
    public static String[] buildUris(ConfigHolder config, JSONObject header,
                                      final boolean realTime) {
        UriConfig api = config.getUriConfig();
        String[] urls;
        if (realTime) {
            urls = api.getRealUris();
        } else {
            urls = api.getSendUris();
        }
        int n = urls.length;
        String param = "?tt_data=a";
        String[] ret = new String[n];
        boolean needEncrypt = AppLog.getEncryptAndCompress();
        for (int i = 0; i < n; i++) {
            ret[i] = urls[i];
            // Added before appendParams, so tt_data becomes part of the parsed query and the
            // common parameters follow it after "&" rather than after a second "?".
            if (needEncrypt) {
                ret[i] += param;
            }
            ret[i] = appendParams(config.context, header, ret[i], true, Level.L1);
            ret[i] = UrlEncoder.encode(ret[i], UrlEncoder.ENCODE_KEYS);
        }
        return ret;
    }


    /**
     * With no header the lookup goes to AppLog.getHeaderValue. With a header, a missing key, a
     * null type or a value of another class gives defaultValue, and the class mismatch is also
     * logged.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(JSONObject header, String key, T defaultValue,
                                  Class<T> type) {
        if (header == null) {
            return AppLog.getHeaderValue(key, defaultValue, type);
        }
        Object val = header.opt(key);
        T ret = null;
        if (val != null && type != null) {
            try {
                ret = type.cast(val);
            } catch (Throwable e) {
                ErrorLogger.log("U SHALL NOT PASS!", e);
            }
        }
        return ret != null ? ret : defaultValue;
    }

    /**
     * Returns url unchanged when context is null or url is empty. For a URL whose query already
     * has aid=5, aid stays 5 and the built aid is dropped; entries with empty or null values are
     * skipped too.
     */
    public static String appendParams(Context context,
                                       JSONObject header,
                                       String url,
                                       boolean ssCredential,
                                       Level level) {
        if (context == null || TextUtils.isEmpty(url)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        Set<String> keys = uri.getQueryParameterNames();
        Uri.Builder builder = uri.buildUpon();
        // 剔除掉url已有的参数，防止和builtInQuery冲突
        Map<String, String> builtInQuery =
                new HashMap<String, String>();
        addCommonParams(context, header, ssCredential, builtInQuery, level);
        for (Entry<String, String> entry : builtInQuery.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if (!keys.contains(key) && !TextUtils.isEmpty(val)) {
                builder.appendQueryParameter(key, entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
