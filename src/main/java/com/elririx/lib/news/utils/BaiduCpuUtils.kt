package com.elririx.lib.news.utils

import android.net.Uri
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.news.NewsProvider
import com.orhanobut.logger.Logger

object BaiduCpuUtils {
    /**
     * Adds "&" when the URL already carries a query, otherwise starts one with "?".
     */
    private fun appendQueryString(url: String, queryString: String): String {
        return if (url.contains("?")) "$url&$queryString" else "$url?$queryString"
    }

    private val imeiParams: ImeiParams by lazy { ImeiParams() }

    private fun getImeiQueryString(): String? {
        return if (imeiParams.available) imeiParams.qs else null
    }

    private val oaidParams: OaidParams by lazy { OaidParams() }

    private fun getOaidQueryString(): String? {
        return if (oaidParams.available) oaidParams.qs else null
    }

    /**
     * IMEI parameters win over OAID; at most one of the two sets is appended, and the URL is
     * returned unchanged when neither is available.
     */
    private fun build(url: String): String {
        getImeiQueryString()?.apply {
            return appendQueryString(url, this)
        }

        getOaidQueryString()?.apply {
            return appendQueryString(url, this)
        }
        return url
    }

    fun makeBaiduCpuUrl(keyword: String, scid: String?): String {
        // Fails with IllegalStateException when the model, the pattern or the app id is null.
        var urlStr = checkNotNull(NewsProvider.model?.getBaiduCpuUrlPattern()).replace("{CID}", keyword)
            .replace("{APPID}", checkNotNull(NewsProvider.model?.getBaiduCpuAppId()))
        if (scid != null && scid.isNotEmpty()) {
            urlStr = urlStr.replace("{SCID}", scid)
        } else {
            Logger.w("Missing baidu_scid?")
            // A missing or empty scid still removes the placeholder, leaving an empty value in the
            // URL.
            urlStr = urlStr.replace("{SCID}", "")
        }
        val builtUrlStr = build(urlStr)
        Logger.t("lib_news").d("baidu cpu url: $builtUrlStr")
        return builtUrlStr
    }

    /**
     * Encrypted once on first use and then reused for every URL.
     */
    private class ImeiParams {
        private var encryptedImei: String? = null
        private var encryptedImeiMd5: String? = null
        private var encryptedAndroidId: String? = null
        val available: Boolean

        init {
            if (UniqueIds.isDeviceImei) {
                encryptedImei = encryptWithRsa(UniqueIds.imei)
                // The null assertion relies on isDeviceImei implying a non-null imei.
                encryptedImeiMd5 = encryptWithRsa(generateMd5(UniqueIds.imei!!))
                encryptedAndroidId = encryptWithRsa(UniqueIds.androidId)
            }

            // The MD5 part is not checked, so it can appear as "null" in the query string.
            available = !(encryptedImei == null || encryptedAndroidId == null)
        }

        val qs: String
            get() = "im=" + Uri.encode(encryptedImei) + "&imMd5=" + Uri.encode(encryptedImeiMd5) + "&aid=" + Uri.encode(encryptedAndroidId)
    }

    private class OaidParams {
        private val encryptedOaid = encryptWithRsa(UniqueIds.oaid)
        /**
         * Throws NullPointerException when oaid is null, which escapes the lazy initializer.
         */
        private val encryptedOaidMd5 = encryptWithRsa(generateMd5(UniqueIds.oaid!!))
        val available: Boolean = !(encryptedOaid == null)

        val qs: String
            get() = "oaid=" + Uri.encode(encryptedOaid) + "&oaidMd5=" + Uri.encode(encryptedOaidMd5)
    }
}
