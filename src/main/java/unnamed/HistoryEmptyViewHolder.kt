/*
 * Holder for the empty history row layout; setData ignores its arguments, so the row shows only
 * static content.
 */
package unnamed

import android.view.ViewGroup

internal class HistoryEmptyViewHolder(
    parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(
    parent, R.layout.item_history_empty, property
) {
    override fun setData(holderInfo: HolderInfo, position: Int) {

    }
}
