/*
 * Picks the ViewModelStoreOwner for a fragment. The first FilterOwner found while walking up the
 * parent fragments wins, or else the fragment itself is used.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerHolder {

    companion object {
        fun getViewModelOwner(fragment: Fragment): ViewModelStoreOwner {
            var foundFragment: Fragment? = fragment
            while (foundFragment != null) {
                if (foundFragment is FilterOwner<*>) return foundFragment
                foundFragment = foundFragment.parentFragment
            }
            return fragment
        }
    }

}
