/*
 * Bundles brand store info with an optional link URL, null when absent.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo

data class BrandStoreParamData(
    val brandStoreInfo: BrandStoreInfo,
    val linkUrl: String? = null
)
