/*
 * Lists related products in a RecyclerView. setData replaces the backing list and refreshes every
 * row. onBindHolder is empty, so each row is drawn in ProductViewHolder's onDataChanged and
 * onDataDuplicated. getLogDataAt supplies the reacting log data for each position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ProductListAdapter3(property: ViewHolderProperty) : BaseAdvertAdapter<ProductListAdapter3.ProductViewHolder, RelatedProductUiData>(property) {
    /**
     * getCurrentList returns this list itself, so a later setData changes what earlier callers
     * see.
     */
    private val items = ArrayList<RelatedProductUiData>()
    public override fun getCurrentList(): List<RelatedProductUiData> = items

    public override fun getItemCount(): Int {
        return getCurrentList().size
    }

    public override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent, super.property)
    }

    override fun onBindHolder(holder: ProductViewHolder, position: Int) {
    }

    public override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // getOrNull makes an out-of-range position return null instead of throwing.
        val item = getCurrentList().getOrNull(position)
        return item?.logData
    }

    fun setData(data: List<RelatedProductUiData>) {
        items.clear()
        items.addAll(data)
        // The whole list is redrawn, with no per-item diff.
        notifyDataSetChanged()
    }

    inner class ProductViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder7<ProductItemBinding, RelatedProductUiData>(
            ProductItemBinding.inflate(parent.inflater, parent, false), property
        ) {
        init {
            // The sold-out overlay uses the same 4dp radius so its corners line up with the image.
            binding.sdvImage.setRoundCorner(4.toPx())
            binding.vSoldOut.setRoundCorner(4.toPx(), ResourceUtil.getColor(R.color.black_alpha45))
            itemView.setOnClickListener { onItemClick() }
        }

        private fun onItemClick() {
            // Clicks before the first bind, while boundData is null, are ignored.
            val item = boundData ?: return
            ActionDispatcher.onActionClick(item.productUnit, item.logData)
        }

        /**
         * Sets the adult overlay and shows the sold-out veil when stoppedSellingYn is true. It
         * then loads the image and fills the name, discount, price, benefits and cart button from
         * the same productUnit.
         */
        override fun onDataChanged(data: RelatedProductUiData, position: Int) {
            val context = itemView.context
            val type = BenefitMapper.getAdultDrawableType(data.productUnit.itemUnit, adultDrawableOption = OnlyAdultDrawable.Anchor.EndAnchor)
            binding.sdvImage.hierarchy.setOverlayImage(BenefitMapper.getAdultDrawable(context, type))

            val stoppedSellingYn = data.productUnit.itemUnit.stoppedSellingYn
            binding.vSoldOut.visibility = if (stoppedSellingYn.isTrueY()) View.VISIBLE else View.GONE

            FrescoImageLoader.loadImage(102, binding.sdvImage, data.productUnit.itemUnit.itemImgUrl, null)
            binding.tvProductName.text = getProductName(data.productUnit.itemUnit)
            binding.tvDcRate.setTextWithVisibility(data.productUnit.priceData.dcRate)
            binding.tvPrice.setTextWithVisibility(data.productUnit.priceData.dispPrice)
            bindBenefitList(data.puBenefitList, false)
            binding.btnCart.onDataChanged(data.productUnit, logData)
        }

        /**
         * On a duplicate bind only the cart button is refreshed, and the image and texts keep
         * their earlier values.
         */
        override fun onDataDuplicated(data: RelatedProductUiData, position: Int) {
            binding.btnCart.onDataDuplicated(data.productUnit)
        }
    }
}
