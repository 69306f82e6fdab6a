package unnamed

import androidx.fragment.app.Fragment

object FragmentRoots {
    /**
     * Climbs parent fragments to the topmost one. Returns the fragment itself when it has no
     * parent.
     */
    @JvmStatic
    fun findRootFragment(fragment: Fragment): Fragment {
        var current: Fragment = fragment
        while (true) {
            current = current.parentFragment ?: return current
        }
    }
}
