package com.elririx.lib.foundation.remote_config

import com.elririx.lib.foundation.Foundation
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * KCS rule check answer: when is_expired, the config file at url (with its md5) replaces the local one.
 */
internal data class ConfigsResponseEntity(
    var is_expired: Boolean,
    var url: String = "",
    var md5: String = ""
)

/** GET of the config file; transport errors and non-2xx answers throw IOException so retryIo retries. */
internal fun fetchResponseBody(url: String): ResponseBody {
    val resp = Foundation.defaultHttpClient.newCall(Request.Builder().url(url).build()).execute()
    if (!resp.isSuccessful) {
        // The response is closed before throwing so its connection is released, since it never
        // reaches the caller.
        resp.close()
        throw IOException("HTTP ${resp.code} for $url")
    }
    /**
     * A null body also counts as an I/O failure. On success the caller owns the body and must
     * close it.
     */
    return resp.body ?: throw IOException("Empty body for $url")
}
