/*
 * Handles runtime permissions. Callers request permissions with a request code and an Activity or
 * Fragment host, and the result hooks route the outcome back by that same code. Optional callbacks
 * are stored in the registry under the request code before the system request, then looked up
 * again when results arrive. Without callbacks, a few codes get built-in handling. Denials for
 * codes outside handledRequestCodes also show a dialog that points the user to the app's settings
 * screen.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.annotation.Size
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.environs.SsgApplication
import unnamed.AppForegroundTracker as PermissionDialogState
import unnamed.PermissionRegistry as SsgSelfPermissionHolder
import unnamed.StringResourceIds as StringResources

object PermissionHelper {
    /**
     * Request codes act both as system request codes and as keys for stored callbacks and special
     * handling, so each value here is distinct.
     */
    const val RC_ESSENTIAL_PERMISSION = 1000
    const val RC_PHONE_BOOK_PERMISSION = 1001
    const val RC_RECEIPT_SAVE_PERMISSION = 1002
    const val RC_FILE_UPLOAD_PERMISSION = 1004
    const val RC_IMAGE_UPLOAD_PERMISSION = 1005

    const val RC_START_CAMERA_PERMISSION = 1006
    const val RC_PHONE_STATE_PERMISSION = 1007
    const val RC_SSG_LENS_PERMISSION = 1008
    const val RC_SSG_LENS_RECENT_PHOTO_PERMISSION = 1009
    const val RC_PRODUCT_REVIEW_PERMISSION = 1013
    const val RC_TRIP_HOTEL_LOCATION_PERMISSION = 1020
    const val RC_BARO_QUICK_LOCATION_PERMISSION = 1021
    const val RC_FILE_DOWNLOAD_PERMISSION = 1019

    // Request codes whose denial does not show the "go to settings" dialog
    @JvmField
    val handledRequestCodes = arrayListOf(RC_ESSENTIAL_PERMISSION
        , RC_PHONE_STATE_PERMISSION
        , RC_SSG_LENS_RECENT_PHOTO_PERMISSION
    )

    @JvmStatic
    fun hasPermissions(@Size(min = 1) vararg permissions: String) : Boolean {
        // Checks against the application context rather than against a host.
        return PermissionUtils2.hasPermissions(SsgApplication.getContext(), *permissions)
    }

    @JvmStatic
    fun <T> requestPermissions(host: T, rc: Int, @Size(min = 1) vararg permissions: String) {
        requestPermissions(null, host, rc, *permissions)
    }

    @JvmStatic
    fun <T> requestPermissions(ssgSelfPermissionCallbacks: SsgSelfPermissionHolder.PermissionCallbacks?,
                               host: T, rc: Int, @Size(min = 1) vararg permissions: String) {
        // Only permissions not yet granted are requested; if all are already granted, nothing is
        // requested and no callback is registered or invoked.
        val notGrantedPerms = getNotGrantedPermissions(*permissions)
        if (notGrantedPerms.isEmpty()) {
        } else {
            // Callbacks are registered under rc before the request, so the result handlers can
            // find them by the same code.
            ssgSelfPermissionCallbacks?.run {
                SsgSelfPermissionHolder.setSsgSelfPermissionCallbacks(rc, this)
            }

            // Any host other than an Activity, an androidx Fragment or a framework Fragment throws
            // IllegalStateException.
            when (host) {
                is Activity -> PermissionUtils2.requestPermissions(host, rc, *notGrantedPerms.toTypedArray())
                is Fragment -> PermissionUtils2.requestPermissions(host, rc, *notGrantedPerms.toTypedArray())
                is android.app.Fragment -> PermissionUtils2.requestPermissions(host, rc, *notGrantedPerms.toTypedArray())
                else -> throw IllegalStateException("Unknown host !!!")
            }
            // Set only after a request was actually issued, marking that a system permission
            // dialog is showing.
            PermissionDialogState.sIsShowingPermissionDialog = true
        }
    }

    fun getNotGrantedPermissions(@Size(min = 1) vararg permission: String)
            : ArrayList<String> {
        val requestingPerms = arrayListOf<String>()
        // Input order is kept, and a permission repeated in the input is added each time.
        for (perm in permission) {
            if (ContextCompat.checkSelfPermission(SsgApplication.getContext(), perm)
                    == PackageManager.PERMISSION_GRANTED) {
            } else {
                requestingPerms.add(perm)
            }
        }
        return requestingPerms
    }

    @JvmStatic
    fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

        val ssgSelfPermissionCallbacks = SsgSelfPermissionHolder.getSsgSelfPermissionCallbacks(requestCode)
        // Falls back to handleSpecialRequest when the lookup finds no callbacks for this code.
        ssgSelfPermissionCallbacks?.onSsgSelfPermissionsGranted(requestCode, perms)
            ?: handleSpecialRequest(requestCode)
    }

    @JvmStatic
    fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog comes first, and only for codes not in handledRequestCodes;
        // callbacks or special handling still run afterwards.
        if (isUnhandledRequest(requestCode)) {
            val permissionLabels = getStringOfDeniedPermission(perms)
            showDeniedDialog(permissionLabels)
        }

        val ssgSelfPermissionCallbacks: SsgSelfPermissionHolder.PermissionCallbacks? = SsgSelfPermissionHolder.getSsgSelfPermissionCallbacks(requestCode)
        // Denial uses the same fallback, so with no callbacks registered,
        // RC_PHONE_STATE_PERMISSION opens the dialer whether it was granted or denied.
        ssgSelfPermissionCallbacks?.onSsgSelfPermissionsDenied(requestCode, perms)
            ?: handleSpecialRequest(requestCode)
    }

    fun isUnhandledRequest(rcCode: Int): Boolean {
        return !handledRequestCodes.contains(rcCode)
    }

    fun getStringOfDeniedPermission(deniedPermissions: List<String>): String = StringBuilder().run {
        deniedPermissions.forEach {
            val permissionLabel = getPermissionLabel(it)
            // Labels are de-duplicated by substring search: denying ACCESS_FINE_LOCATION and
            // ACCESS_COARSE_LOCATION plus CAMERA yields the location label once, then ", " and the
            // camera label. An unrecognized permission maps to an empty label, which any builder
            // contains, so it is never appended.
            if (!contains(permissionLabel)) {
                val separator = if (isEmpty()) "" else ", "
                append(separator + permissionLabel)
            }
        }
        toString()
    }

    fun showDeniedDialog(deniedPermissionMsg: String) {
        val activityContext = SsgApplication.sActivityContext
        // The positive button opens this app's details page in system settings through
        // startActivityForResult with code 0; the negative button has no listener.
        showRequestPermissionRationaleDialog(activityContext, deniedPermissionMsg, DialogInterface.OnClickListener { dialog, which ->
            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", SsgApplication.getContext().packageName, null)
            }
            SsgApplication.sActivityContext.startActivityForResult(intent, 0)
        }, null)
    }

    /**
     * Maps a permission to a localized group label; several permissions share one label, and null
     * or any unlisted permission yields an empty string.
     */
    fun getPermissionLabel(permission: String?): String {
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> SsgApplication.getContext()
                .getString(StringResources.permission_location)
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> SsgApplication.getContext()
                .getString(StringResources.permission_storage)
            Manifest.permission.WRITE_CONTACTS
            , Manifest.permission.READ_CONTACTS
            , Manifest.permission.GET_ACCOUNTS -> SsgApplication.getContext()
                .getString(StringResources.permission_contacts)
            Manifest.permission.CAMERA -> SsgApplication.getContext()
                .getString(StringResources.permission_camera)
            Manifest.permission.RECEIVE_SMS -> SsgApplication.getContext()
                .getString(StringResources.permission_sms)
            else -> ""
        }
    }

    /**
     * Returns whether the code had built-in handling; RC_PHONE_STATE_PERMISSION reads the stored
     * "dial" value, which may be null, and passes it to the dialer.
     */
    fun handleSpecialRequest(requestCode: Int): Boolean {
        when (requestCode) {
            RC_ESSENTIAL_PERMISSION-> return true
            RC_PHONE_STATE_PERMISSION-> {
                val data = SsgSelfPermissionHolder.getPermissionData(requestCode)
                val dial = data?.getString("dial")
                DialUtils.showDial(SsgApplication.sActivityContext, dial)
                return true
            }
            else -> return false
        }
    }

    fun showRequestPermissionRationaleDialog(context: Context?, deniedPermissionMsg: String?, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        // Does nothing when context is null; otherwise the denied labels are substituted into the
        // denied-message format string.
        context?.let {
            AlertDialogBuilder(it)
                .setMessage(String.format(SsgApplication.getContext().getString(StringResources.permission_denied_msg)
                    , deniedPermissionMsg))
                .setPositiveButton(StringResources.permission_go_setting, positiveListener)
                .setNegativeButton(StringResources.close, negativeListener)
                .show()
        }
    }
}
