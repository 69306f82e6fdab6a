package unnamed

/**
 * Paging values are held as strings, not numbers.
 */
data class HotelMoreUiData(
    val page: String,
    val pageSize: String,
    val isGray: Boolean,
    val dataType: String,
    val cornerSetId: String,
)
