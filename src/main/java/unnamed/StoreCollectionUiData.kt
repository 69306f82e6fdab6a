/*
 * Pairs image display data with a banner entry, both kept as given.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class StoreCollectionUiData(
        val imageData: ImageUiData,
        val banner: BannerList,
)
