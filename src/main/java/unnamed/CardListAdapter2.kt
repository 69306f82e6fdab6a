/*
 * Shows card banners in a recycler, each row painting its background by mall type and then showing
 * discount, icon, name and description. setData replaces the whole list and the adapter-wide log
 * data, then redraws every row. Binding happens through the holder's onDataChanged, and clicks
 * read the bound item from the row's tag.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.CardBannerItemBinding as CardItemBinding
import unnamed.ProductImageBinder as StoreImageBinder

class CardListAdapter2(
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<CardListAdapter2.CardViewHolder, CardBannerUiData>(property) {
    var items = arrayListOf<CardBannerUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns the item's own log data, not the adapter-wide value passed to setData.
        return items.safeGet(position)?.logData
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            parent = parent,
            property = property
        )
    }

    /**
     * Left empty because rows are filled in the holder's onDataChanged.
     */
    override fun onBindHolder(holder: CardViewHolder, position: Int) = Unit

    fun setData(items: ArrayList<CardBannerUiData>, logData: ReactingLogData?) {
        this.logData = logData
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it show up here.
        this.items = items
        // Every row is redrawn because no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }

    override fun getCurrentList(): ArrayList<CardBannerUiData> = items

    class CardViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseViewHolder7<CardItemBinding, CardBannerUiData>(
        binding = CardItemBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {

        init {
            // A click does nothing unless the tag holds a CardBannerUiData. Otherwise it sends
            // reacting code t00001 before opening the item's link.
            itemView.setOnClickListener { view ->
                (view.tag as? CardBannerUiData)?.apply {
                    sendReacting("t00001")
                    UrlOpener.openUrl(url = linkUrl)
                }
            }
        }

        fun setData(item: CardBannerUiData) {
            // For these malls the corner and the item color go through setRoundCorner. Other malls
            // get square corners and a separate background drawable.
            if(displayMall.isEmartMallOrGrocery()){
                // The radius is 8 dp converted to pixels when the item asks for rounding, and 0
                // otherwise.
                val radius = if(item.hasRoundCorner) 8.toPx().toFloat() else 0f
                itemView.setRoundCorner(cornerRadius = radius, color = item.bgColor)
            }else {
                // Holders are reused, so the radius is reset in case a rounded item was bound
                // before.
                itemView.setRoundCorner(cornerRadius = 0f)
                itemView.background = when {
                    // The gradient runs from bottom-left to top-right, from the full color to that
                    // color passed through toAlphaColor(0.7F).
                    item.hasGradation -> GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(item.bgColor, item.bgColor.toAlphaColor(0.7F)))
                    else -> ColorDrawable(item.bgColor)
                }
            }
            with(binding) {
                tvDiscount.text = item.dcTxt
                with(StoreImageBinder) {
                    sdvCardIcon.setStoreImageData(item.iconUiData, 700)
                }
                tvCardDesc.setTextWithVisibility(item.cardDesc)
                tvCardName.setTextWithVisibility(item.cardName)
            }
        }

        override fun onDataChanged(data: CardBannerUiData, position: Int) {
            setData(item = data)
        }
    }
}
