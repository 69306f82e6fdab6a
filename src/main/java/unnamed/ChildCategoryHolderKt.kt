/*
 * Turns a list of inner category data into category holder rows appended to a receiving holder
 * list. Each item goes through createChildCategoryHolder with three flags: last row, within the
 * focus range from getFocusIndex, and matching the parent id. Each holder then takes its index
 * info from the shared sectionHelper, so the calls must follow list order to get consecutive
 * indices.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData

fun ArrayList<HolderInfo>.addEmartChildCategoryHolderInfoList(
    dataList: ArrayList<MLNBCategoryInnerDiData>?,
    parentId: String?,
    sectionHelper: SectionTracker,
    lastParentCategory: Boolean,
    getLogData: (category: MLNBCategoryInnerDiData) -> ReactingLogData?,
) {
    // A null dataList adds nothing to the list.
    dataList?.let { innerDiList ->
        val focusIndex = getFocusIndex(innerDiList.size)
        innerDiList.forEachIndexed { index, category ->
            val isLast = index == innerDiList.lastIndex && lastParentCategory.not()
            val isFocusPos = index <= focusIndex
            add(
                createChildCategoryHolder(
                    category,
                    parentId,
                    isLast,
                    isFocusPos
                ) {
                    getLogData(category)
                }.apply {
                    // Each holder takes the next item index of the current section from sectionHelper.
                    this.indexInfo = sectionHelper.getIndexInfo()
                }
            )
        }
    }
}

/**
 * Returns the highest index still in the focus range: 6 items give 2 (indices 0 to 2), 1 item
 * gives -1 (no item), 0 gives 0.
 */
fun getFocusIndex(dataCount: Int): Int {
    return if (dataCount < 1) 0 else (dataCount / 2 - 1)
}

fun createChildCategoryHolder(
    data: MLNBCategoryInnerDiData,
    parentId: String?,
    isLast: Boolean,
    focusValid: Boolean,
    getLogData: (category: MLNBCategoryInnerDiData) -> ReactingLogData?,
): HolderInfo {
    // Null name, link and id become empty strings, while the image replace text gets the name as
    // is. The match flag is true only when parentId is valid and equals dispCtgId.
    return ItemViewFactory.create(
        CategoryViewHolder::class.java,
        MenuCategoryUiData(
            data.dispCtgNm ?: "",
            ImageUiData.createBuilder(data.imgFileNm)
                .setRadius(16f)
                .setReplaceText(data.dispCtgNm)
                .build(),
            data.linkUrl ?: "",
            data.dispCtgId ?: "",
            getLogData(data),
            if (parentId.isValid()) data.dispCtgId == parentId else false,
            isLast,
            focusValid
        )
    )
}
