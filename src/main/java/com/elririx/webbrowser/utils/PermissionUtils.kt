/*
 * Asks the user for a fixed set of five runtime permissions through RxPermissions and logs the
 * result for each one. When the request stream completes, it stores a preference flag and runs the
 * caller's callback. hasBeenRequested reads that flag back. Both request overloads feed the same
 * doRequest.
 */
package com.elririx.webbrowser.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_SETTINGS
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

object PermissionUtils {
    private fun permissionNeedToRequest(ctx: Context): Array<String> {
        return arrayOf(
                READ_PHONE_STATE,
                WRITE_EXTERNAL_STORAGE,
                WRITE_SETTINGS,
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION

        )
    }

    /**
     * Stays false until a request stream has completed, because only the completion handler in
     * doRequest writes this flag.
     */
    fun hasBeenRequested(ctx: Context): Boolean {
        return MyAppPreferences(ctx).getBoolean("app:has_been_request_permission", false)
    }

    fun request(activity: FragmentActivity, onFinished: () -> Unit): Disposable {
        return doRequest(RxPermissions(activity), activity.applicationContext, onFinished)
    }

    fun request(fragment: Fragment, onFinished: () -> Unit): Disposable {
        // This throws if the fragment is not attached, because its context is then null.
        return doRequest(RxPermissions(fragment), fragment.context!!, onFinished)
    }

    /**
     * requestEach emits one Permission per name, so the handler below runs once for each of the
     * five permissions.
     */
    private fun doRequest(rxPermissions: RxPermissions, ctx: Context, onFinished: () -> Unit): Disposable {
        val permissions = permissionNeedToRequest(ctx)

        return rxPermissions
                .requestEach(*permissions)
                .subscribe({ permission: Permission ->
                    when {
                        // The order of these checks matters: first granted, then denied but still
                        // askable (rationale), and otherwise denied with never-ask-again.
                        permission.granted -> {
                            // `permission.name` is granted !
                            Logger.d("Permission " + permission.name + " was granted")
                        }
                        permission.shouldShowRequestPermissionRationale -> {
                            // Denied permission without ask never again
                            Logger.d("Permission " + permission.name + " was denied, should show request permission rationale")
                        }
                        else -> {
                            // Denied permission with ask never again
                            Logger.d("Permission " + permission.name + " was denied")
                        }
                    }
                }, { throwable: Throwable? -> Logger.e(throwable, "Request permission fail") }
                ) {
                    // This runs only on normal completion. If the error handler fires instead, the
                    // flag is not stored and onFinished is never called.
                    Logger.d("Request permission completed")
                    // The flag is written after every permission has produced a result, so
                    // hasBeenRequested means the whole batch was answered.
                    MyAppPreferences(ctx).put("app:has_been_request_permission", true)
                    onFinished()
                }
    }
}
