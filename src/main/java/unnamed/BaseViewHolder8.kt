package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Unit view holder over a view binding that also gives its click handlers the row bound last
 * ([currentData]).
 */
abstract class BaseViewHolder8<VDB : ViewBinding, DATA>(
    binding: VDB,
    property: ViewHolderProperty
) : BaseViewHolder7<VDB, DATA>(binding, property) {

    /**
     * The data bound last, or null before the first bind. Handlers set up once in init read it
     * when they run, so a recycled holder acts on its current row.
     */
    val currentData: DATA?
        get() = getItemData()
}
