/*
 * Shows product rows in a RecyclerView by keeping its own list of product UI data and creating one
 * of two holder layouts depending on the display mall. setData replaces the list and redraws every
 * row, and getLogDataAt reads log data from that list by position. onBindHolder does nothing here,
 * so each holder fills its views in onDataChanged and onDataDuplicated. Click listeners act on the
 * holder's currentData, while onResumeView reads itemView.tag to refresh the like state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.TContentItemProductItemUiData as ProductItemUiData
import unnamed.BaseViewHolder8 as BaseViewHolder

// Product rows; the holder layout depends on the display mall.
class ArrowItemAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<BaseUnitViewHolder, ProductItemUiData>(property) {

    /**
     * The adapter owns this list, and getCurrentList hands out the same instance, so outside
     * changes to it skip notifyDataSetChanged.
     */
    private val items = arrayListOf<ProductItemUiData>()

    override fun getCurrentList(): ArrayList<ProductItemUiData> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {
        // viewType is ignored: the layout depends only on the mall flag read when each holder is
        // created.
        return if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) {
            EmartItemHolder(parent, property)
        } else {
            DefaultItemHolder(parent, property)
        }
    }

    /**
     * Left empty because the holder classes bind their own data.
     */
    override fun onBindHolder(
        holder: BaseUnitViewHolder,
        position: Int
    ) {
    }

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int
    ): ReactingLogData? {
        // The log data comes from whatever item safeGet returns for this position in the current
        // list, so an index with no item gives null.
        return items.safeGet(position)?.logData
    }

    /**
     * The new items replace the old ones in place (references are copied, not the items), and the
     * whole list is redrawn.
     */
    fun setData(dataList: ArrayList<ProductItemUiData>) {
        items.clear()
        items.addAll(dataList)

        // The list was changed in place, so without this call RecyclerView would keep showing
        // stale rows.
        notifyDataSetChanged()
    }

    /**
     * This is the Emart/grocery layout: the same as DefaultItemHolder but with no brand name view.
     */
    class EmartItemHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty
    ) : BaseViewHolder<ProductItemContentBinding, ProductItemUiData>(ProductItemContentBinding.inflate(parent.getInflater(), parent, false), property) {
        init {
            // The dim filter is applied once per holder here, not on every bind.
            binding.sdvBanner.setProductDimFilter()
            // Listeners read currentData at click time, so a recycled holder acts on the row
            // bound now. Clicks with no bound data do nothing.
            binding.btnLike.setOnClickListener { v ->
                currentData?.let { data ->
                    ActionDispatcher.onActionLike(data, data.logData, bridgeCallback, btnLike = binding.btnLike)
                }
            }

            binding.btnCart.setOnClickListener { v ->
                currentData?.let { data ->
                    ActionDispatcher.onActionCart(data, data.logData, bridgeCallback, binding.btnCart)
                }
            }

            itemView.setOnClickListener { v ->
                currentData?.let { data ->
                    ActionDispatcher.onActionClick(data, data.logData)
                }
            }
        }

        /**
         * When the view resumes, the heart is refreshed from the item stored in itemView.tag, so a
         * like changed elsewhere shows up; nothing happens if the tag holds some other type.
         */
        override fun onResumeView() {
            super.onResumeView()

            (itemView.tag as? ProductItemUiData)?.let { data ->
                LikeHelper.updateLikeStatus(data, binding.btnLike)
            }
        }

        override fun onDataChanged(data: ProductItemUiData, position: Int) {
            ProductImageBinder.setStoreImageData(binding.sdvBanner, data.imageData)

            binding.tvItemNm.text = data.itemNm

            binding.tvItemPrice.setTextWithVisibility(data.dispPrice)

            // The cart and like buttons are never shown together: cart mode hides the heart with
            // GONE.
            if (data.isDisplayCart) {
                // 장바구니 버튼으로 노출
                binding.btnCart.visibility = View.VISIBLE
                binding.btnLike.visibility = View.GONE

                binding.btnCart.isEnabled = data.isCartEnabled
            } else {
                // 하트 버튼
                binding.btnCart.visibility = View.GONE
                // INVISIBLE keeps the heart's space in the layout, so the row keeps its width and
                // alignment when likes are hidden.
                binding.btnLike.visibility = if (data.isNotDisplayLike) View.INVISIBLE else View.VISIBLE
            }

            // The like state is updated even when the heart is hidden by cart mode.
            LikeHelper.updateLikeStatus(data, binding.btnLike)

            bindDeliveryData(data.deliveryData, false)
        }

        /**
         * A duplicate bind of the same data only refreshes the like state and does not re-draw the
         * image or texts.
         */
        override fun onDataDuplicated(data: ProductItemUiData, position: Int) {
            LikeHelper.updateLikeStatus(data, binding.btnLike)
        }
    }

    /**
     * This is the layout for every other mall; unlike EmartItemHolder it also shows the brand
     * name.
     */
    class DefaultItemHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty
    ) : BaseViewHolder<DefaultItemContentBinding, ProductItemUiData>(DefaultItemContentBinding.inflate(parent.getInflater(), parent, false), property) {
        init {
            binding.sdvBanner.setProductDimFilter()
            binding.btnLike.setOnClickListener { v ->
                currentData?.let { data ->
                    ActionDispatcher.onActionLike(data, data.logData, bridgeCallback, btnLike = binding.btnLike)
                }
            }

            binding.btnCart.setOnClickListener { v ->
                currentData?.let { data ->
                    ActionDispatcher.onActionCart(data, data.logData, bridgeCallback, binding.btnCart)
                }
            }

            itemView.setOnClickListener { v ->
                currentData?.let { data ->
                    ActionDispatcher.onActionClick(data, data.logData)
                }
            }
        }

        override fun onResumeView() {
            super.onResumeView()

            (itemView.tag as? ProductItemUiData)?.let { data ->
                LikeHelper.updateLikeStatus(data, binding.btnLike)
            }
        }

        override fun onDataChanged(data: ProductItemUiData, position: Int) {
            ProductImageBinder.setStoreImageData(binding.sdvBanner, data.imageData)

            // The brand view shows brandNm through setTextWithVisibility.
            binding.tvBrandNm.setTextWithVisibility(data.brandNm)

            binding.tvItemNm.text = data.itemNm

            binding.tvItemPrice.setTextWithVisibility(data.dispPrice)

            if (data.isDisplayCart) {
                // 장바구니 버튼으로 노출
                binding.btnCart.visibility = View.VISIBLE
                binding.btnLike.visibility = View.GONE

                binding.btnCart.isEnabled = data.isCartEnabled
            } else {
                // 하트 버튼
                binding.btnCart.visibility = View.GONE
                binding.btnLike.visibility = if (data.isNotDisplayLike) View.INVISIBLE else View.VISIBLE
            }

            LikeHelper.updateLikeStatus(data, binding.btnLike)

            bindDeliveryData(data.deliveryData, false)
        }

        override fun onDataDuplicated(data: ProductItemUiData, position: Int) {
            LikeHelper.updateLikeStatus(data, binding.btnLike)
        }
    }
}
