package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The row a result list shows when its page failed to load: the error layout, which holds no data
 * of the row.
 */
class ErrorHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseUnitViewHolder(
    ErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
    property
) {
    override fun setData(holderInfo: HolderInfo, position: Int) {
        // The layout is fixed; there is nothing of the row to show.
    }
}
