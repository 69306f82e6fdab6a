/*
 * Display wrapper for a brand-store menu entity, where tabNm is copied once from dispMenuNm at
 * construction.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

data class GnbBlossomMenuItemUiData(
    val origin: BrandStoreMenuItemDiData
) {

    val tabNm: String? = origin.dispMenuNm

    /**
     * Excluded from equals, hashCode and copy, which use only origin.
     */
    @ColorInt
    var txtColor: Int = Color.BLACK
}
