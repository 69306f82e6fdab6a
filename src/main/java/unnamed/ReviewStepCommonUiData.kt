/*
 * Shared text limits and banner data for review step screens.
 */
package unnamed

data class ReviewStepCommonUiData(
    val tipNm: String?,
    val maxCnttCnt: String?,
    val maxPhotoCnttCnt: String?,
    val rewardGuideTxt: String?,
    val reviewBannerUiData: ReviewBannerUiData
)
