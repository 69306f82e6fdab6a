/*
 * Holds the ready-to-show strings and images for one live listing card: a banner with its link, an
 * item image, category, notice date and URL, titles, item name and price, and delivery benefit
 * rows.
 */
package unnamed

data class SsgLiveListUiData(
    val bannerImageData: ImageUiData,
    val bannerLink: String,
    val itemImageData: ImageUiData,
    val categoryLabel: String,
    val noticeDate: String,
    val noticeUrl: String,
    val mainTitle: String,
    val benefitSelling: String,
    val itemName: String,
    val itemPrice: String,
    val deliveryData: ArrayList<BenefitViewItem>,
) {
    override fun toString(): String {
        return "TSsgLiveListUiData(bannerImageData=$bannerImageData, bannerLink=$bannerLink, itemImageData=$itemImageData, categoryLabel=$categoryLabel, noticeDate=$noticeDate, noticeUrl=$noticeUrl, mainTitle=$mainTitle, benefitSelling=$benefitSelling, itemName=$itemName, itemPrice=$itemPrice, deliveryData=$deliveryData)"
    }
}
