/*
 * Models two kinds of filter rows as a sealed class, each with a view type, selection flag and log
 * data. One row wraps swipe filter type data with a detail URL. The other wraps filter unit item
 * data.
 */
package unnamed

import android.webkit.URLUtil
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.category.module.data.entity.unit.swipefilter.CMSwipeFilterFilterTypeDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

/**
 * viewType is 1 for FilterTypeUiData and 0 for FilterItemUiData.
 */
sealed class FilterUiData(val viewType: Int) {

    var isSelected = false
    var logData: ReactingLogData? = null

    data class FilterTypeUiData(
        val origin: CMSwipeFilterFilterTypeDiData,
        val dtlUrl: String?,
    ) : FilterUiData(1) {

        var dispName: String? = origin.title
        /**
         * Each assignment calls setDisplayName with the new value before the backing field is
         * updated.
         */
        var count = 0
            set(value) {
                setDisplayName(value)
                field = value
            }
    }

    data class FilterItemUiData(
        val origin: FilterUnitItemDiData
    ) : FilterUiData(0) {

        /**
         * Computed once at construction. It is true only when both front images have http or https
         * URLs.
         */
        val isImgUrlValid =
            URLUtil.isNetworkUrl(origin.frontOnImgUrl) && URLUtil.isNetworkUrl(origin.frontOffImgUrl)
    }
}
