/*
 * Bundles list items with a total count not tied to list size.
 */
package unnamed

data class QnAPostSummaryUiData(
   val qnaList: ArrayList<ListItemData>,
   val totalCount :Int
)
