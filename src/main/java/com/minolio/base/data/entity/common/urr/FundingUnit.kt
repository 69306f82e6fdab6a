/*
 * Carries one funding unit's rate, day, goal and status values as nullable strings, each
 * defaulting to null, so partial data still constructs.
 */
package com.minolio.base.data.entity.common.urr

data class FundingUnit(
    val achiveRate: String? = null,
    val dday: String? = null,
    val goalType: String? = null,
    val statCd: String? = null,
    val dayProgRate: String? = null,
    val bdg: String? = null,
    val goalUnit: String? = null,
    val goalVal: String? = null
) {
    /**
     * SOURCE retention drops the annotation from compiled output, while its companion's const
     * strings stay usable as plain values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FundingState {
        companion object {
            const val IN_PRODUCTION = "20"
            const val START_OF_SHIPMENT = "30"
            const val SHIPPING = "40"
        }
    }
}
