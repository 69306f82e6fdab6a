/*
 * Exposes a nullable list of deal items for implementers to supply.
 */
package unnamed

interface DealCmptMergeItemsHolder {
    val dealCmptMergeItems: ArrayList<DealItemData>?
}
