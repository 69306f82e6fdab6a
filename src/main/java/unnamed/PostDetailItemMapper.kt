package unnamed

import com.minolio.base.data.entity.openmarket.PostUnitDataRoot

/**
 * One page of the posts listed under a post detail; [logDepth2] names the list in click logs.
 */
class PostDetailItemMapper(
    // The screen the rows belong to; the rows themselves need nothing of it.
    screenContext: ScreenContext,
    private val logDepth1: String,
    private val logDepth2: () -> String
) {

    fun mapToPresentation(root: PostUnitDataRoot, bridgeCallback: BridgeCallback): List<ListItem> =
        root.postUnitList.orEmpty().flatMap { post ->
            listOf(ListItem(StoreDetailAdapter.VIEW_TYPE_POST, PostRow(post, logDepth1, logDepth2(), isDetail = false))) +
                post.postUnitItemList.orEmpty().map {
                    ListItem(StoreDetailAdapter.VIEW_TYPE_PRODUCT, ProductRow(it, logDepth1, logDepth2()))
                }
        }
}
