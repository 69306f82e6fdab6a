package unnamed

/**
 * The Q&A preview of the product detail page: the question rows of the first page and the total
 * number of questions, which decides whether the "show all" button appears.
 */
data class QnaPostSummaryUiData(
    val qnaList: ArrayList<ListItemData>,
    val totalCount: Int
)
