/*
 * Permission callback for the save flow: once notified, it rechecks storage write permission and
 * only then asks the controller to save the capture.
 */
package unnamed

import android.Manifest

internal class PermissionCallbackImpl(private val controller: HairMakeupFragmentController) : PermissionRegistry.DefaultPermissionCallbacks() {
    override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            controller.saveCaptureImage()
        }
    }
}
