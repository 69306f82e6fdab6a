/*
 * Builds the menu navigation model from a brand header. It resolves the current category's name,
 * turns the siblings into selectable items, and adds parent and grandparent entries based on the
 * prior category list and the depth. It returns null when the header data is null.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandHeaderDiData

internal fun getMenuNavigationUiData(data: BrandHeaderDiData?, dispCtgId: String?) =
    data?.let {
        val siblingCategories = arrayListOf<MenuNavigationSiblingItemUiData>()
        val currentCategory = data.currDispCtg
        val depth = currentCategory?.dispCtgLvl ?: 0

        // The name is the current category's own name first. At depth 0 it is the generic all
        // label. Otherwise it is the sibling whose id matches dispCtgId, or an empty string.
        val currentCategoryName = when {
            !currentCategory?.dispCtgNm.isNullOrEmpty() ->
                currentCategory?.dispCtgNm

            depth == 0 ->
                ResourceUtil.getString(StringResourceIds.all)

            else ->
                data.siblingCtgList?.firstOrNull { it?.dispCtgId == dispCtgId }?.dispCtgNm
                    ?: ""
        }

        data.siblingCtgList?.forEach { itemData ->
            itemData ?: return@forEach

            val uiData = MenuNavigationSiblingItemUiData(
                dispCtgId = itemData.dispCtgId,
                dispCtgNm = itemData.dispCtgNm,
                linkUrl = itemData.linkUrl
            )
            // Selection compares against the current category's id, not the dispCtgId argument.
            uiData.isSelected = (itemData.dispCtgId == currentCategory?.dispCtgId)
            siblingCategories += uiData
        }

        // 이전 카테고리 목록의 마지막 항목을 상위 카테고리로 사용
        var parentUiData: MenuNavigationPriorUiData? = null
        val parentCtg = data.priorCtgInfos?.lastOrNull()
        if (parentCtg != null && !parentCtg.dispCtgNm.isNullOrEmpty()) {
            parentUiData = MenuNavigationPriorUiData(
                dispCtgId = parentCtg.dispCtgId,
                dispCtgNm = parentCtg.dispCtgNm,
                linkUrl = parentCtg.linkUrl
            )
        }

        var grandParentUiData: MenuNavigationPriorUiData? = null
        // The grandparent is a fixed all-label entry with no id or link. It is added only when a
        // parent exists and depth is 2 or more, so depth 1 gives a parent but no grandparent.
        if (parentUiData != null && depth > 1) {
            grandParentUiData = MenuNavigationPriorUiData(
                dispCtgId = null,
                dispCtgNm = ResourceUtil.getString(StringResourceIds.all),
                linkUrl = null
            )
        }

        MenuNavigationUiData(
            dispCtgId = dispCtgId,
            dispCtgNm = currentCategoryName,
            siblingList = siblingCategories
        ).apply {
            // priorUiData
            parent = parentUiData
            grandParent = grandParentUiData
        }
    }
