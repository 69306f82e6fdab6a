package unnamed

/**
 * Paging request of the popular-trip list: the list type sent back to the server, and the page
 * and page size of the block last loaded. Empty strings when the response gave none.
 */
data class ApiData(
    val dataType: String = "",
    val page: String = "",
    val pageSize: String = ""
)
