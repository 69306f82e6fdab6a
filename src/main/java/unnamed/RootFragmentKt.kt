/*
 * Follows parentFragment links up from a FilterDetailFragment and returns the outermost fragment,
 * or the fragment itself when it has no parent.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment

internal fun FilterDetailFragment.findRootFragment(): Fragment {
    var currentFragment: Fragment? = this
    while (currentFragment?.parentFragment != null) {
        currentFragment = currentFragment.parentFragment
    }
    return (currentFragment ?: this)
}
