package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the legacy list screens and the ListModel their presenters fill: the data rows
 * (ListItem, drawn by the view type they carry), with an optional header view above them and a
 * footer (loading more, no products, ...) below. Data positions leave the header out; adapter
 * positions count it. Subclasses create and bind the holders of the data rows.
 */
abstract class RecyclerAdapter : ListPage<RecyclerView.ViewHolder>(), ListModel {

    final override val items: ArrayList<ListItem> = ArrayList()

    /** The data rows, as the list screens read them. */
    val baseItemList: ArrayList<ListItem>
        get() = items

    private var headerView: View? = null
    private var footerView: View? = null

    /** Footer shown below the rows; FOOTER_NONE for none. */
    var footerType: Int = FOOTER_NONE
        private set

    /** Holder of a data row of viewType. */
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /** Binds item, the data row at data position position. */
    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int)

    fun setHeaderView(view: View?) {
        headerView = view
    }

    /** Shows footer (or, when null, leaves the footer view as it was) as a footer of footerType. */
    fun setFooter(footer: View?, footerType: Int) {
        if (footer != null) footerView = footer
        this.footerType = footerType
    }

    final override val count: Int
        get() = items.size

    final override val itemLastPosition: Int
        get() = items.size - 1

    override fun hasHeader(): Boolean = headerView != null

    override fun hasFooter(): Boolean = footerType != FOOTER_NONE && footerView != null

    override fun getItemCount(): Int = items.size + (if (hasHeader()) 1 else 0) + (if (hasFooter()) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        val dataPosition = toDataPosition(position)
        return when {
            dataPosition < 0 -> VIEW_TYPE_HEADER
            dataPosition >= items.size -> VIEW_TYPE_FOOTER
            else -> items[dataPosition].viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> FixedViewHolder(detach(checkNotNull(headerView)))
        VIEW_TYPE_FOOTER -> FixedViewHolder(detach(checkNotNull(footerView)))
        else -> onCreateItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataPosition = toDataPosition(position)
        if (dataPosition in items.indices) {
            onBindItemViewHolder(holder, items[dataPosition], dataPosition)
        }
    }

    /**
     * Span of the row at adapter position: the header and the footer take the whole width, a data
     * row its own span count.
     */
    open fun getItemSpanCount(position: Int): Int {
        val dataPosition = toDataPosition(position)
        return if (dataPosition in items.indices) items[dataPosition].getSpanCount() else GridSpanHelper.getUniversalSpanCount(true)
    }

    private fun toDataPosition(adapterPosition: Int): Int = adapterPosition - if (hasHeader()) 1 else 0

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    override fun addItem(item: ListItem?) {
        if (item != null) items.add(item)
    }

    override fun addItems(items: List<ListItem>?) {
        if (items != null) this.items.addAll(items)
    }

    override fun addItems(items: List<ListItem>?, hasNext: Boolean) {
        addItems(items)
        if (!hasNext && footerType == FOOTER_LOADING) footerType = FOOTER_NONE
    }

    override fun addItemAtList(position: Int, item: ListItem?) {
        if (item != null) this.items.add(position.coerceIn(0, this.items.size), item)
    }

    override fun addItemsAtList(position: Int, items: List<ListItem>?) {
        if (items != null) this.items.addAll(position.coerceIn(0, this.items.size), items)
    }

    override fun addItemAtDataArea(position: Int, item: ListItem?) = addItemAtList(position, item)

    override fun addItemsAtDataArea(position: Int, items: List<ListItem>?) = addItemsAtList(position, items)

    override fun removeAtList(position: Int) {
        if (position in items.indices) items.removeAt(position)
    }

    override fun removeAtDataArea(position: Int) = removeAtList(position)

    override fun removeItemsAtDataArea(start: Int, end: Int) {
        val from = start.coerceAtLeast(0)
        val to = end.coerceAtMost(items.size)
        if (from < to) items.subList(from, to).clear()
    }

    override fun remove(item: ListItem?) {
        items.remove(item)
    }

    override fun clearItems() {
        items.clear()
    }

    override fun clearAll() {
        items.clear()
        headerView = null
        footerView = null
        footerType = FOOTER_NONE
    }

    override fun getItemAtDataArea(position: Int): ListItem? = items.getOrNull(position)

    override fun getItemPositionAtDataArea(viewType: Int): Int = items.indexOfFirst { it.viewType == viewType }

    override fun getAllItemPositionsAtDataArea(viewType: Int): ArrayList<Int> =
        items.indices.filterTo(ArrayList()) { items[it].viewType == viewType }

    /** Holder of the header or footer view. */
    class FixedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val VIEW_TYPE_HEADER = Int.MIN_VALUE
        const val VIEW_TYPE_FOOTER = Int.MIN_VALUE + 1

        const val FOOTER_NONE = 0
        const val FOOTER_LOADING = 1
    }
}
