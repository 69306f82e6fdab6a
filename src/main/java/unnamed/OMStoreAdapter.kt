/*
 * Builds every row of the list in code at bind time. onCreateItemViewHolder always makes a
 * CodeRowHolder, and onBindItemViewHolder picks what to draw by the runtime class of the item's
 * data. Each click sends one or two reacting logs before it opens a link. The category row's
 * choices, subscribeOnly and selectedCtgIndex, are written into its data object, so they survive
 * rebinding. The screen learns of them through onCategoryTabClicked, mOnLikeStoreClicked and
 * onTFullLayerClicked.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.openmarket.model.base.ICategoryTab
import com.talmetec.reacting.dao.UnitTextInfo
import kr.co.minolio.R

/**
 * Rows of the store now list (OMStoreTopMapper, OMStoreItemMapper): the stores, the category row
 * with the all / liked stores choice, the posts and the products tagged in them. The rows' views
 * are built in code like StoreDetailAdapter's; store, post and product links open in the web view.
 */
class OMStoreAdapter(displayMall: DisplayMall) : RecyclerAdapter() {

    private var bridgeCallback: BridgeCallback? = null

    /** Told about the rows' scrolling, for the screen's video auto play. */
    private var videoEventListener: VideoEventListener? = null

    /**
     * Called from selectCategory with the category row data itself, after the chosen index has
     * been stored in it.
     */
    private var onCategoryTabClicked: ((ICategoryTab?) -> Unit)? = null

    /** Gets the layer of all categories to show over the list, and its depth (1). */
    var onTFullLayerClicked: ((View, Int) -> Unit)? = null

    /** Gets the liked-stores and all checkboxes and the choice made: 0 all stores, 1 liked stores. */
    var mOnLikeStoreClicked: ((View, View, Int) -> Unit)? = null

    fun setBridgeCallback(bridgeCallback: BridgeCallback?) {
        this.bridgeCallback = bridgeCallback
    }

    fun setVideoEventListener(videoEventListener: VideoEventListener?) {
        this.videoEventListener = videoEventListener
    }

    fun setOnCategoryTabClicked(onCategoryTabClicked: (ICategoryTab?) -> Unit) {
        this.onCategoryTabClicked = onCategoryTabClicked
    }

    /**
     * The viewType is ignored: one holder type serves every row, since each bind builds the row's
     * views itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CodeRowHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // The holder's row is reused across items, so every bind adds its children again to the
        // row that clearRow returns.
        val row = (holder as CodeRowHolder).clearRow()
        // There is no else branch, so data of any other class leaves the row empty.
        when (val data = item.item) {
            is OMStoreRow -> bindStore(row, data)
            is OMStoreCategoryRow -> bindCategory(row, data)
            is OMStorePostRow -> bindPost(row, data)
            is OMStoreProductRow -> {
                val product = data.row.item
                row.addView(rowText(row, product.itemNm, 14f, bold = false))
                row.setOnClickListener {
                    // A product click logs twice, once with the list's depths and once with the
                    // detail code and the product name under tarea_addt_val, then opens the
                    // product link.
                    ReactingLogger.sendReacting(data.row.logDepth1, data.row.logDepth2, product.itemNm)
                    ReactingLogger.sendReacting(data.tareaDtlCd, null, UnitTextInfo(TAREA_ADDT_VAL, product.itemNm.orEmpty()))
                    openLink(product.itemLnkd)
                }
            }
        }
    }

    /**
     * The whole row opens the store page, while each best product text has its own listener and
     * opens that product instead.
     */
    private fun bindStore(row: LinearLayout, data: OMStoreRow) {
        val info = data.store.selrhInfo
        row.addView(SimpleDraweeView(row.context).apply {
            setImageURI(info.repImgUrl)
            contentDescription = info.selrhTitleNm
        }, LinearLayout.LayoutParams(dp(row, 48), dp(row, 48)))
        row.addView(rowText(row, info.selrhTitleNm, 16f, bold = true))
        row.setOnClickListener {
            ReactingLogger.sendReacting(data.logDepth1, LOG_DEPTH2_STORE, info.selrhTitleNm)
            openLink(info.storeUrl)
        }
        // Shows at most three best products: with five, only the first three appear; with fewer,
        // all of them appear.
        data.store.selrhBestItem.take(BEST_ITEM_COUNT).forEach { product ->
            row.addView(rowText(row, product.itemNm, 14f, bold = false).apply {
                setOnClickListener {
                    ReactingLogger.sendReacting(data.logDepth1, LOG_DEPTH2_STORE, product.itemNm)
                    openLink(product.itemLnkd)
                }
            })
        }
    }

