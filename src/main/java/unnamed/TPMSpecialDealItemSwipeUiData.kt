/*
 * Wraps a list of special deal item UI data in one value.
 */
package unnamed

data class TPMSpecialDealItemSwipeUiData(
    val itemList:ArrayList<SpecialDealItemUiData>
)
