/*
 * Pairs cover and video banner data, and the body flags stay outside equals.
 */
package unnamed

data class TImageMovingBannerUiData(
    val coverBanner: BannerCoverUiData,
    val videoBanner: BannerVideoUiData
) {
    var expanded = false
    var isTablet = false
}
