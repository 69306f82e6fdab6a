/*
 * Holds display data for one event group; rplcTextNm is declared outside the constructor, so
 * equals, hashCode and copy ignore it.
 */
package unnamed

data class EventGroupUiData(
    val id: String,
    val nevntTypeCd: String?,
    val nevntTypeDtlCd: String?,
    val imageViewUiData: ImageUiData,
    val title: String,
    val period: String,
    val linkUrl: String,
    val benefitList: ArrayList<String>?
) {
    var rplcTextNm = ""
}
