package com.elririx.lib.foundation

import com.baidu.location.BDLocation

const val TAG = "lib_foundation"

/**
 * The app's external data dir (e.g. /sdcard/Android/data/<package>), where "log", "dbgsvr" and kcs_data.json live.
 */
fun resolveExternalDataPath(): String = (Foundation.context.getExternalFilesDir(null)?.parentFile ?: Foundation.context.filesDir).absolutePath

/**
 * Unlike resolveExternalDataPath, this is the files dir itself. When external storage is
 * unavailable it uses internal storage.
 */
fun resolveExternalFileDirs(): String = (Foundation.context.getExternalFilesDir(null) ?: Foundation.context.filesDir).absolutePath

/**
 * Only GPS and network fixes count. Every other locType, error codes included, returns false.
 */
fun BDLocation.isLocationResultEffective(): Boolean =
    locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
