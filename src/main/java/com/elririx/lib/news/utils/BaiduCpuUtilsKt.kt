@file:JvmName("BaiduCpuUtilsKt")

package com.elririx.lib.news.utils

import android.util.Base64
import com.orhanobut.logger.Logger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Returns null on any failure, including null input, instead of throwing.
 */
internal fun encryptWithRsa(data: String?): String? {
    try {
        val publicKeyString =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvz5XO+wDhxUaIDOtrp72fUeIfTYXUSkZXNbA0REQzFGXPFqeMvKEOacgixdfeb/1jWif6dE2pzX1kwMAaOCenIjP9MSw8ZRgR3bZmRq8IuiBPDLI68tFDE6jpA8WjTlcaSkBy06iPtPckAT3LQiPFQroz4Dsoxnrw1QFO82QyWoFfUhGZjj895BQSjfjJjZajOoEY6GBtcRmI30XlVUwMJT9JAqf8GjyvoOMDR3Tjp226UepBIF/NhJKMrW3M5a0SHWo6r+KiAuG6pSVCHPXdP6MaQ/6W2W62wxRqrf24hi407qyKOu4MiEAPbEP3UjdIV3AW1nADjUzg2nxSjRFKQIDAQAB"
        val keyBytes = Base64.decode(publicKeyString, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        // PKCS#1 v1.5 padding limits the plaintext to the key size minus 11 bytes.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // Encodes with the platform default charset, while generateMd5 uses UTF-8 explicitly.
        val encryptedBytes = cipher.doFinal(requireNotNull(data).toByteArray())
        // DEFAULT flags insert line breaks and are not URL-safe, so the query string escapes the result.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    } catch (t: Throwable) {
        Logger.e(t, "Can not encrypt data with rsa")
    }
    return null
}

internal fun generateMd5(data: String): String {
    // Lowercase hex, two digits per byte, so always 32 characters.
    return MessageDigest.getInstance("MD5").digest(data.toByteArray(Charset.forName("UTF-8")))
        .joinToString("") { "%02x".format(it) }
}
