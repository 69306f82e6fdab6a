/*
 * Builds a default keep-filter item from outside filter data and returns null unless key, value,
 * filterType, colorCd and keepFilterName all pass isValid.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.abcmm.data.entity.IFilterItemOutside
import com.minolio.feature.filter.abcmm.data.entity.KeepFilterHeaderInfoDiData

fun getDefaultKeepFilterItemDiData(iFilterItemOutside:IFilterItemOutside):FilterUnitItemDiData?{
    return iFilterItemOutside.takeIf {
        it.key.isValid() &&
                it.value.isValid() &&
                it.filterType.isValid() &&
                it.colorCd.isValid()&&
                it.keepFilterName.isValid()
    }?.let {
        // Every other argument is a fixed literal or null. colorCd and keepFilterName also go into
        // the header info, which is built with true.
        FilterUnitItemDiData(
            it.key,
            it.value,
            null,
            it.filterType,
            it.keepFilterName,
            null,
            null,
            null,
            "Y",
            "unique",
            false,
            null,
            true,
            null,
            null,
            KeepFilterHeaderInfoDiData(it.colorCd,true,it.keepFilterName),
            null,
            0,
            null,
            null,
            null
        )
    }
}
