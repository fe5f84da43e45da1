/*
 * Describes one stream request as a data class. The caller gives only the cursor time, category
 * and channel, and the app, network, device, location and time fields fill in from shared objects
 * when the request is built.
 */
package com.elririx.lib.news.services.dopam

import android.os.Build
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.MetadataUtils
import com.elririx.lib.foundation.utils.SystemUtils

/**
 * Defaults are worked out each time an instance is built, so loc_time is the current Unix time in
 * seconds (1700000000123 ms becomes "1700000000") and location is read from Location.value at that
 * moment; count defaults to 24 and apps to null.
 */
data class DopamStreamRequestEntity(
    val min_behot_time: String,
    val content_category: String,
    val content_channel: String,
    val count: Int = 24,
    val appid: String = Foundation.appId,
    val app_channel: String = Channel.value,
    val ac: String = SystemUtils.connectivityStatusName(Foundation.context),
    val clientversion: String = MetadataUtils.appVersionName,
    val version_code: Int = MetadataUtils.appVersionCode,
    val loc_time: String = (System.currentTimeMillis() / 1000).toString(),
    val latitude: String? = Location.value.latitude.toString(),
    val longitude: String? = Location.value.longitude.toString(),
    val city: String? = Location.value.city,
    val uuid: String? = UniqueIds.imei,
    val openudid: String? = UniqueIds.androidId,
    val device_type: String = Build.MODEL,
    val os_api: Int = Build.VERSION.SDK_INT,
    val os_version: String = Build.VERSION.RELEASE,
    val source: String = MetadataUtils.majorProvider,
    val apps: String? = null
)
