package unnamed

/**
 * A product tagged on a photo: the product's name, prices and link, and where its tag sits on
 * the photo (coordinates as the server sends them, and a [GravityPosition] code).
 */
interface TagItem {
    val itemId: String?
    val itemNm: String?
    val dcRate: String?
    val dispPrice: String?
    val linkUrl: String?
    val xLocation: String?
    val yLocation: String?
    val gravity: String

    /** The discount rate's text colour; null keeps the tag view's own colour. */
    val discountRateColor: String?
        get() = null
}
