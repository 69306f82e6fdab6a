package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions from an activity or a fragment and splits the answer into the
 * granted and the denied permissions.
 */
object PermissionUtils2 {
    interface PermissionCallbacks {
        fun onPermissionsGranted(requestCode: Int, perms: List<String>)

        fun onPermissionsDenied(requestCode: Int, perms: List<String>)
    }

    @JvmStatic
    fun hasPermissions(context: Context, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** The answer comes to the host's onRequestPermissionsResult with the same request code. */
    @JvmStatic
    fun requestPermissions(host: Activity, requestCode: Int, vararg perms: String) {
        ActivityCompat.requestPermissions(host, arrayOf(*perms), requestCode)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun requestPermissions(host: Fragment, requestCode: Int, vararg perms: String) {
        host.requestPermissions(arrayOf(*perms), requestCode)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun requestPermissions(host: android.app.Fragment, requestCode: Int, vararg perms: String) {
        host.requestPermissions(arrayOf(*perms), requestCode)
    }

    /** Each non-empty group is reported once; an empty answer (a cancelled request) reports nothing. */
    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        callbacks: PermissionCallbacks
    ) {
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { index, perm ->
            if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm)
            } else {
                denied.add(perm)
            }
        }
        if (granted.isNotEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted)
        }
        if (denied.isNotEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied)
        }
    }
}
