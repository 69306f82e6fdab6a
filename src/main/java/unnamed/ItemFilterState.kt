/*
 * Holds an item's nullable type and sort filter states, and copies inqSalestrTxt and
 * isSetFilterSalestr into read-only properties in init.
 */
package unnamed

class ItemFilterState(
    val itemId: String,
    val typeFilterData: TypeFilterState?,
    val sortFilterData: SortColumnState?,
    inqSalestrTxt: String,
    isSetFilterSalestr: Boolean
) {
    val inqSalestrTxt: String

    val isSetFilterSalestr: Boolean

    init {
        this.inqSalestrTxt = inqSalestrTxt
        this.isSetFilterSalestr = isSetFilterSalestr
    }
}
