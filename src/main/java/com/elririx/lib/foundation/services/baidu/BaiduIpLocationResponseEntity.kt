/*
 * Mirrors the JSON reply of the IP location request: a status and an address, plus nested content
 * that holds the address detail and a point.
 */
package com.elririx.lib.foundation.services.baidu

data class BaiduIpLocationResponseEntity(
    var address: String? = null,
    var content: Content? = null,
    var status: Int? = null
) {
    data class Content(
        var address: String? = null,
        var address_detail: AddressDetail? = null,
        var point: Point? = null
    )

    data class AddressDetail(
        var city: String = "",
        var city_code: Int = 0,
        var district: String = "",
        var province: String = ""
    )

    /**
     * The x and y coordinates are kept as strings, so callers must parse them before using them as
     * numbers.
     */
    data class Point(
        var x: String = "",
        var y: String = ""
    )
}
