/*
 * Keeps one mutable star-rating state for a review screen and returns that same instance on every
 * call. In register mode the state takes the user's selected position. In modify mode it takes a
 * position derived from the stored quality score. Updating the star can trigger a callback for
 * fresh items.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import com.minolio.feature.product.review.data.entity.ReviewModInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument

class ReviewStarStateHolder {
    private val starState =
        ReviewStarUiData()


    fun getStarPosition(): Int = starState.starPosition

    fun getStarUiData(
        regiModType: ReviewArgument.RegiModType,
        regiInfo: ReviewRegiCommonInfo,
        selectedStarPos: Int,
    ): ReviewStarUiData {

        when (regiModType) {
            ReviewArgument.RegiModType.REGISTER -> {
                // -1 means nothing was selected, so the earlier position is kept.
                if (selectedStarPos != -1) {
                    starState.starPosition = selectedStarPos
                }
            }

            ReviewArgument.RegiModType.MODIFY -> {
                if (regiInfo is ReviewModInfo) {

                    // Turns the 1-based score into a 0-based position, so a score of "4" gives 3.
                    // A result below zero becomes 0.
                    val starPos =
                        StringUtils2.toIntDef(regiInfo.qualityEval, 1) - 1
                    starState.starPosition = if (starPos < 0) 0 else starPos

                }
            }
        }
        return starState
    }

    fun updateStar(
        starPosition: Int,
        freshItemClm: ReviewFreshItemClm? = null,
        freshCallback: ParamFunction<ReviewFreshItemClm, Unit>? = null
    ) {

        starState.starPosition = starPosition
        // Only positions 0 and 1 can fire the callback, and only when the item's flag equals "Y",
        // ignoring case.
        if (starPosition < 2 && freshCallback != null && freshItemClm != null) {
            val isAvailable =
                freshItemClm.freshItemClmPsbl?.takeIf { it.equals("Y", true) }
            if (isAvailable != null) {
                freshCallback.invoke(freshItemClm)
            }

        }
    }

    /*리뷰 가능 Y 이고 별점 <= 2 이면 콜백 호출*/
}
