/*
 * Reports the device locale and a coarse network label as strings built from current defaults and
 * system services.
 */
package com.elririx.lib.foundation.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import java.util.Locale

object SystemUtils {

    /**
     * Joins language and country with an underscore, so en and US give en_US; a locale without a
     * country gives en_.
     */
    val language: String
        get() = Locale.getDefault().run { "${language}_$country" }

    /**
     * Maps the active network to NO_CONNECTION, WIFI, 2G, 3G, 4G or MOBILE, using the NetworkInfo
     * type name and subtype.
     */
    fun connectivityStatusName(ctx: Context): String {
        val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
            // A missing manager and no active network both yield NO_CONNECTION.
            as? ConnectivityManager ?: return "NO_CONNECTION"
        val networkInfo = connectivityManager.activeNetworkInfo ?: return "NO_CONNECTION"
        return when (networkInfo.typeName) {
            "WIFI" -> "WIFI"
            "MOBILE" -> {
                // The subtype picks the generation; an HSPA subtype, for example, reports 3G.
                when (networkInfo.subtype) {
                    NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> "2G"
                    NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> "3G"
                    NETWORK_TYPE_LTE -> "4G"
                    else -> "MOBILE" // unknown
                }
            }
            else -> "WIFI"
        }
    }

}
