package unnamed

/**
 * The rows of a legacy list screen as its presenter sees them. Positions are data positions: the
 * header row, when there is one, is not counted, so 0 is the first data row. The "AtList" and
 * "AtDataArea" forms take the same data positions; a viewType argument names the rows of one view
 * type.
 */
interface ListModel {
    /** Number of data rows. */
    val count: Int

    /** The data rows themselves, in order. */
    val items: ArrayList<ListItem>

    /** Position of the last data row, -1 when there is none. */
    val itemLastPosition: Int

    fun hasHeader(): Boolean

    fun hasFooter(): Boolean

    fun addItem(item: ListItem?)

    fun addItems(items: List<ListItem>?)

    /**
     * Adds the rows; hasNext tells whether more pages follow, which keeps the loading footer shown.
     */
    fun addItems(items: List<ListItem>?, hasNext: Boolean)

    fun addItemAtList(position: Int, item: ListItem?)

    fun addItemsAtList(position: Int, items: List<ListItem>?)

    fun addItemAtDataArea(position: Int, item: ListItem?)

    fun addItemsAtDataArea(position: Int, items: List<ListItem>?)

    fun removeAtList(position: Int)

    fun removeAtDataArea(position: Int)

    /** Removes the rows from start up to, not including, end. */
    fun removeItemsAtDataArea(start: Int, end: Int)

    fun remove(item: ListItem?)

    /** Removes the data rows. */
    fun clearItems()

    /** Removes the data rows, the header and the footer. */
    fun clearAll()

    /** The data row at position, null when position is out of range. */
    fun getItemAtDataArea(position: Int): ListItem?

    /** Position of the first row of viewType, -1 when there is none. */
    fun getItemPositionAtDataArea(viewType: Int): Int

    /** Positions of all rows of viewType, in order. */
    fun getAllItemPositionsAtDataArea(viewType: Int): ArrayList<Int>
}
