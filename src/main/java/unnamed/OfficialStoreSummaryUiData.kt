/*
 * Holds nullable text, image and link fields that summarize an official store.
 */
package unnamed

data class OfficialStoreSummaryUiData(
    val storeCode: String?,
    val storeName: String?,
    val title1: String?,
    val title2: String?,
    val bgImgUrl: String?,
    val linkUrl: String?
)
