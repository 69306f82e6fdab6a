/*
 * Turns brand list data into UI data, or null when the list is null, empty or holds only null
 * entries; each non-null brand keeps its id, name, image and link.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.brandlist.BrandListDiData
import unnamed.BrandListItemUiData2 as BrandListItemUiData

fun getBrandListUiData(data: BrandListDiData): BrandListUiData? {
    return data.brandList?.takeIf { it.isNotEmpty() }?.let { brandList ->
        val brands = brandList.mapNotNull { b ->
            b?.let { BrandListItemUiData(it.brandId, it.brandNm, it.brandImg, it.linkUrl) }
        }.takeIf { it.isNotEmpty() }

        // The section title and link come from the outer data, and the brands are copied into a
        // new ArrayList.
        brands?.let { BrandListUiData(data.title, data.linkUrl, ArrayList(it)) }
    }
}
