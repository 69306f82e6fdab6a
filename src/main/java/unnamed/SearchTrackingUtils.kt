/*
 * Builds search tracking labels from the fragment class name and the search mode, then writes them
 * onto a fragment's tracking parameters.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

class SearchTrackingUtils {
    companion object {
        /**
         * For example, SearchFragment in MODULE mode with modulePropId 12 gives
         * "SearchFragment_module_12". A missing moduleInfo gives "_module_null".
         */
        fun getTrackingDepth1(fragment: Fragment, searchInfo: SearchInfo): String {
            val postfix = when (searchInfo.mode) {
                FilterMode.MODULE -> {
                    "_module_${searchInfo.moduleInfo?.modulePropId}"
                }
                FilterMode.SPCSHOP -> {
                    val spcShopId = searchInfo.spcShopInfo?.spcShopId
                    // Only ids containing "quick-" are appended: "quick-7" gives "_brand_quick-7",
                    // any other id gives "_brand".
                    if (spcShopId?.contains("quick-") == true)
                        "_brand_${spcShopId}"
                    else
                        "_brand"
                }
                else -> ""
            }
            return "${fragment.javaClass.simpleName}${postfix}"
        }

        /**
         * Overwrites depth1, query and spcShopId every time, including with null values.
         */
        fun setTrackingParams(fragment: BaseFragment, searchInfo: SearchInfo) {
            val trackingParam = fragment.trackingParam
            trackingParam.depth1 = getTrackingDepth1(fragment, searchInfo)
            trackingParam.query = searchInfo.query
            trackingParam.spcShopId = searchInfo.spcShopInfo?.spcShopId
        }

    }
}
