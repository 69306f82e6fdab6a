/*
 * Shows a sideways row of products inside one outer list cell. The outer holder owns a horizontal
 * RecyclerView and passes the ItemUnit entries of its HolderInfo to a private adapter. The adapter
 * builds one ItemHolder per product. Each ItemHolder builds a vertical LinearLayout of image, name
 * and price in code and reads those views back by child index when it binds.
 */
package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty

/**
 * The products of the selected keyword of the real-time keyword layer, side by side: image, name
 * and price of each. A tap opens the product.
 */
class RealTimeItemListHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    RecyclerView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        /**
         * Keeps the inner row out of nested scrolling with the outer list, so its horizontal drags
         * do not feed the parent.
         */
        isNestedScrollingEnabled = false
    },
    property
) {
    private val itemAdapter = ItemAdapter()

    init {
        (itemView as RecyclerView).adapter = itemAdapter
    }

    // Gives BaseUnitViewHolder access to the inner RecyclerView that this holder's itemView is.
    override fun getControlInnerRecycler(): RecyclerView? = itemView as RecyclerView

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Data that is not a List gives an empty list, which clears the row. Elements that are not
        // ItemUnit are dropped.
        val items = (holderInfo.data as? List<*>)?.filterIsInstance<ItemUnit>() ?: emptyList()
        itemAdapter.setItems(items)
    }

    private class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        private val items = ArrayList<ItemUnit>()

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list
         * only show after another setItems. notifyDataSetChanged then redraws every item.
         */
        fun setItems(list: List<ItemUnit>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = ItemHolder(parent)

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private class ItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            /**
             * The image is a square of this width.
             */
            val width = 110.toPx().roundToInt()
            val padding = 6.toPx().roundToInt()
            /**
             * The item is as wide as the image plus padding on both sides; at density 2 that is
             * 220 + 2 × 12 = 244 px.
             */
            layoutParams = RecyclerView.LayoutParams(width + padding * 2, WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            addView(SimpleDraweeView(parent.context), LinearLayout.LayoutParams(width, width))
            addView(TextView(parent.context).apply {
                maxLines = 2
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                TextViewUtils.setBold(this, true)
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
    ) {
        // These child indexes must follow the addView order above: 0 is the image, 1 the name, 2
        // the price.
        private val container = itemView as LinearLayout
        private val imageView = container.getChildAt(0) as SimpleDraweeView
        private val nameText = container.getChildAt(1) as TextView
        private val priceText = container.getChildAt(2) as TextView

        fun bind(item: ItemUnit) {
            imageView.setImageURI(item.itemImgUrl)
            nameText.text = item.itemNm
            priceText.text = item.displayPrc
            // Set on every bind, so a recycled holder opens the item it now shows and not an
            // earlier one.
            itemView.setOnClickListener { UrlNavigator.openUrl(item.itemLnkd) }
        }
    }
}
