/*
 * Models a batch of analytics log events for Moshi serialization, where the outer entity wraps a
 * nullable list of per-event entries. Each entry's default values are read from app, device and
 * location sources when that entry is constructed.
 */
package com.elririx.lib.foundation.services.dopam

import android.os.Build
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.MetadataUtils
import com.squareup.moshi.Json

data class LogListRequestEntity(var logs: List<LogRequestEntity>?) {
    /**
     * Defaults are evaluated per instance, so timestamp and identifiers reflect the moment each
     * event object is created.
     */
    data class LogRequestEntity(
        var eventName: String? = null,
        var params: Map<String, Any>? = null,
        var appid: String = Foundation.appId,
        @field:Json(name = "clientversion") var clientversion: String = MetadataUtils.appVersionName,
        var imei: String? = UniqueIds.imei,
        @field:Json(name = "openudid") var openudid: String? = UniqueIds.androidId,
        var source: String? = MetadataUtils.majorProvider,
        var channel: String? = Channel.value,
        var device_type: String = Build.MODEL,
        @Json(name = "install_id") var uuid: String? = UniqueIds.uuid,
        var timestamp: Long = System.currentTimeMillis(),
        var osApi: Int = Build.VERSION.SDK_INT,
        var osVersion: String = Build.VERSION.RELEASE,
        var location: String? = Location.value.province + "|" + Location.value.city
    )

    companion object {
        /**
         * Joins province and city with "|", replacing a null entity or null part with an empty
         * string, so province "A" with a null city gives "A|".
         */
        fun makeLocationParam(location: Location.Entity?): String {
            return "${location?.province ?: ""}|${location?.city ?: ""}"
        }
    }
}
