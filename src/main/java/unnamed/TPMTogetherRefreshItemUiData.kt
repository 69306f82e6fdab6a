/*
 * Holds the display values for one refreshable banner, together with the product rows shown under
 * it and the BannerList entry they were built from.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TPMTogetherRefreshProductUiData as TpmTogetherRefreshProductUiData

data class TPMTogetherRefreshItemUiData constructor(

    val videoData: VideoData,
    val banrRplcTextNm: String,
    val isAdvert: Boolean,
    val banrItemLnkdUrl: String,
    val banrItemMainTitleNm1: String,
    val banrItemMainTitleNm2: String,
    val banrItemSubTitleNm1: String,
    val banrItemSubTitleNm2: String,
    val textColrCdVal: Int,
    val itemList: ArrayList<TpmTogetherRefreshProductUiData>,
    val origin: BannerList,
)
