/*
 * Holds the display settings for a countdown banner, including end time, titles, colours, images
 * and layout flags, and works out how much time is left before the end.
 */
package unnamed

data class CountDown02UiData(
    val endMillis: Long,
    val mainTitle: String,
    val stickyTitle: String,
    val titleColor: Int,
    val countDownColor: Int,
    val bannerData: ImageUiData,
    val stickyBannerData: ImageUiData?,
    val hasUiMargin: Boolean,
    val isSticky: Boolean,
) {
    fun getRemainMillis(): Long {
        val currentMillis = System.currentTimeMillis()
        // Clamps to zero once the end has passed, so the value is never negative; for example, end
        // 10,000 and now 12,000 give 0.
        return if (currentMillis < endMillis) endMillis - currentMillis else 0L
    }

    override fun toString(): String =
        "TCountDown02UiData(endMillis=$endMillis, mainTitle=$mainTitle, stickyTitle=$stickyTitle, " +
            "titleColor=$titleColor, countDownColor=$countDownColor, bannerData=$bannerData, " +
            "stickyBannerData=$stickyBannerData, hasUiMargin=$hasUiMargin, isSticky=$isSticky)"
}
