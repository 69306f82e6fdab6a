/*
 * Holds the texts, icon, site number and links shown in a delivery guide title.
 */
package unnamed

data class TDeliveryGuideTitleUiData(
    val shpplocListUrl: String,
    val shpplocListBtnTxt: String,
    val iconImageData: ImageUiData,
    val shppTypeNm: String,
    val shppTime: String,
    val siteNo: String,
    val lnkdUrl: String,
    val title: String
)
