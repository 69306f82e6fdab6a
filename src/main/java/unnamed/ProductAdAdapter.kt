/*
 * Pages deal items in a rolling view pager. Each page shows the item's image, ad badge, titles,
 * price, discount rate and benefit marks, and tapping it dispatches the item's action together
 * with its log data. For impression logging, the log data at a position is looked up and flagged
 * as impressed.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ProductAdAdapter(property: ViewHolderProperty) :
    RollingViewPagerAdapter<ProductAdAdapter.ProductAdViewHolder, DealItemInfo>(
        property.bridgeCallback, property.videoListener
    ) {

    class ProductAdViewHolder(parent: ViewGroup, property: ViewHolderProperty
    ) : BaseViewHolder7<PmItemSingleSwipeInnerBinding, DealItemInfo>(
        PmItemSingleSwipeInnerBinding.inflate(parent.inflater, parent, false), property
    ) {
        init {
            // The item is read back from itemView.tag, so a tap does nothing unless the tag holds
            // a DealItemInfo.
            itemView.setOnClickListener { view ->
                val item = itemView.tag as? DealItemInfo
                item?.let {
                    ActionDispatcher.onActionClick(it, it.logData)
                }
            }

            binding.dummy.visibility = View.VISIBLE
        }

        override fun onDataChanged(data: DealItemInfo, position: Int) {
            FrescoImageLoader.loadImage(100, binding.sdImage, data.itemUnit.itemImgUrl ?: "", null)
            // The ad icon shows only for advertised items.
            binding.vAdIcon.isVisible = data.isAdvertise
            binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
            binding.tvSubTitle.setTextWithVisibility(data.subTitle)
            binding.tvDispPrice.setTextWithVisibility(data.priceData.dispPrice)
            binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
            bindPuBenefitList(data.puBenefitList, false)

            // Runs after every text and mark view has been set, so the dummy's height is computed
            // from their final content.
            binding.dummy.updateHeight(
                binding.tvMainTitle,
                binding.tvSubTitle,
                binding.tvDispPrice,
                binding.rvBottomMark
            )
        }
    }

    override fun onBindViewHolder(holder: ProductAdAdapter.ProductAdViewHolder, item: DealItemInfo?, position: Int) {
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, pos: Int): ReactingLogData? {
        // Returns null when the position has no item or the item has no log data. Otherwise the
        // log data is marked as impressed before it is returned.
        return getItem(pos)?.logData?.also {
            it.setImpression(true, true)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductAdViewHolder {
        return ProductAdViewHolder(parent, property)
    }
}
