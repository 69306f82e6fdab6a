/*
 * Interface for anything that can report its current Fragment, possibly null.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun getCurrentFragment(): Fragment?
}
