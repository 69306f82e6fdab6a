package unnamed

/**
 * An image with its tag mapper drawn over it: the image URL, the mapper items (null for none),
 * the image's replacement text for accessibility and whether it is an ad, which shows the ad
 * icon.
 */
data class DraweeMapperData(
    val imgUrl: String?,
    val mapperData: GlobalMapperUiData?,
) {
    private var replaceText: String? = null
    private var advertise: Boolean = false

    val imgRplcTxt: String?
        get() = replaceText

    val isAdvertise: Boolean
        get() = advertise

    fun setImgRplcTxt(imgRplcTxt: String?) {
        replaceText = imgRplcTxt
    }

    fun setAdvertise(isAdvertise: Boolean) {
        advertise = isAdvertise
    }
}
