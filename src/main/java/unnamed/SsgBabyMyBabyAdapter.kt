/*
 * Rows are created by view type and bound by the type of their data. onCreateItemViewHolder gives
 * the four text blocks a CodeRowHolder, the two banners an ImageBannerLayout and the kid header an
 * empty view. onBindItemViewHolder tests the holder and data in a fixed order: a banner view with
 * a BannerList, then a CodeRowHolder whose row is filled by data class, and otherwise
 * MallListAdapter's binding. Every tap goes through openLink.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgbaby.MyNews
import com.minolio.base.data.entity.ssgbaby.RcmdItemData
import com.minolio.base.data.entity.ssgbaby.SsgBabyPurchased
import com.minolio.base.data.entity.ssgbaby.SsgBabyUserInfo
import com.minolio.base.presentation.common.banner.ImageBannerLayout

/**
 * Rows of the baby "my baby" list (SsgBabyMyBabyPresenter): the member and kid summary (13), the
 * kid news (14), the keyword and tester banners (15, 19), the kid header that marks where the
 * kid's products start (16), the title of the recommended or best products (17) and the purchased
 * items (18). The product rows, the sticky kid tabs (11) and the closing rows of the endless list
 * are MallListAdapter's. The rows are built in code; links open in the web view.
 */
class SsgBabyMyBabyAdapter(displayMall: DisplayMall) : MallListAdapter(displayMall) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_USER, VIEW_TYPE_NEWS, VIEW_TYPE_ITEM_TITLE, VIEW_TYPE_PURCHASED ->
                CodeRowHolder(parent)
            VIEW_TYPE_KEYWORD_BANNER, VIEW_TYPE_TESTER_BANNER ->
                RecyclerAdapter.FixedViewHolder(ImageBannerLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                })
            VIEW_TYPE_KID_HEADER ->
                RecyclerAdapter.FixedViewHolder(View(parent.context).apply {
                    // A height of 0 keeps the kid header from taking any room in the list while it
                    // still holds its position among the rows.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                })
            else -> super.onCreateItemViewHolder(parent, viewType)
        }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val data = item.item
        val banner = holder.itemView as? ImageBannerLayout
        // Both checks are needed. A banner holder given other data fails the CodeRowHolder cast
        // below, so MallListAdapter binds it.
        if (banner != null && data is BannerList) {
            bindBanner(banner, data)
            return
        }
        // Only a CodeRowHolder yields a row. Any other holder, the kid header's FixedViewHolder
        // among them, goes to MallListAdapter.
        val row = (holder as? CodeRowHolder)?.clearRow()
        if (row == null) {
            super.onBindItemViewHolder(holder, item, position)
            return
        }
        // Data of any class not matched here leaves the row exactly as clearRow returned it.
        when (data) {
            is SsgBabyUserInfo -> bindUser(row, data)
            is MyNews -> {
                row.addView(titleLine(row, data.title, data.lnkdNm, data.lnkdUrl))
                // A null news list adds no entries, so only the title line shows. Each entry adds
                // two lines: a tappable message, then its date in the grey sub colour.
                data.list.orEmpty().forEach { news ->
                    row.addView(rowText(row, news.pushMsg, 14f, bold = false).apply { setOnClickListener { openLink(news.lnkdUrl) } })
                    row.addView(rowText(row, news.pushDtsText, 12f, bold = false).apply { setTextColor(SUB_TEXT_COLOR) })
                }
            }
            is RcmdItemData -> row.addView(rowText(row, data.title, 16f, bold = true))
            is SsgBabyPurchased -> {
                row.addView(titleLine(row, data.title, data.lnkdNm, data.lnkdUrl))
                data.list.orEmpty().forEach { purchased ->
                    row.addView(rowText(row, purchased.itemNm, 14f, bold = false).apply {
                        setOnClickListener { openLink(purchased.itemData?.itemLnkd) }
                    })
                    // listOfNotNull drops the missing parts before joining. Option "Red" with a
                    // null receipt date gives "Red", and both null give "".
                    row.addView(rowText(row, listOfNotNull(purchased.uitemOptnNm, purchased.ordRcpYmd).joinToString(" "), 12f, bold = false).apply {
                        setTextColor(SUB_TEXT_COLOR)
                    })
                }
            }
        }
    }

    private fun bindUser(row: LinearLayout, user: SsgBabyUserInfo) {
        // The member's name opens myBabyMyBabyMngUrl, and each summary entry below it opens its
        // own link.
        row.addView(rowText(row, user.userNm, 16f, bold = true).apply { setOnClickListener { openLink(user.myBabyMngUrl) } })
        // The summary entries sit side by side in one horizontal line under the name.
        val summary = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        user.summary.orEmpty().forEach { info ->
            summary.addView(rowText(row, "${info.title} ${info.cnt}".trim(), 14f, bold = false).apply {
                // The 16dp right padding spaces the entries apart on the line, and the 4dp top
                // padding spaces the line from the name.
                setPadding(0, dp(row, 4), dp(row, 16), 0)
                setOnClickListener { openLink(info.lnkdUrl) }
            })
        }
        row.addView(summary)
        // A member without a registered kid is led to the kid registration.
        if (user.summary.isNullOrEmpty()) row.setOnClickListener { openLink(user.myBabyRegUrl) }
    }

    /** A block title with its link ([linkName]) on the right. */
    private fun titleLine(row: ViewGroup, title: String?, linkName: String?, linkUrl: String?): View =
        LinearLayout(row.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Zero width with weight 1 lets the title fill all the width the link does not use,
            // which pushes the link to the right edge.
            addView(rowText(row, title, 16f, bold = true), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(rowText(row, linkName, 13f, bold = false).apply {
                setTextColor(SUB_TEXT_COLOR)
                setOnClickListener { openLink(linkUrl) }
            })
        }

    private fun bindBanner(view: ImageBannerLayout, banner: BannerList) {
        view.setReactingDepth1(banner.reactingDepth1)
        view.setImageBanner(banner, banner, SsgBabyMyBabyAdapter::class.java.simpleName, 0, 0f)
        view.setOnClickListener {
            // The reacting log is sent before the link opens, using the banner's depth-1 value and
            // replacement text.
            ReactingLogger.sendReacting(displayMall, banner.reactingDepth1, null, banner.banrRplcTextNm)
            // lnkdUrl wins when it has text. A null or empty lnkdUrl falls back to linkUrl.
            openLink(if (!banner.lnkdUrl.isNullOrEmpty()) banner.lnkdUrl else banner.linkUrl)
        }
    }

    companion object {
        const val VIEW_TYPE_USER = 13
        const val VIEW_TYPE_NEWS = 14
        const val VIEW_TYPE_KEYWORD_BANNER = 15
        const val VIEW_TYPE_KID_HEADER = 16
        const val VIEW_TYPE_ITEM_TITLE = 17
        const val VIEW_TYPE_PURCHASED = 18
        const val VIEW_TYPE_TESTER_BANNER = 19

        /**
         * Grey used for secondary text: link names, news dates and purchase details.
         */
        private val SUB_TEXT_COLOR = Color.parseColor("#888888")
    }
}
