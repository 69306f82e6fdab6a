/*
 * Bundles six LabelInfo values into one immutable PriceSet, and offers a function value in its
 * companion that builds a PriceSet from six positional arguments.
 */
package com.minolio.feature.product.unit.data.entity

data class PriceSet(
    val releaseInfo: LabelInfo,
    val strikeOutInfo: LabelInfo,
    val dcInfo: LabelInfo,
    val dispPrcInfo: LabelInfo,
    val dispPrcUnitInfo: LabelInfo,
    val unitPrcInfo: LabelInfo
) {
    companion object {
        /**
         * Because every parameter is a LabelInfo, arguments map to fields purely by position, so
         * swapping two still compiles.
         */
        val createPriceSet: (LabelInfo, LabelInfo, LabelInfo, LabelInfo, LabelInfo, LabelInfo) -> PriceSet =
            { releaseInfo, strikeOutInfo, dcInfo, dispPrcInfo, dispPrcUnitInfo, unitPrcInfo ->
                PriceSet(
                    releaseInfo = releaseInfo,
                    strikeOutInfo = strikeOutInfo,
                    dcInfo = dcInfo,
                    dispPrcInfo = dispPrcInfo,
                    dispPrcUnitInfo = dispPrcUnitInfo,
                    unitPrcInfo = unitPrcInfo
                )
            }
    }
}
