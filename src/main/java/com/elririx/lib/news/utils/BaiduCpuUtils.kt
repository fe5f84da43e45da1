/*
 * Builds a content URL from a pattern supplied by NewsProvider.model by filling its placeholders,
 * then appends one set of RSA-encrypted device-identifier parameters. makeBaiduCpuUrl fills in the
 * keyword, app id and scid, and build tries the IMEI set first, then the OAID set, and leaves the
 * URL unchanged if neither is available. Each parameter holder is created lazily and cached for
 * the life of the object, so identifiers are read and encrypted only on first use. encryptWithRsa
 * turns any encryption failure into null rather than throwing.
 */
package com.elririx.lib.news.utils

import android.net.Uri
import android.util.Base64
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.news.NewsProvider
import com.orhanobut.logger.Logger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object BaiduCpuUtils {
    private fun appendQueryString(url: String, queryString: String): String {
        // Only the presence of '?' decides the separator: "a/b" with "k=v" gives "a/b?k=v", while
        // "a/b?p=1" gives "a/b?p=1&k=v".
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

    private fun build(url: String): String {
        // Each apply block returns from build, so at most one identifier set is appended, and the
        // OAID holder is only created when the IMEI set is unavailable.
        getImeiQueryString()?.apply {
            return appendQueryString(url, this)
        }

        getOaidQueryString()?.apply {
            return appendQueryString(url, this)
        }
        return url
    }

    fun makeBaiduCpuUrl(keyword: String, scid: String?): String {
        // checkNotNull throws IllegalStateException if the model, its pattern or its app id is
        // null; replace swaps every occurrence of each placeholder.
        var urlStr = checkNotNull(NewsProvider.model?.getBaiduCpuUrlPattern()).replace("{CID}", keyword)
            .replace("{APPID}", checkNotNull(NewsProvider.model?.getBaiduCpuAppId()))
        // With a null or empty scid the placeholder is still removed, so no literal {SCID} stays
        // in the URL.
        if (scid != null && scid.isNotEmpty()) {
            urlStr = urlStr.replace("{SCID}", scid)
        } else {
            Logger.w("Missing baidu_scid?")
            urlStr = urlStr.replace("{SCID}", "")
        }
        val builtUrlStr = build(urlStr)
        Logger.t("lib_news").d("baidu cpu url: $builtUrlStr")
        return builtUrlStr
    }

    private class ImeiParams {
        private var encryptedImei: String? = null
        private var encryptedImeiMd5: String? = null
        private var encryptedAndroidId: String? = null
        val available: Boolean

        init {
            if (UniqueIds.isDeviceImei) {
                encryptedImei = encryptWithRsa(UniqueIds.imei)
                // The MD5 hex string of the IMEI is encrypted separately from the raw IMEI.
                encryptedImeiMd5 = encryptWithRsa(generateMd5(UniqueIds.imei!!))
                encryptedAndroidId = encryptWithRsa(UniqueIds.androidId)
            }

            // Availability requires isDeviceImei plus successful encryption of both the IMEI and
            // the Android ID.
            available = !(encryptedImei == null || encryptedAndroidId == null)
        }

        val qs: String
            get() = "im=" + Uri.encode(encryptedImei) + "&imMd5=" + Uri.encode(encryptedImeiMd5) + "&aid=" + Uri.encode(encryptedAndroidId)
    }

    private class OaidParams {
        private val encryptedOaid = encryptWithRsa(UniqueIds.oaid)
        private val encryptedOaidMd5 = encryptWithRsa(generateMd5(UniqueIds.oaid!!))
        val available: Boolean = !(encryptedOaid == null)

        val qs: String
            get() = "oaid=" + Uri.encode(encryptedOaid) + "&oaidMd5=" + Uri.encode(encryptedOaidMd5)
    }
}

internal fun encryptWithRsa(data: String?): String? {
    try {
        val publicKeyString =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvz5XO+wDhxUaIDOtrp72fUeIfTYXUSkZXNbA0REQzFGXPFqeMvKEOacgixdfeb/1jWif6dE2pzX1kwMAaOCenIjP9MSw8ZRgR3bZmRq8IuiBPDLI68tFDE6jpA8WjTlcaSkBy06iPtPckAT3LQiPFQroz4Dsoxnrw1QFO82QyWoFfUhGZjj895BQSjfjJjZajOoEY6GBtcRmI30XlVUwMJT9JAqf8GjyvoOMDR3Tjp226UepBIF/NhJKMrW3M5a0SHWo6r+KiAuG6pSVCHPXdP6MaQ/6W2W62wxRqrf24hi407qyKOu4MiEAPbEP3UjdIV3AW1nADjUzg2nxSjRFKQIDAQAB"
        val keyBytes = Base64.decode(publicKeyString, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // requireNotNull throws for null data, and PKCS#1 padding rejects input longer than the
        // key allows; both are caught below and give null.
        val encryptedBytes = cipher.doFinal(requireNotNull(data).toByteArray())
        // DEFAULT flags insert line breaks and are not URL-safe, so the query string escapes the result.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    } catch (t: Throwable) {
        Logger.e(t, "Can not encrypt data with rsa")
    }
    return null
}

internal fun generateMd5(data: String): String {
    // Each of the 16 digest bytes becomes two lowercase hex digits, so the result is 32
    // characters; a byte of -1 formats as "ff".
    return MessageDigest.getInstance("MD5").digest(data.toByteArray(Charset.forName("UTF-8")))
        .joinToString("") { "%02x".format(it) }
}
