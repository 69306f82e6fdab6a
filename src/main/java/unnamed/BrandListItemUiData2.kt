/*
 * Carries nullable brand id, name, image and link URLs.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class BrandListItemUiData2(
    val brandId: String?,
    val brandNm: String?,
    val imgUrl: String?,
    val linkUrl: String?
){
    /**
     * Body property, so equals, hashCode and copy ignore it.
     */
    var logData : ReactingLogData? = null

    override fun toString(): String {
        return "BrandListSimpleItemUiData(brandId=$brandId, brandNm=$brandNm, imgUrl=$imgUrl, linkUrl=$linkUrl)"
    }
}
