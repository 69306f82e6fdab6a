package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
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

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val row = (holder as RowHolder).row
        row.removeAllViews()
        row.setOnClickListener(null)
        row.setPadding(dp(row, 16), dp(row, 10), dp(row, 16), dp(row, 10))
        when (val data = item.item) {
            is SellerInfo -> row.addView(text(row, data.selrhTitleNm, 16f, bold = true))
            is PostRow -> bindPost(row, data)
            is ProductRow -> {
                row.addView(text(row, data.item.itemNm, 14f, bold = false))
                row.setOnClickListener {
                    ReactingLogger.sendReacting(data.logDepth1, data.logDepth2, data.item.itemNm)
                    openLink(data.item.itemLnkd)
                }
            }
        }
    }

    private fun bindPost(row: LinearLayout, data: PostRow) {
        val post = data.post
        post.postImgList?.firstOrNull()?.imgFileNm?.let { url ->
            row.addView(SimpleDraweeView(row.context).apply {
                setImageURI(url)
                contentDescription = post.postImgList.firstOrNull()?.imgRplcTextNm
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(row, 240)))
        }
        row.addView(text(row, post.maiTitleNm, 16f, bold = true))
        row.addView(text(row, post.dpostCntt, 14f, bold = false).apply {
            // The listed posts show the start of their text; the detail shows it all.
            if (!data.isDetail) maxLines = 3
        })
        row.addView(text(row, post.dispRegDtsNm, 12f, bold = false).apply { setTextColor(SUB_TEXT_COLOR) })
        if (!data.isDetail) {
            row.setOnClickListener {
                ReactingLogger.sendReacting(data.logDepth1, data.logDepth2, post.maiTitleNm.orEmpty())
                openLink(post.dpostDetailUrl)
            }
        }
    }

    private fun openLink(url: String?) {
        if (url.isNullOrEmpty()) return
        WebViewManager.get().loadUrl(url)
    }

    private fun text(row: ViewGroup, value: String?, sizeSp: Float, bold: Boolean) = TextView(row.context).apply {
        text = value.orEmpty()
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(TEXT_COLOR)
        if (bold) setTypeface(typeface, Typeface.BOLD)
        setPadding(0, dp(row, 4), 0, 0)
    }

    private fun dp(view: View, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()

    private class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    companion object {
        const val VIEW_TYPE_SELLER = 0
        const val VIEW_TYPE_POST = 1
        const val VIEW_TYPE_PRODUCT = 2

        private val TEXT_COLOR = Color.parseColor("#222222")
        private val SUB_TEXT_COLOR = Color.parseColor("#888888")
    }
}
