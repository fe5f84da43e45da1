/*
 * Turns one Baidu location callback into the result of a suspended coroutine. A usable fix resumes
 * the continuation with an Entity built from it, and anything else resumes it with a
 * GisLocateError that carries the location type and its description; the client is stopped before
 * either, so the first callback ends the request.
 */
package com.elririx.lib.foundation

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GisLocationListener(
    private val continuation: CancellableContinuation<Location.Entity>,
    private val client: LocationClient,
) : BDAbstractLocationListener() {
    override fun onReceiveLocation(bdLocation: BDLocation?) {
        // A continuation that was already resumed or cancelled is no longer active, and resuming
        // it again would throw, so late callbacks are only logged.
        if (!continuation.isActive) {
            Logger.t(TAG).w("Already resumed?")
            return
        }

        client.stop()
        if (bdLocation != null && bdLocation.isLocationResultEffective()) {
            continuation.resume(Location.Entity.from(bdLocation))
        } else {
            continuation.resumeWithException(Location.GisLocateError("${bdLocation?.locType} ${bdLocation?.locTypeDescription}"))
        }
    }

    override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
        Logger.t(TAG).w("onLocDiagnosticMessage: $locType $diagnosticType $diagnosticMessage")
    }
}
