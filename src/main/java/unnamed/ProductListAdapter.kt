/*
 * Shows product rows in a RecyclerView, binding image, brand, price, discount rate, name and
 * benefits for each row. The adapter owns one mutable list that setData replaces as a whole. The
 * holder fills its views in onDataChanged, while onBindHolder here does nothing. A row click sends
 * the bound item's origin and log data to the action dispatcher.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class ProductListAdapter(property : ViewHolderProperty) : BaseAdvertAdapter<ProductListAdapter.ProductViewHolder, TogetherItemUiData2>(property) {

    val items = arrayListOf<TogetherItemUiData2>()

    override fun getLogDataAt(holder : RecyclerView.ViewHolder, position : Int) : ReactingLogData? = safeGet(items, position)?.logData

    override fun getItemCount() = items.size

    override fun onCreateHolder(parent : ViewGroup, viewType : Int) = ProductViewHolder(parent, property)
    override fun onBindHolder(holder : ProductViewHolder, position : Int) {}
    override fun getCurrentList() = items

    /**
     * Copies the given elements into items, so later changes to the caller's list do not show
     * until setData is called again; every row is then redrawn.
     */
    fun setData(itemList : ArrayList<TogetherItemUiData2>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    class ProductViewHolder(parent: ViewGroup, property : ViewHolderProperty) : BaseViewHolder7<ProdItemBinding, TogetherItemUiData2>(
        ProdItemBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ), property
    ) {

        init {
            // The listener is set once per holder and reads boundData at click time, so it always
            // acts on the item bound most recently.
            itemView.setOnClickListener { onItemClick(this, it) }
        }


        override fun onDataChanged(data : TogetherItemUiData2, position : Int) {
            binding2.apply {
                ImageLoader.setStoreImageData(sdvProdImg, data.imgData, 102)
                tvBrandNm.setTextWithVisibility(data.brandNm)
                tvPrice.setTextWithVisibility(data.priceData)
                // Exactly one of the two discount views is visible, and that same view is the one
                // whose text is set below.
                tvDcRateLeft.isVisible = !data.useDeptTextUi
                tvDcRateRight.isVisible = data.useDeptTextUi
                // Department-style items show the discount rate on the right side
                val dcRateTv = if (data.useDeptTextUi) tvDcRateRight else tvDcRateLeft
                bindDcRateText(dcRateTv, data.dcRate)
                tvItemNm.setTextWithVisibility(data.itemNm)
                bindBenefitList(data.puBenefitList, false)
            }
        }

        fun bindDcRateText(tv : TextView, txt : String?) = tv.setTextWithVisibility(txt)

        companion object {
            private fun onItemClick(viewHolder : ProductViewHolder, view : View) {
                // A click before any data is bound does nothing.
                viewHolder.boundData?.let { ActionDispatcher.onActionClick(it.origin, it.logData) }
            }
        }
    }
}
