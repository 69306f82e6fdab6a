/*
 * RecyclerView adapter for plan-shop product rows. It keeps its own copy of the list, which drives
 * the item count and the per-position log data. setData replaces the contents wholesale and
 * refreshes every row. Each row shows an image, name, price, price unit and discount rate; a click
 * reads the row's data from itemView.tag and dispatches its action together with its log data.
 * onBindHolder adds nothing, and the row fields are filled in ItemViewHolder.onDataChanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData
import unnamed.FrescoImageLoader.loadImage

class ItemAdapter(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<ItemAdapter.ItemViewHolder, PlanshopContentsItemUiData>(property) {

    /**
     * Items are copied in by setData, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val currentList = ArrayList<PlanshopContentsItemUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // A position outside the list yields null instead of throwing.
        return currentList.getOrNull(position)?.logData
    }

    override fun getCurrentList(): List<PlanshopContentsItemUiData> = currentList

    override fun getItemCount(): Int = getCurrentList().size

    override fun onBindHolder(holder: ItemViewHolder, position: Int) {
    }

    fun setData(dataList: ArrayList<PlanshopContentsItemUiData>) {
        currentList.clear()
        currentList.addAll(dataList)
        // The whole list is refreshed without item-level diffing, because the old contents have
        // already been cleared.
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(parent, property)

    class ItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
        BindingViewHolder2<TProductRow1ViewBinding, PlanshopContentsItemUiData>(
            // The product row layout is a merge layout, so it is inflated into its own row container.
            TProductRow1ViewBinding.inflate(parent.getInflater(), ConstraintLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }),
            property
        ) {

        init {
            itemView.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {
            // A tag that is not PlanshopContentsItemUiData makes the click do nothing.
            val uiData = itemView.tag as? PlanshopContentsItemUiData ?: return
            ActionDispatcher.onActionClick(uiData, uiData.logData)
        }

        override fun onDataChanged(itemData: PlanshopContentsItemUiData, position: Int) {
            loadImage(102, binding2.sdItemImg, itemData.itemUnit.itemImgUrl, null)
            binding2.tvItemNm.text = itemData.itemNm

            // Price strings are shown exactly as received, with no formatting here.
            binding2.tvItemPrice.text = itemData.priceData.rawDispPrice
            binding2.tvItemPriceSub.text = itemData.priceData.rawDispPriceUnit

            binding2.tvDiscountRate.text = itemData.priceData.dcRate
        }
    }
}
