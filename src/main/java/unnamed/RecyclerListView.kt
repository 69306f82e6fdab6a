package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * A screen that shows a presenter's ListModel in a RecyclerView. Positions are data positions.
 */
interface RecyclerListView {
    fun getRecyclerView(): RecyclerView?

    fun getFragmentActivity(): FragmentActivity?

    fun initScrollListener()

    /** Redraws all rows. */
    fun updateListView()

    /** Redraws the rows from startItemPosition on. */
    fun updateListView(startItemPosition: Int)

    /** Redraws all rows; next tells whether scrolling to the end loads more. */
    fun updateListView(next: Boolean)

    fun showFooterLoading()

    fun setFooterView(footerType: Int)

    fun setFooterView(footer: ViewGroup, footerType: Int)

    fun updateListViewRemoved(position: Int)

    fun updateListViewInserted(position: Int)

    fun updateListViewRangeChanged(positionStart: Int, itemCount: Int)

    fun updateListViewRangeInserted(positionStart: Int, itemCount: Int)

    fun updateListViewRangeRemoved(positionStart: Int, itemCount: Int)
}
