/*
 * Implements the imported input-update listener by passing each ReviewCustomInfoInputUiData to the
 * fragment's customInfoHolder.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import unnamed.InputDataUpdater as InputDataListener
import unnamed.ReviewCustomInfoInputUiData

class InputDataUpdater(
    private val fragment: ProdReviewFragment
) : InputDataListener {
    override fun updateInputData(inputData: ReviewCustomInfoInputUiData) {
        // The holder is looked up on each call, not captured once.
        fragment.customInfoHolder.updateCustomInfo(inputData)
    }
}
