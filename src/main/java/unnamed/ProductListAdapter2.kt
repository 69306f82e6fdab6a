/*
 * Adapter that shows product images for TogetherItemInnerUiData from its own items list, which
 * setData replaces as a whole. Each holder loads the image and content description in
 * onDataChanged. A tap sends the bound item's product unit and log data to onActionClick.
 * getLogDataAt reads from the same list by position, so log data and displayed rows stay aligned.
 * The base receives a content width of 80 converted with toPx and rounded to whole pixels.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt

class ProductListAdapter2(
    property: ViewHolderProperty
) : BaseAdvertAdapter<ProductListAdapter2.ProductViewHolder, TogetherItemInnerUiData>(property, contentWidth = 80.toPx().roundToInt()) {
    val items = ArrayList<TogetherItemInnerUiData>()

    class ProductViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BaseViewHolder8<DeptTogetherItemBinding, TogetherItemInnerUiData>(DeptTogetherItemBinding.inflate(getInflater(parent), parent, false), property) {

        init {
            // The overlay is set once per holder on the Fresco hierarchy, so every image it later
            // loads is drawn under it.
            binding.sdvProdImg.hierarchy.setOverlayImage(ContextCompat.getDrawable(itemView.context, R.drawable.black_alpha3))
            itemView.setOnClickListener {
                // currentData is read when the tap happens, so the tap targets the item bound at
                // that moment. A tap before any bind does nothing.
                val item = currentData
                if (item != null) {
                    onActionClick(item.productUnit, item.logData)
                }
            }
        }

        override fun onDataChanged(data: TogetherItemInnerUiData, position: Int) {
            val binding = binding
            FrescoImageLoader.loadImage(200, binding.sdvProdImg, data.productUnit.itemUnit.itemImgUrl, null)
            setContentDescription(binding.sdvProdImg, data.productUnit.itemNm)
        }

    }

    override fun getCurrentList(): ArrayList<TogetherItemInnerUiData> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent, property)
    }

    override fun onBindHolder(holder: ProductViewHolder, position: Int) {
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // safeGet returns a nullable item, and a null item yields null log data instead of a
        // failure.
        val item = safeGet(items, position)
        return item?.logData
    }

    /**
     * Copies the elements into the adapter's own list, so later edits to dataList are not shown;
     * then the whole list is redrawn.
     */
    fun setData(dataList: ArrayList<TogetherItemInnerUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }
}
