package unnamed

import android.os.Bundle
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.style.presentation.screen.StyleLenseMainFragment

/**
 * Opens the style lens (image search entry) over the current screen, in one of
 * StyleLenseMainFragment's modes: camera (0), barcode (1), voice (2) or photo upload (3).
 */
object LensNavigator {

    @JvmStatic
    fun loadStyleLensMain(displayMall: DisplayMall?, mode: Int) {
        val activity = SsgApplication.sActivityContext ?: return
        val bundle = Bundle()
        BundleDisplayMall.putDisplayMall(bundle, displayMall)
        FragmentStack.addScreen(activity, StyleLenseMainFragment.newInstance(bundle, mode, null))
    }
}
