package unnamed

import com.environs.SsgApplication
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment

/**
 * Opens the SSG Lens camera screen on top of the current activity's screen stack. Nothing happens
 * while no activity is in front.
 */
object SsgLensLauncher {

    @JvmStatic
    fun addSsgLensCameraFragment() {
        val activity = SsgApplication.sActivityContext ?: return
        FragmentStackManager2.addScreen(activity, SsgLensCameraFragment.newInstance())
    }
}
