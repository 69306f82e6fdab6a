package unnamed

import com.minolio.base.data.entity.openmarket.PostDetailRoot

/**
 * Top rows of a post detail: the seller, the post, then the products tagged in it.
 * [logDepth1] is the screen's reacting depth the rows log clicks under.
 */
class PostDetailTopMapper(
    // The screen the rows belong to; the rows themselves need nothing of it.
    screenContext: ScreenContext,
    private val logDepth1: String
) {

    fun mapToPresentation(root: PostDetailRoot, bridgeCallback: BridgeCallback): List<ListItem> {
        val post = root.postUnit ?: return emptyList()
        val rows = arrayListOf<ListItem>()
        root.selrh?.let { rows.add(ListItem(StoreDetailAdapter.VIEW_TYPE_SELLER, it)) }
        rows.add(ListItem(StoreDetailAdapter.VIEW_TYPE_POST, PostRow(post, logDepth1, LOG_DEPTH2, isDetail = true)))
        post.postUnitItemList?.forEach { item ->
            rows.add(ListItem(StoreDetailAdapter.VIEW_TYPE_PRODUCT, ProductRow(item, logDepth1, LOG_DEPTH2)))
        }
        return rows
    }

    companion object {
        private const val LOG_DEPTH2 = "포스트상세"
    }
}