    private fun bindCategory(row: LinearLayout, data: OMStoreCategoryRow) {
        val context = row.context
        val choice = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // The two boxes start as opposites, taken from data.subscribeOnly.
        val allView = CheckBox(context).apply {
            setText(R.string.all)
            isChecked = !data.subscribeOnly
        }
        val likeView = CheckBox(context).apply {
            setText(R.string.accessibility_like)
            isChecked = data.subscribeOnly
        }
        allView.setOnClickListener { chooseStores(data, likeView, allView, subscribeOnly = false) }
        likeView.setOnClickListener { chooseStores(data, likeView, allView, subscribeOnly = true) }
        choice.addView(allView)
        choice.addView(likeView)
        choice.addView(rowText(row, context.getString(R.string.category_show_all), 14f, bold = false).apply {
            setPadding(dp(row, 16), 0, 0, 0)
            // Hidden when there are no categories, since the layer would have nothing to list.
            visibility = if (data.ctgList.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                ReactingLogger.sendReacting(data.logDepth1, LOG_DEPTH2_CATEGORY, text.toString())
                // The layer is built with the category names and the current index; choosing an
                // entry goes through selectCategory, just as a tab tap does.
                onTFullLayerClicked?.invoke(
                    categoryLayer(row, data.ctgList.map { it.dispCtgNm }, data.selectedCtgIndex) { selectCategory(data, it) }, 1
                )
            }
        })
        row.addView(choice)

        val tabs = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Only the tab whose index equals selectedCtgIndex is bold, so an index of -1 leaves every
        // tab plain.
        data.ctgList.forEachIndexed { index, ctg ->
            tabs.addView(rowText(row, ctg.dispCtgNm, 14f, bold = index == data.selectedCtgIndex).apply {
                setPadding(0, dp(row, 4), dp(row, 16), dp(row, 4))
                setOnClickListener { selectCategory(data, index) }
            })
        }
        row.addView(rowScroll(row, tabs))
    }

    /** The checkbox tapped stays checked and the other is unchecked; the screen reloads the posts. */
    private fun chooseStores(data: OMStoreCategoryRow, likeView: CheckBox, allView: CheckBox, subscribeOnly: Boolean) {
        // Both boxes are set before the early return, because a tap has already toggled the box
        // tapped. For example, tapping "all" while it is checked unchecks it, these lines check it
        // again, and the method returns with no callback.
        likeView.isChecked = subscribeOnly
        allView.isChecked = !subscribeOnly
        // The screen is called only when the choice actually changes.
        if (data.subscribeOnly == subscribeOnly) return
        data.subscribeOnly = subscribeOnly
        mOnLikeStoreClicked?.invoke(likeView, allView, if (subscribeOnly) LIKE_STORE else ALL_STORE)
    }

    private fun selectCategory(data: OMStoreCategoryRow, index: Int) {
        // The index is stored first, so the log reads the new selectedCtgItem.
        // notifyDataSetChanged then rebinds the rows so the bold tab moves, and only after that is
        // the screen told.
        data.selectedCtgIndex = index
        ReactingLogger.sendReacting(data.logDepth1, LOG_DEPTH2_CATEGORY, data.selectedCtgItem?.dispCtgNm)
        notifyDataSetChanged()
        onCategoryTabClicked?.invoke(data)
    }

    /**
     * Tapping the post title opens the seller's own page (selrhSelfUrl); tapping anywhere else on
     * the row opens the post detail.
     */
    private fun bindPost(row: LinearLayout, data: OMStorePostRow) {
        val post = data.row.post
        row.addView(rowText(row, post.selrhTitleNm, 14f, bold = true).apply {
            setOnClickListener {
                ReactingLogger.sendReacting(data.row.logDepth1, data.row.logDepth2, post.selrhTitleNm)
                ReactingLogger.sendReacting(data.storeTareaDtlCd, null, UnitTextInfo(TAREA_ADDT_VAL, post.selrhTitleNm.orEmpty()))
                openLink(post.selrhSelfUrl)
            }
        })
        // The post's other views come from StoreDetailAdapter.addPostViews, so posts look the same
        // here as in the store detail list.
        StoreDetailAdapter.addPostViews(row, data.row)
        row.setOnClickListener {
            ReactingLogger.sendReacting(data.row.logDepth1, data.row.logDepth2, post.maiTitleNm.orEmpty())
            ReactingLogger.sendReacting(data.tareaDtlCd, null, UnitTextInfo(TAREA_ADDT_VAL, post.maiTitleNm.orEmpty()))
            openLink(post.dpostDetailUrl)
        }
    }

    companion object {
        /**
         * The mappers store these in each ListItem; OMStoreItemMapper uses POST and PRODUCT.
         */
        const val VIEW_TYPE_STORE = 0
        const val VIEW_TYPE_CATEGORY = 1
        const val VIEW_TYPE_POST = 2
        const val VIEW_TYPE_PRODUCT = 3

        /**
         * These are the values passed as the last argument of mOnLikeStoreClicked.
         */
        private const val ALL_STORE = 0
        private const val LIKE_STORE = 1
        private const val BEST_ITEM_COUNT = 3
        private const val TAREA_ADDT_VAL = "tarea_addt_val"
        private const val LOG_DEPTH2_STORE = "STORE"
        private const val LOG_DEPTH2_CATEGORY = "CATEGORY"
    }
}
