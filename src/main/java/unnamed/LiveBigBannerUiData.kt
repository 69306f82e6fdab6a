/*
 * Immutable UI model for a large live-broadcast banner, built from an image, links, selling-state
 * flags and display texts, and keeping the source banner entry.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class LiveBigBannerUiData(
    val imageData: ImageUiData,
    val bannerLink: String,
    val isSellingStart: Boolean,
    val isSellingEnd: Boolean,
    val mainTitle: String,
    val alarmLink: String,
    val noticeLink: String,
    val isSsgOnly: Boolean,
    val categoryName: String,
    val date: String,
    val time: String,
    val origin: BannerList,
) {
    /**
     * Prints every property in declaration order, under the label TSsgLiveBigUiData rather than
     * the class name.
     */
    override fun toString(): String =
        "TSsgLiveBigUiData(imageData=$imageData, bannerLink=$bannerLink, isSellingStart=$isSellingStart, " +
            "isSellingEnd=$isSellingEnd, mainTitle=$mainTitle, alarmLink=$alarmLink, noticeLink=$noticeLink, " +
            "isSsgOnly=$isSsgOnly, categoryName=$categoryName, date=$date, time=$time, origin=$origin)"
}
