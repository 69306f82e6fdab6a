/*
 * Holds the banner list for a triple banner.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

data class TripleBanrUiData (
    val banrList: List<ClientModuleBannerList>
)
