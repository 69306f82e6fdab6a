/*
 * Extends OtherSalestrItemListener with sum-refresh and item-delete callbacks; deletion reports
 * position and whether it was the last.
 */
package unnamed

interface SalestrOptionListener : OtherSalestrItemListener {
    fun onUpdateSumView()
    fun onDeleteItem(position: Int, isDelLastItem: Boolean)
    override fun onAddOtherSalestrOptionItem(optionInfo: ProdOptionInfo)
}
