package unnamed

import com.minolio.feature.category.module.data.entity.unit.siblingsctgimgswipe.SiblingsCtgImageSwipeDiData

/**
 * Returns null when the list is null, empty, or holds only null entries.
 */
fun getSiblingsCtgImageSwipeUiData(data: SiblingsCtgImageSwipeDiData) : CategoryUiData? =
    data.getCtgList()?.takeIf { it.isNotEmpty() }?.let { list ->
        val ctgList = mutableListOf<SiblingsCtgImageSwipeItemUiData>()
        // Null entries are skipped, so positions need not match the source list.
        list.forEach { item ->
            item?.let {
                ctgList.add(
                    SiblingsCtgImageSwipeItemUiData(
                        imgFileNm = it.getImgFileNm(),
                        dispCtgId = it.getDispCtgId(),
                        dispCtgNm = it.getDispCtgNm(),
                        linkUrl = it.getLinkUrl(),
                    ).apply {
                        // Only an explicit true marks the entry selected; null counts as not
                        // selected.
                        selected = it.getSelected() == true
                    }
                )
            }
        }
        if (ctgList.isNotEmpty()) CategoryUiData(ctgList = ctgList) else null
    }
