/*
 * Maps brand store data to its menu header UI data, and passes null through without calling the
 * mapper.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import unnamed.BrandStoreMenuHeaderUiData as BrandStoreHeaderData

class BrandStoreHeaderProcessor5 {

    fun procHeader(data: BrandStoreDiData?): BrandStoreHeaderData? {
        return data?.let {
            getBrandStoreMenuHeaderUiData(it)
        }
    }
}
