package unnamed

/**
 * Receives a click on a deal item row together with the row's adapter position.
 */
interface ItemClickCallback {
    fun onItemClicked(selectedData: DealItemData, adapterPosition: Int)
}
