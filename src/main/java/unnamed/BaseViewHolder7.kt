package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Unit view holder over a view binding. The row's data is handed to [onDataChanged] when it is a
 * different instance from the one bound last, and to [onDataDuplicated] when the same instance is
 * bound again; null data reaches neither.
 *
 * The bound data is kept as the item view's tag (see [TagChangeChecker]), so [getItemData] and
 * click handlers reading `itemView.tag` see the current row.
 */
abstract class BaseViewHolder7<VDB : ViewBinding, DATA>(
    val binding: VDB,
    property: ViewHolderProperty
) : BaseUnitViewHolder(binding.root, property), DataListener<DATA> {

    val vBinding: VDB
        get() = binding

    val binding2: VDB
        get() = binding

    /**
     * Short accessor for [binding].
     */
    fun m(): VDB = binding

    /**
     * Short accessor for the data bound last, or null before the first bind.
     */
    fun p(): DATA? = getItemData()

    /**
     * Taken from the property the holder was created with.
     */
    val bridgeCallback: ScreenContext by lazy(LazyThreadSafetyMode.NONE) {
        property.bridgeCallback
    }

    final override fun setData(holderInfo: HolderInfo, position: Int) {
        val data = holderInfo.data ?: return
        @Suppress("UNCHECKED_CAST")
        if (TagChangeChecker.isChanged(itemView, data)) {
            onDataChanged(data as DATA, position)
        } else {
            onDataDuplicated(data as DATA, position)
        }
    }

    abstract override fun onDataChanged(data: DATA, position: Int)

    /**
     * The data bound last, or null before the first bind. DATA is erased, so the tag is returned
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun getItemData(): DATA? = itemView.tag as? DATA

    /**
     * Same as [getItemData], read as a property.
     */
    val boundData: DATA?
        get() = getItemData()
}
