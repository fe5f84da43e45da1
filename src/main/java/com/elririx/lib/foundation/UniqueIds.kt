/*
 * Supplies device and install identifiers: a UUID generated once and kept in preferences, an IMEI
 * read from telephony or else a stored random 16-digit value, an OAID set by a UMeng callback, and
 * the Android ID read on access. All but the Android ID are settled in the init block the first
 * time the object is touched.
 */
package com.elririx.lib.foundation

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

import com.orhanobut.logger.Logger
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import java.util.UUID

object UniqueIds {

    const val FILE_NAME = "user.dat"

    const val PREFS_KEY_IMEI = "foundation.imei"

    const val PREFS_KEY_UUID = "foundation.uuid"

    enum class Id {
        /**
         * A internal uuid.
         */
        UUID,

        IMEI,

        OAID,

        ANDROID_ID
    }

    /**
     * Keeps its initial value until the UMeng callback delivers a non-null OAID, so earlier reads
     * get that value.
     */
    var oaid: String = "fakedOaid"

    /**
     * True only on the run that found no stored UUID and generated one.
     */
    val isNewUuid: Boolean

    val uuid: String

    val imei: String

    /**
     * False when the telephony read failed or gave nothing, so imei came from generateImei.
     */
    val isDeviceImei: Boolean

    /**
     * Initialize UUID: peek from preferences or generate a new one.
     */
    init {
        val savedUuid = Foundation.preferences.getString(PREFS_KEY_UUID, null)
        if (!savedUuid.isNullOrEmpty()) {
            isNewUuid = false
            uuid = savedUuid
            Logger.t("lib_foundation").d("UniqueID.uuid exists: $uuid")
        } else {
            isNewUuid = true
            uuid = generate()
            // Saving it makes later launches take the savedUuid branch.
            Foundation.preferences.put(PREFS_KEY_UUID, uuid)
            Logger.t("lib_foundation").d("New UniqueID.uuid generated: $uuid")
        }

        // Use the device IMEI when it can be read, otherwise a persisted generated one
        val deviceImei = getDeviceImei()
        if (!deviceImei.isNullOrEmpty()) {
            imei = deviceImei
            isDeviceImei = true
        } else {
            imei = generateImei()
            isDeviceImei = false
        }

        UMConfigure.getOaid(Foundation.context, OnGetOaidListener {
            if (it != null) {
                oaid = it
            }
            Logger.t("lib_foundation").d("Receive OAID $it from UMeng")
        })
    }

    /**
     * Read from system settings on every access, not cached.
     */
    val androidId: String
        get() = Settings.Secure.getString(
            Foundation.context.contentResolver, Settings.Secure.ANDROID_ID
        )

    private fun generateImei(): String {
        var generated = Foundation.preferences.getString(PREFS_KEY_IMEI, null)
        if (generated.isNullOrEmpty()) {
            // Absolute value of a random UUID string's hash, zero-padded: 123456789 becomes
            // 0000000123456789.
            generated = String.format("%016d", Math.abs(UUID.randomUUID().toString().hashCode()))
            Foundation.preferences.put(PREFS_KEY_IMEI, generated)
        }
        return generated
    }

    private fun getDeviceImei(): String? {
        return try {
            (Foundation.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "Can not get imei")
            null
        }
    }

    private fun generate(): String = UUID.randomUUID().toString()

    /**
     * The ANDROID_ID branch reads settings on each call.
     */
    fun get(id: Id): String? = when (id) {
        Id.UUID -> uuid
        Id.IMEI -> imei
        Id.OAID -> oaid
        Id.ANDROID_ID -> androidId
    }

}
