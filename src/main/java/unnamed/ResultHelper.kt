package unnamed

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.minolio.feature.search.ui.filter.LnbFilterMainFragment

/**
 * Opens the LNB filter panel of a search result list over its container and keeps the panel's
 * scroll state between openings.
 */
class ResultHelper(private val fragment: Fragment) : LnbFilterStackManager {

    override var scrollState: Parcelable? = null

    /**
     * Adds the panel into the view viewId of the container that holds the list, on the back stack,
     * so back closes it. Does nothing once the list has left its container.
     */
    fun show(viewId: Int, lnbFragment: LnbFilterMainFragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction()
            .add(viewId, lnbFragment, LnbFilterMainFragment.TAG)
            .addToBackStack(LnbFilterMainFragment.TAG)
            .commitAllowingStateLoss()
    }
}
