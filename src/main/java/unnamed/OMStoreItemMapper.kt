package unnamed

import com.minolio.base.data.entity.openmarket.PostUnitDataRoot

/**
 * One page of the store now posts, each followed by the products tagged in it. [logDepth2] names
 * the list a post is shown in by whether it is popular; the detail codes tag the click logs of a
 * post, a tagged product and a post's store.
 */
class OMStoreItemMapper(
    // The screen the rows belong to; the rows themselves need nothing of it.
    screenContext: ScreenContext,
    private val logDepth1: String,
    private val logDepth2: (Boolean) -> String,
    private val postTareaDtlCd: String,
    private val productTareaDtlCd: String,
    private val storeTareaDtlCd: String
) {

    fun mapToPresentation(root: PostUnitDataRoot, bridgeCallback: BridgeCallback): List<ListItem> {
        val rows = arrayListOf<ListItem>()
        root.postUnitList.orEmpty().forEach { post ->
            val depth2 = logDepth2(post.popularYn.isTrueY())
            rows.add(
                ListItem(
                    OMStoreAdapter.VIEW_TYPE_POST,
                    OMStorePostRow(PostRow(post, logDepth1, depth2, isDetail = false), postTareaDtlCd, storeTareaDtlCd)
                )
            )
            post.postUnitItemList.orEmpty().forEach {
                rows.add(ListItem(OMStoreAdapter.VIEW_TYPE_PRODUCT, OMStoreProductRow(ProductRow(it, logDepth1, depth2), productTareaDtlCd)))
            }
        }
        return rows
    }
}

/** A post of the store now list; [storeTareaDtlCd] tags clicks on its store. */
class OMStorePostRow(val row: PostRow, val tareaDtlCd: String, val storeTareaDtlCd: String)

/** A product tagged in a store now post. */
class OMStoreProductRow(val row: ProductRow, val tareaDtlCd: String)
