/*
 * Returns a two-slot array holding the device id and MAC from the Umeng SDK; slots not filled stay
 * null.
 */
package com.elririx.lib.foundation.utils

import android.content.Context
import com.umeng.commonsdk.statistics.common.DeviceConfig

object UmengUtils {

    fun getTestDeviceInfo(context: Context?) = arrayOfNulls<String>(2).apply {
        if (context != null) try {
            this[0] = DeviceConfig.getDeviceIdForGeneral(context)
            this[1] = DeviceConfig.getMac(context)
        } catch (e: Exception) {

        }
    }

}
