package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A blank row of no height: the stand-in for rows whose holder could not be built, and the row a
 * list shows when it has nothing to show.
 */
class EmptyViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitViewHolder(View(parent.context), property) {

    init {
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    }

    /** Nothing to bind. */
    override fun setData(holderInfo: HolderInfo, position: Int) {}
}
