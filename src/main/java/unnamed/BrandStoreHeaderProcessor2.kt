/*
 * Builds the header UI data for a brand store sub-view from optional brand store data. The data
 * yields a header for the given display policy and sub-store data holding the current menu and its
 * navigation. Null data gives null.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy

class BrandStoreHeaderProcessor2 {

    /**
     * Only the header depends on brandStoreType. The sub-store part is derived from data alone.
     */
    fun procHeader(data: BrandStoreDiData?, brandStoreType: BrandStoreDisplayPolicy): BrandStoreSubViewHeaderUiData? {
        return if (data != null) {
            BrandStoreSubViewHeaderUiData(
                header = getBrandStoreMenuHeaderUiData(data, brandStoreType),
                subStoreUiData = BrandStoreSubTemplateStoreData(
                    menu = data.menuCurrent,
                    siblingUiData = getMenuNavigationUiData(data)
                ),
            )
        } else {
            null
        }
    }
}
