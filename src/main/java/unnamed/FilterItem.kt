/*
 * Models the entries of a filter list as a sealed type whose viewType tells a list adapter which
 * layout to use: 1 for text filters and 0 for image filters. Selection state and log data live on
 * the base class and are shared by both kinds.
 */
package unnamed

import android.webkit.URLUtil
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterFilterTypeDiData

sealed class FilterItem(val viewType: Int) {

    var isSelected: Boolean = false

    var logData: ReactingLogData? = null

    data class TextFilterItem(val origin: SwipeFilterFilterTypeDiData, val dtlUrl: String?) :
        FilterItem(1) {

        var dispName: String? = origin.title

        var count: Int = 0
            set(value) {
                // setDisplayName runs with the new value before the backing field changes, so
                // during that call count still returns the old value.
                this.setDisplayName(value)
                field = value
            }

        /**
         * Prints under the name FilterType; dispName, count, isSelected and logData are left out,
         * as they would be from the generated form.
         */
        override fun toString(): String {
            return "FilterType(origin=$origin, dtlUrl=$dtlUrl)"
        }
    }

    data class ImageFilterItem(
        val origin: FilterUnitItemDiData,
    ) :
        FilterItem(0) {

        /**
         * 이미지 필터 유효성 체크
         *  - front 전, 후 이미지 URL 중 하나라도 네트워크 URL이 아니면 유효하지 않음
         */
        val isImgUrlValid: Boolean = URLUtil.isNetworkUrl(origin.frontOnImgUrl) && URLUtil.isNetworkUrl(origin.frontOffImgUrl)

        var normalSet: ButtonColorSet = ButtonColorSet()

        var selectedSet: ButtonColorSet = ButtonColorSet()

        override fun toString(): String {
            return "ItemType(origin=$origin)"
        }
    }
}
