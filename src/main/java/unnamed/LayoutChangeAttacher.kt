/*
 * Layout-change listener that waits until the holder's FrameLayout has a parent, then removes
 * itself and asks the adapter to attach the fragment view.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout

internal class LayoutChangeAttacher(
    private val layout: FrameLayout,
    private val adapter: ViewPagerFragmentAdapter<*>,
    private val holder: ViewPagerFragmentAdapter.ContainerViewHolder,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Layout passes before the container gets a parent are ignored.
        if (layout.parent != null) {
            layout.removeOnLayoutChangeListener(this)
            adapter.attachFragmentView(holder)
        }
    }
}
