/*
 * One-shot lifecycle callback that waits for one fragment's view to be created, then has the
 * adapter place it in the given container.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FragmentViewCreatedCallback(
    private val fragment: Fragment,
    private val adapter: ViewPagerFragmentAdapter<*>,
    private val container: FrameLayout,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f === fragment) {
            // Unregistering here keeps it from running again.
            fm.unregisterFragmentLifecycleCallbacks(this)
            adapter.addViewToContainer(v, container)
        }
    }
}
