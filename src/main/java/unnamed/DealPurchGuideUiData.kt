/*
 * Immutable holder for purchase guide text, image, alt text and link.
 */
package unnamed

data class DealPurchGuideUiData(
    val purchGuideCntt: String,
    val purchGuideImgUrl: String,
    val purchGuideImgAlt: String,
    val purchGuideLink: String,
)
