/*
 * Answers whether a fragment is removed as a group: true by default, deferring to isRemoveAsGroup
 * only for a BaseFragment whose backFragment is another fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.minolio.base.presentation.BaseFragment

class BackFragmentHelper {
    companion object {
        fun isContainerRemoveAsGroup(containee: Fragment?): Boolean {
            val fragment = containee as? BaseFragment ?: return true
            val backFragment = fragment.backFragment
            return if (null != backFragment && containee !== backFragment) {
                fragment.isRemoveAsGroup()
            } else {
                true
            }
        }
    }
}
