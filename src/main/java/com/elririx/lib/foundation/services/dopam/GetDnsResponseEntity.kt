/*
 * Models a response holding address entries, an optional error, and id, time and sequence values;
 * every property is nullable, mutable and defaults to null.
 */
package com.elririx.lib.foundation.services.dopam

data class GetDnsResponseEntity(
    var data: List<Data>? = null,
    var error: Error? = null,
    var uid: String? = null,
    var utime: Double? = null,
    var seq: Int? = null
) {
    /**
     * Each entry pairs a type label with an ip string and a port held as a Long.
     */
    data class Data(
        var type: String? = null,
        var ip: String? = null,
        var port: Long? = null
    ) {
        data class ServerInfo(
            var type: String? = null,
            var host: String? = null
        )

        data class TokenInfo(
            var ticket_key: String? = null,
            var authorization: String? = null
        )
    }

    data class Error(
        var code: Int? = null,
        var message: String? = null
    )
}
