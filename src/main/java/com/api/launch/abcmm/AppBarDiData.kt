/*
 * Wraps a nullable list of promotion slot entries.
 */
package com.api.launch.abcmm

data class AppBarDiData(
        val promotionSlotList: ArrayList<AppBarPromotionSlot>?
)
