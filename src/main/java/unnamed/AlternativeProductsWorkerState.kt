/*
 * Fills request parameters from the item and site ids, sending empty strings for nulls and reusing
 * siteNo as dispSiteNo.
 */
package unnamed

data class AlternativeProductsWorkerState(
    val itemId: String?,
    val siteNo: String?,
) {
    fun setParameters(param: RequestParams2) {
        param.put("itemId", itemId ?: "")
        param.put("siteNo", siteNo ?: "")
        param.put("dispSiteNo", siteNo ?: "")
        param.put("itemImgSize", ImageUrls.itemImageWidth)
    }
}
