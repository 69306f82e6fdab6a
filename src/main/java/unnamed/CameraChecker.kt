/*
 * Reports whether the device has any camera and shows a toast when it has none, so callers can
 * simply stop on false.
 */
package unnamed

import android.content.pm.PackageManager
import com.environs.SsgApplication

object CameraChecker {

    @JvmStatic
    fun checkHasAnyCamera() : Boolean {
        return if (!SsgApplication.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // 카메라 기능이 없는 단말
            ToastManager.show(SsgApplication.getContext().getString(StringResourceIds.dont_use_camera))
            false
        } else true
    }
}
