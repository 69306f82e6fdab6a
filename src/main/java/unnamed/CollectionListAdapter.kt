package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.data.entity.EventCollectionData
import com.minolio.feature.search.data.entity.PnshopCollectionData
import com.minolio.feature.search.data.entity.PostCollectionData
import com.minolio.feature.search.data.entity.SellerStoreCollectionData
import com.minolio.feature.search.data.entity.SpecialStoreCollectionData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Rows of the collection lists (the search collection layers and the Chicor collection list).
 * Type 1 rows are products (a ProductUnit, or an ItemUnit that is turned into one); every other
 * row is a collection card that shows its data by kind: a plan shop or banner (12, 14), an event
 * (15), a special store (16), a seller home (17), a post (18), or a bare image URL (Chicor's title
 * and main images, 13 and 15). A row without data (Chicor's spacer, 14) is a blank gap.
 */
class CollectionListAdapter(displayMall: DisplayMall) : BaseUnitAdapter(displayMall) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_PRODUCT) {
            return super.onCreateItemViewHolder(parent, viewType)
        }
        return CollectionCardHolder(parent.context)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val data = item.item
        if (holder is CollectionCardHolder) {
            holder.bind(data, item.logData)
        } else if (data is ItemUnit) {
            // Search collections carry raw items; they are drawn as the product units they make.
            val unit = ProductUnitHelper.getProductUnitData(data, bridgeCallback)
            super.onBindItemViewHolder(holder, ListItem(item.viewType, unit).setLogData(item.logData), position)
        } else {
            super.onBindItemViewHolder(holder, item, position)
        }
    }

    /** One card: an image with a title and a sub text under it, opening the card's link. */
    private class CollectionCardHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val image = SimpleDraweeView(context)
        private val title = TextView(context)
        private val subText = TextView(context)

        init {
            val root = itemView as LinearLayout
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = DensityUtils.dpToPx(context, 16)
            root.setPadding(padding, padding / 2, padding, padding / 2)

            image.aspectRatio = 2f
            root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            title.setPadding(0, padding / 2, 0, 0)
            root.addView(title)

            subText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            root.addView(subText)
        }

        fun bind(data: Any?, logData: ReactingLogData?) {
            when (data) {
                is PnshopCollectionData -> show(data.getImgFileNm(), data.dispCmptNm, null, data.pnshopUrl, logData)
                is EventCollectionData -> show(data.imgUrl, data.maiTitleNm1 ?: data.promNm, data.getEventDate(), data.linkUrl, logData)
                is SpecialStoreCollectionData -> show(data.imgFileNm, data.spcshopNm, null, data.linkUrl, logData)
                is SellerStoreCollectionData -> show(data.repImgurl, data.selrhTitleNm, data.selrhSubtitlNm, data.selrhSelfUrl, logData)
                is PostCollectionData -> show(
                    data.postImgList?.firstOrNull()?.getImgFileNm() ?: data.selrhImgUrl,
                    data.maiTitleNm ?: data.dpostCntt,
                    data.selrhTitleNm,
                    data.dpostDetailUrl ?: data.dpostLinkUrl,
                    logData
                )
                is BannerList -> show(data.getImgFileNm(), data.banrRplcTextNm, null, data.getLnkdUrl(), logData)
                is String -> show(data, null, null, null, logData)
                else -> showGap()
            }
        }

        private fun show(imageUrl: String?, titleText: String?, sub: String?, linkUrl: String?, logData: ReactingLogData?) {
            image.visibility = if (TextUtils.isEmpty(imageUrl)) View.GONE else View.VISIBLE
            image.contentDescription = titleText
            ImageLoader.loadImage(IMAGE_TYPE_BANNER, image, imageUrl, null)
            title.text = titleText
            title.visibility = if (TextUtils.isEmpty(titleText)) View.GONE else View.VISIBLE
            subText.text = sub
            subText.visibility = if (TextUtils.isEmpty(sub)) View.GONE else View.VISIBLE
            if (TextUtils.isEmpty(linkUrl)) {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            } else {
                itemView.setOnClickListener {
                    logData?.let { ReactingLogger.sendReacting("t00060", it, UnitTextInfo("tarea_addt_val", titleText.orEmpty())) }
                    UrlOpener.openUrl(linkUrl)
                }
            }
        }

        /** A row without data keeps only its padding, as the gap between two collections. */
        private fun showGap() {
            image.visibility = View.GONE
            title.visibility = View.GONE
            subText.visibility = View.GONE
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }

    private companion object {
        /** Image type of banner images, as the other banner views load them. */
        const val IMAGE_TYPE_BANNER = 200
    }
}
