/*
 * Hides the draggable view with the stored id, then pushes a new RadiusCheckerFragment through
 * FragmentStackManager2, with a close listener that makes that same view visible again.
 */
package unnamed

import android.view.View
import com.admin.feature.uichecker.RadiusCheckerFragment
import com.environs.SsgApplication

class RadiusCheckerOpener(private val id: Int) : Producer<Unit> {
    override fun invoke() {
        (DraggableViewManager.findViewById<View>(id))?.let {
            it.visibility = View.GONE;
        }
        RadiusCheckerFragment.newInstance().setOnCloseEventListener(RadiusCheckerCloseListener(id)).also {
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, it);
        }
    }
}
