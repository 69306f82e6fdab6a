/*
 * Maps view type 0 to PhotoViewHolder and view type 1 to VodVideoViewHolder, and passes the
 * adapter's type string to each photo holder it creates.
 */
package unnamed

class TypedItemAdapter(property: ViewHolderProperty, val type: String?) :
    BaseSectionAdapter<RecipeStepItem?>(property) {
    init {
        setAuto(
            0,
            PhotoViewHolder::class.java
        )
        setAuto(
            1,
            VodVideoViewHolder::class.java
        )
    }

    override fun onViewHolderCreated(viewType: Int, viewHolder: ReactingViewHolder) {
        super.onViewHolderCreated(viewType, viewHolder)
        (viewHolder as? PhotoViewHolder)?.type = type
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions, null items and null item types all fall back to the photo view
        // type, 0.
        return items.getOrNull(position)?.type ?: 0
    }
}
