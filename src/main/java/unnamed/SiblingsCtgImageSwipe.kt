/*
 * Maps category swipe data to UI data. A null or empty ctgList gives null.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.siblingsctgimgswipe.SiblingsCtgImageSwipeDiData

fun getSiblingsCtgImageSwipeUiData(data: SiblingsCtgImageSwipeDiData) : CategoryUiData? =
    data.ctgList?.takeIf { it.isNotEmpty() }?.let { list ->
        val ctgList = mutableListOf<SiblingsCtgImageSwipeItemUiData>()
        // Null entries are skipped, and imgFileNm becomes imgUrl.
        list.forEach { item ->
            item?.let {
                ctgList.add(
                    SiblingsCtgImageSwipeItemUiData(
                        dispCtgId = it.dispCtgId,
                        dispCtgNm = it.dispCtgNm,
                        imgUrl = it.imgFileNm,
                        linkUrl = it.linkUrl,
                    ).apply {
                        // A null selected flag counts as not selected.
                        isSelected = it.selected == true
                    }
                )
            }
        }
        // Also returns null when every entry was null.
        if (ctgList.isNotEmpty()) CategoryUiData(ctgList = ctgList) else null
    }
