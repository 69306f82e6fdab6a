/*
 * Null-tolerant checks that decide whether each product-detail content block has data worth
 * showing; every check returns false on null input instead of throwing.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Brand
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Guide
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.SsgTips

object ProductGuideValidator {
    fun isValidSsgTips(ssgTips: ArrayList<SsgTips>?): Boolean {
        // True only when the first tips entry exists and its dataList is non-null and non-empty;
        // entries after the first are never looked at.
        return ssgTips?.getOrNull(0)?.dataList?.isNullOrEmpty() == false
    }

    fun isValidBrand(brand: Brand?): Boolean {
        return brand != null && (brand.brandNm?.isNotEmpty() == true || brand.cntt?.isNotEmpty() == true)
    }

    fun isValidGuide(guide: Guide?): Boolean {
        return guide?.sizeImg?.isNotEmpty() == true
    }

    fun isValidBackLabel(guide: Guide?): Boolean {
        return guide?.labelImgList?.isNotEmpty() == true
    }
}
