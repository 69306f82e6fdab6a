/*
 * Hides the draggable view with the stored id, then pushes a new TextCheckerFragment through
 * FragmentStackManager2, with a close listener that shows that same view again.
 */
package unnamed

import android.view.View
import com.admin.feature.uichecker.TextCheckerFragment
import com.environs.SsgApplication

class TextCheckerOpener(private val id: Int) : Producer<Unit> {
    override fun invoke() {
        (DraggableViewManager.findViewById<View>(id))?.let {
            it.visibility = View.GONE;
        }
        TextCheckerFragment.newInstance().setOnCloseEventListener(TextCheckerCloseListener(id)).also {
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, it);
        }
    }
}
