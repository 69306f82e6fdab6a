/*
 * Converts brand list data into UI items, skipping null entries, and returns null when the list is
 * null, empty or holds only nulls.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.brandlistsimple.BrandListSimpleDiData

fun getBrandListSimpleUiData(data: BrandListSimpleDiData): BrandListSimpleUiData? {
	return data.brandList?.takeIf {
		it.isNotEmpty()
	}?.let {
		val brandList = ArrayList<BrandListItemUiData2>()
		it.forEach { simpleItem ->
			simpleItem?.let { item ->
				brandList.add(
					BrandListItemUiData2(
						brandId = item.brandId,
						brandNm = item.brandNm,
						imgUrl = item.brandImg,
						linkUrl = item.linkUrl
					)
				)
			}
		}
		if (brandList.isNotEmpty()) {
			BrandListSimpleUiData(dataList = brandList)
		} else {
			null
		}
	}
}
