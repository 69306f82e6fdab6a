/*
 * Builds menu title UI data, returning null for a null title and attaching a mall icon only when
 * siteNo is non-empty.
 */
package unnamed

fun getMenuTitleUiData(
    title: String?,
    siteNo: String? = null
): MenuTitleUiData? {
    return title?.let {
        MenuTitleUiData(
            title = title,
            imageData = if (siteNo.isNullOrEmpty()) {
                null
            } else {
                ImageUiData.createBuilder(CdnImageUrls.getMallIconUrl(siteNo)).build()
            }
        )
    }
}
