/*
 * Answers a web page's permission request. Video capture is granted only when the device has a
 * camera and the app holds camera permission, and the user is asked for that permission first if
 * needed. A request with no video capture resource is denied.
 */
package unnamed

import android.Manifest
import android.webkit.PermissionRequest
import com.environs.SsgApplication
import unnamed.PermissionHelper.hasPermissions
import unnamed.PermissionHelper.requestPermissions
import unnamed.PermissionRegistry.DefaultPermissionCallbacks

object WebPermissionHandler {
    fun onPermissionRequest(request: PermissionRequest?) {
        // With no camera, the request is denied before the null check, so the safe call is needed
        // here.
        if (!CameraChecker.checkHasAnyCamera()) {
            request?.deny()
            return
        }
        if (request == null) {
            return
        }
        request.resources?.forEach { permission ->
            if (permission == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                if (!hasPermissions(Manifest.permission.CAMERA)) {
                    requestPermissions(
                        object : DefaultPermissionCallbacks() {
                            override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                                // Rechecks camera permission inside the callback before granting
                                // on the UI thread.
                                if (hasPermissions(Manifest.permission.CAMERA)) {
                                    SsgApplication.sActivityContext.runOnUiThread { grantVideoCapture(request) }
                                }
                            }
                        },
                        SsgApplication.sActivityContext,
                        1006,
                        *arrayOf(Manifest.permission.CAMERA)
                    )
                    return
                } else {
                    // Only video capture is granted, even if other resources were requested.
                    SsgApplication.sActivityContext.runOnUiThread { grantVideoCapture(request) }
                    return
                }
            }
        }
        request.deny()
    }

    private fun grantVideoCapture(request: PermissionRequest) {
        request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
    }
}
