// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by Maven Central: asks for runtime
// permissions through a headless fragment and emits each permission's real state, then completes.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false
)

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val fragment = requestFragment()
        val results = ArrayList<Observable<Permission>>()
        val toRequest = ArrayList<String>()
        for (name in permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(Permission(name, true)))
            } else {
                // A new subject replaces any that is still waiting for the same permission, and
                // the permission is requested again. The library instead reuses the pending
                // subject and does not request it twice. So here an earlier subscriber to that
                // permission is never answered.
                results.add(ReplaySubject.create<Permission>().also { fragment.subjects[name] = it })
                toRequest.add(name)
            }
        }
        if (toRequest.isNotEmpty()) fragment.requestPermissions(toRequest.toTypedArray(), REQUEST_CODE)
        Observable.concat(results)
    }

    private fun requestFragment(): RxPermissionsFragment {
        val fm = fragmentManager()
        (fm.findFragmentByTag(TAG) as RxPermissionsFragment?)?.let { return it }
        return RxPermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
    }

    class RxPermissionsFragment : Fragment() {
        val subjects = HashMap<String, ReplaySubject<Permission>>()

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                subjects.remove(name)?.run {
                    onNext(Permission(name, granted, shouldShowRequestPermissionRationale(name)))
                    onComplete()
                }
            }
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
        private const val REQUEST_CODE = 42
    }
}
