package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class OpenSsgLensCameraTask(
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {

        // No payload and no web view: the lens camera opens over the current screen.
        WebAppBridge.openSsgLensCamera()
    }
}
