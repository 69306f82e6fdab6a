package unnamed

import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import com.minolio.base.data.entity.openmarket.StoreData
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.presentation.openmarket.model.base.ICategoryTab

/**
 * Top rows of the store now list: the stores, then one category row (post categories and the
 * all / liked stores choice). The category row is always the last top row, so the post rows
 * begin right after it.
 */
class OMStoreTopMapper(
    // The screen the rows belong to; the rows themselves need nothing of it.
    screenContext: ScreenContext,
    private val logDepth1: String
) {

    fun mapToPresentation(root: PostUnitDataRoot, bridgeCallback: BridgeCallback): List<ListItem> {
        val rows = arrayListOf<ListItem>()
        root.selrhInfoList.forEach { rows.add(ListItem(OMStoreAdapter.VIEW_TYPE_STORE, OMStoreRow(it, logDepth1))) }
        val ctgList = root.postCtgList.orEmpty().map { CategoryTabItem(it.dpostCtgId, it.dpostCtgNm, null) }
        rows.add(ListItem(OMStoreAdapter.VIEW_TYPE_CATEGORY, OMStoreCategoryRow(ctgList, root.subcOnlyYn.isTrueY(), logDepth1)))
        return rows
    }
}

/** A store of the store now list with its best items. */
class OMStoreRow(val store: StoreData, val logDepth1: String)

/**
 * The category row: the post categories ([selectedCtgIndex] -1 while all are shown) and whether
 * only the liked stores' posts are shown.
 */
class OMStoreCategoryRow(
    val ctgList: List<CategoryTabItem>,
    var subscribeOnly: Boolean,
    val logDepth1: String
) : ICategoryTab {
    var selectedCtgIndex = -1

    override val selectedCtgItem: CategoryTabItem?
        get() = ctgList.getOrNull(selectedCtgIndex)
}
