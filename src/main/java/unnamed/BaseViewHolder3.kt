package unnamed

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Unit view holder of the menu screen over a view binding. It binds only data of
 * [getDataClass], keeps the row bound last for its click handlers ([currentData]) and tells the
 * menu's layout manager how many rows the item spans ([getRowCount]).
 */
abstract class BaseViewHolder3<VB : ViewBinding, DATA : Any>(
    val binding: VB,
    property: ViewHolderProperty
) : BaseUnitViewHolder(binding.root, property), DataListener<DATA> {

    private var boundData: DATA? = null

    /**
     * Rows of the menu list this item takes; the menu tracks the section of an item taking more
     * than one row only once most of it is on screen.
     */
    abstract fun getRowCount(): Int

    abstract fun getDataClass(): KClass<DATA>

    /**
     * The data bound last, or null before the first bind.
     */
    fun currentData(): DATA? = boundData

    /**
     * Data of another class is ignored. A different instance from the one bound last goes to
     * [onDataChanged], the same instance again to [onDataDuplicated].
     */
    final override fun setData(holderInfo: HolderInfo, position: Int) {
        val item = holderInfo.data ?: return
        if (!getDataClass().isInstance(item)) return
        @Suppress("UNCHECKED_CAST")
        val data = item as DATA
        if (TagChangeChecker.isChanged(itemView, data)) {
            onDataChanged(data, position)
        } else {
            onDataDuplicated(data, position)
        }
    }

    /**
     * Subclasses call this first, so [currentData] already returns the new row.
     */
    override fun onDataChanged(data: DATA, position: Int) {
        boundData = data
    }
}
