package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy

class BrandStoreHeaderProcessor2 {

    /**
     * Null data yields no header rather than an empty one.
     */
    fun procHeader(data: BrandStoreDiData?, brandStoreType: BrandStoreDisplayPolicy): BrandStoreSubViewHeaderUiData? {
        return if (data != null) {
            BrandStoreSubViewHeaderUiData(
                headerUiData = data.getBrandStoreMenuHeaderUiData(brandStoreType),
                subTemplateHeaderData = BrandStoreSubTemplateStoreData(
                    menuSeq = data.menuCurrent,
                    menuData = MenuNavigationMapper.getMenuNavigationUiData(data)
                ),
            )
        } else {
            null
        }
    }
}
