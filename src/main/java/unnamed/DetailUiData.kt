/*
 * A mutable holder of item detail fields for display, where every field is nullable and defaults
 * to null.
 */
package unnamed

data class DetailUiData(
    var itemId: String? = null,
    var mdlNm: String? = null,
    var brands: ArrayList<String>? = null,
    var payMethodLimitStr: String? = null,
    var reportUrl: String? = null,
    var purchConfirmInfoTxt: String? = null
) {

    /**
     * Prints all six fields by name, in data-class style.
     */
    override fun toString(): String {
        return "DetailUiData(itemId=$itemId, mdlNm=$mdlNm, brands=$brands, payMethodLimitStr=$payMethodLimitStr, reportUrl=$reportUrl, purchConfirmInfoTxt=$purchConfirmInfoTxt)"
    }
}
