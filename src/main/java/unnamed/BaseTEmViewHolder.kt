package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Holder of an Emart template unit over a view binding; its click handlers read the unit bound
 * last through [item].
 */
abstract class BaseTEmViewHolder<VDB : ViewBinding, DATA>(
    binding: VDB,
    property: ViewHolderProperty
) : BaseViewHolder7<VDB, DATA>(binding, property) {

    /**
     * The data bound last, or null before the first bind.
     */
    val item: DATA?
        get() = getItemData()
}
