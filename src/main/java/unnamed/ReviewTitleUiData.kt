/*
 * Holds the total review count as a string for the review title.
 */
package unnamed

data class ReviewTitleUiData(val oreItemReviewTotalCnt: String = "")
