package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.openmarket.SellerInfo

/**
 * Rows of a store post detail (PostDetailTopMapper, PostDetailItemMapper): the seller, posts
 * (their first image, title, text and date) and the products tagged in them. The rows' views are
 * built in code; post and product links open in the web view.
 */
class StoreDetailAdapter(displayMall: DisplayMall) : RecyclerAdapter() {

    var bridgeCallback: BridgeCallback? = null

    /** Told about the rows' scrolling, for the screen's video auto play. */
    var videoEventListener: VideoEventListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CodeRowHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val row = (holder as CodeRowHolder).clearRow()
        when (val data = item.item) {
            is SellerInfo -> row.addView(rowText(row, data.selrhTitleNm, 16f, bold = true))
            is PostRow -> bindPost(row, data)
            is ProductRow -> {
                row.addView(rowText(row, data.item.itemNm, 14f, bold = false))
                row.setOnClickListener {
                    ReactingLogger.sendReacting(data.logDepth1, data.logDepth2, data.item.itemNm)
                    openLink(data.item.itemLnkd)
                }
            }
        }
    }

    private fun bindPost(row: LinearLayout, data: PostRow) {
        val post = data.post
        addPostViews(row, data)
        if (!data.isDetail) {
            row.setOnClickListener {
                ReactingLogger.sendReacting(data.logDepth1, data.logDepth2, post.maiTitleNm.orEmpty())
                openLink(post.dpostDetailUrl)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_SELLER = 0
        const val VIEW_TYPE_POST = 1
        const val VIEW_TYPE_PRODUCT = 2

        private val SUB_TEXT_COLOR = Color.parseColor("#888888")

        /** The post's first image, title, text and date, added to [row]. */
        fun addPostViews(row: LinearLayout, data: PostRow) {
            val post = data.post
            post.postImgList?.firstOrNull()?.imgFileNm?.let { url ->
                row.addView(SimpleDraweeView(row.context).apply {
                    setImageURI(url)
                    contentDescription = post.postImgList.firstOrNull()?.imgRplcTextNm
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(row, 240)))
            }
            row.addView(rowText(row, post.maiTitleNm, 16f, bold = true))
            row.addView(rowText(row, post.dpostCntt, 14f, bold = false).apply {
                // The listed posts show the start of their text; the detail shows it all.
                if (!data.isDetail) maxLines = 3
            })
            row.addView(rowText(row, post.dispRegDtsNm, 12f, bold = false).apply { setTextColor(SUB_TEXT_COLOR) })
        }
    }
}
