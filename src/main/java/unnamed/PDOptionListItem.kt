package unnamed

/**
 * One row of the user's selected options: the option it stands for (a ProdOptionInfo or a
 * PDCmptItem), the ordered count, and the action that holds the user's whole option list.
 */
class PDOptionListItem(
    val prodStockAction: ProductOptionAction?,
    val data: Any?,
    var count: Int
)
