/*
 * Builds the UI state for a row of special review steps from a list of recommended attributes, one
 * step item per attribute, with the first position selected. Every step starts as not written in
 * register mode and as written in modify mode.
 */
package com.minolio.feature.product.review.presentation.uidata

import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument.RegiModType
import unnamed.ReviewSpecialStepItemUiData

data class ReviewSpecialStepUiData(
    var stepDatas: ArrayList<ReviewSpecialStepItemUiData>,
    var curSelectedPos: Int,
) {

    companion object {

        /**
         * A null or empty attribute list gives an empty step list, but curSelectedPos is still 0,
         * so callers must check the size before indexing.
         */
        fun valueOf(stepAttrList: ArrayList<ReviewRecomAttrList>?, regiModType: RegiModType): ReviewSpecialStepUiData {
            val stepDatas = ArrayList<ReviewSpecialStepItemUiData>()

            stepAttrList?.forEach {
                stepDatas.add(
                    ReviewSpecialStepItemUiData(
                        stepTitleName = it.recomAttrNm ?: "",
                        stepImageUrl = it.banrImgUrl ?: "",
                        writeComplete = when (regiModType) {
                            RegiModType.REGISTER -> false
                            RegiModType.MODIFY -> true
                        },
                    )
                )
            }

            return ReviewSpecialStepUiData(
                stepDatas = stepDatas,
                curSelectedPos = 0,
            )
        }
    }
}
