/*
 * Wraps a banner list, reading its replace text once at construction.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

data class CollectionBanrUiData(
    val origin: ClientModuleBannerList
) {
    val banrRplcTxt: String = origin.getBannerReplaceText()
}
