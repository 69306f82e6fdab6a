/*
 * Holds a rolling banner's display items alongside the source banner list, an aspect ratio and UI
 * options.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment

data class MainRollingBannerUiData(
    val dataList: ArrayList<BannerUiData>,
    val originList: ArrayList<BannerList>,
    val ratio: Float,
    val uiOptions: RollingBannerUiOptions
) {
        /**
         * Declared in the body, so data class equals, hashCode and copy ignore this optional hook.
         */
        var onAttachBannerCollectionFragment: ParamFunction<BannerCollectionFragment, Unit>? = null
}
