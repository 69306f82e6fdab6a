package unnamed

/**
 * The image moving banner: the cover image banner laid over the video banner it expands to.
 */
class MovingBannerUiData(
    val coverBanner: BannerCoverUiData,
    val videoBanner: BannerVideoUiData,
) {
    /** Whether the holder lays the two banners out for a tablet. */
    var isTablet: Boolean = false
}
