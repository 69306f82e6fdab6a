package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall

/**
 * Rows of the rolling media "all" layer (RollingMediaLayerFragment), each keeping the view type
 * it was built with. Nothing in the sources builds these rows, so no row view is known: a row
 * takes no room.
 */
class RollingMediaAdapter(
    // The mall the layer belongs to and whether the rows show descriptions; no known row uses them.
    displayMall: DisplayMall,
    hasDesc: Boolean,
) : RecyclerAdapter() {

    /** Replaces the rows with list. */
    fun setBaseItemList(list: ArrayList<ListItem>) {
        clearItems()
        addItems(list)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val empty = View(parent.context)
        empty.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return FixedViewHolder(empty)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    }
}
