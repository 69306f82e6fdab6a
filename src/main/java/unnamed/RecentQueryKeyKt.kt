/*
 * Chooses the key for recent searches by mode: the module or special-shop ID, either of which may
 * be null, or else the mall's site number.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

fun SearchInfo.getRecentQueryKey(displayMall: DisplayMall) : String? {
    return when(this.mode) {
        FilterMode.MODULE ->  this.moduleInfo?.modulePropId
        FilterMode.SPCSHOP -> this.spcShopInfo?.spcShopId
        FilterMode.DEFAULT -> displayMall.siteNo
    }
}
