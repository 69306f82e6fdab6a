/*
 * When CameraChecker.checkHasAnyCamera() returns true, the default method checks the camera
 * permissions and, if any are missing, requests them through PermissionHelper with request code
 * 1006; onRun runs only from the grant callback.
 */
package unnamed

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment

interface CameraPermissionChecker {
    fun checkCameraPermission(host: Fragment, onRun: Producer<Unit>) {
        if (!CameraChecker.checkHasAnyCamera()) return

        // From API 30 (R) on, only CAMERA is requested; older versions also ask for
        // WRITE_EXTERNAL_STORAGE.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(Manifest.permission.CAMERA)
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }

        if (!PermissionHelper.hasPermissions(*permissions)) {
            PermissionHelper.requestPermissions(
                object : PermissionRegistry.DefaultPermissionCallbacks() {
                    override fun onSsgSelfPermissionsGranted(
                        requestCode: Int,
                        perms: List<String>
                    ) {
                        // The check covers the whole array, not just perms, so onRun needs every
                        // requested permission held.
                        if (PermissionHelper.hasPermissions(*permissions)) onRun()
                    }
                },
                host,
                1006,
                *permissions,
            )
        }
    }
}
