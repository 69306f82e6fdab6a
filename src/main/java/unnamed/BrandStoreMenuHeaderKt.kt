/*
 * Builds a brand store's menu header view data, which is a menu bar plus a category row, choosing
 * a builder by display policy. Both builders pass the same color arguments to the category
 * builder. Only the non-BLOSSOM path sets brandStoreId.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.getBrandStoreMenuBarUiData

/**
 * 브랜드스토어 카테고리 및 메뉴바 Unit 데이터 구성.
 */
fun getBrandStoreMenuHeaderUiData(data: BrandStoreDiData, type: BrandStoreDisplayPolicy): BrandStoreMenuHeaderUiData = when (type) {
    // BLOSSOM leaves out brandStoreId, so the header gets whatever default the constructor
    // declares.
    BrandStoreDisplayPolicy.BLOSSOM -> getBrandStoreMenuHeaderUiDataByBlossom(data)
    // This calls the one-argument overload below, not this function, so it does not recurse.
    BrandStoreDisplayPolicy.NORMAL, BrandStoreDisplayPolicy.FAMILY, BrandStoreDisplayPolicy.GIFTSHOP, BrandStoreDisplayPolicy.BARO_QUICK -> getBrandStoreMenuHeaderUiData(data)
}


fun getBrandStoreMenuHeaderUiDataByBlossom(data: BrandStoreDiData): BrandStoreMenuHeaderUiData {
    return BrandStoreMenuHeaderUiData(
        menuBarUiData = getBrandStoreMenuBarUiData(data), categoryUiData = getBrandStoreCategoryUiData(data, "BLACK", "#FFFFFF")
    )
}

fun getBrandStoreMenuHeaderUiData(data: BrandStoreDiData): BrandStoreMenuHeaderUiData {
    // A null spcshopId becomes an empty string.
    return BrandStoreMenuHeaderUiData(
        brandStoreId = data.spcshopId ?: "", menuBarUiData = getBrandStoreMenuBarUiData(data), categoryUiData = getBrandStoreCategoryUiData(data, "BLACK", "#FFFFFF")
    )
}
