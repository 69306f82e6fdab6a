/*
 * Holds a banner icon URL whose image prefetch starts at construction, with any prefetch failure
 * swallowed. Only a non-null, non-empty URL is valid.
 */
package unnamed

data class TextBannerIconUiData(
    val imgUrl: String?
) {
    init {
        runCatching { FrescoImageLoader.prefetch(imgUrl, 700) }
    }

    fun isValid(): Boolean {
        return imgUrl.isNullOrEmpty().not()
    }

    override fun toString(): String = "TextBanrIconUiData(imgUrl=$imgUrl)"
}
