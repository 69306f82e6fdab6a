/*
 * Holds the list of image banner item UI data for one banner.
 */
package unnamed

data class TPMImgBannerBrUiData(
    val contentList: ArrayList<ImgBannerBrItemUiData>,
)
