/*
 * Turns brand store data into header UI data, keeping the current menu and building the header;
 * null input gives null.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

class BrandStoreHeaderProcessor {
    fun procHeader(data: BrandStoreDiData?): BrandStoreViewHeaderUiData? {
        return data?.let {
            BrandStoreViewHeaderUiData(
                menuCurrent = it.menuCurrent,
                header = getBrandStoreMenuHeaderUiData(it)
            )
        }
    }
}
