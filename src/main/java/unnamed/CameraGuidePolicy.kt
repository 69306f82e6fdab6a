/*
 * Keeps a process-wide, in-memory flag that starts true and turns false once setShownCameraGuide
 * is called.
 */
package unnamed

class CameraGuidePolicy {
    companion object {
        private var needToShowCameraGuide = true
        val isNeedToShowCameraGuide: Boolean
            get() = needToShowCameraGuide

        fun setShownCameraGuide() {
            needToShowCameraGuide = false
        }
    }
}
