/*
 * Holds a banner's image URL plus an optional id, replacement text and link.
 */
package unnamed

class Banner(
    val banrId: String?,
    val banrImgUrl: String,
    val banrRplcTxt: String?,
    val linkUrl: String?
)
