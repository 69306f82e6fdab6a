/*
 * Builds header UI data from the current menu of brand store data plus getGnbBlossomViewUiData;
 * null input yields null.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import unnamed.BlossomViewHeaderUiData as BlossomHeaderUiData

class BrandStoreHeaderMapper {

    fun procHeader(data: BrandStoreDiData?): BlossomHeaderUiData? {
        if (data == null) return null

        return BlossomHeaderUiData(
            data.menuCurrent, getGnbBlossomViewUiData(data)
        )

    }
}
