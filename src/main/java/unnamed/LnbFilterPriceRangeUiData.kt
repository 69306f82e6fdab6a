package unnamed

/**
 * The price range row of the LNB panel, where the user types the bounds; its value is the range
 * as the server takes it ("min~max"), its name the range shown.
 */
class LnbFilterPriceRangeUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    var minPrice: String? = null
        private set
    var maxPrice: String? = null
        private set

    fun updatePrice(minPrice: String, maxPrice: String) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        value = "$minPrice~$maxPrice"
        name = "$minPrice~$maxPrice"
        id = value
    }
}
