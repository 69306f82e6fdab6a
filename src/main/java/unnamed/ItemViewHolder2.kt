/*
 * Binds one row of a deal item selector, which is either an "all" tile or a product tile with an
 * image, a number and an overlay, plus a selection marker. setData redraws the content only when
 * TagChangeChecker.isChanged reports a change for the view. It updates the selection marker on
 * every call, so the selection can move without reloading images. Clicks go through
 * onItemViewClick, which passes the view's tag and the holder's adapter position to the callback.
 */
package unnamed

import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.environs.SsgApplication

abstract class ItemViewHolder2(val vBinding: ItemViewBinding, callback: ItemClickCallback?) :
    BaseViewHolder5(vBinding.root) {

    abstract override fun tryChangeRecyclable(): Boolean

    init {
        // The label is set once, at construction, because it does not depend on the bound data.
        vBinding.tvItemAll.text = getMediumString(SsgApplication.getContext().getString(StringResourceIds.pd_cmpt_tab_item_all))
        itemView.setOnClickListener { view: View -> onItemViewClick(callback, this, view) }
    }

    fun setData(data: DealItemData, selectedPosition: Int) {
        val rowData = data
        val index = rowData.itemIndex
        if (TagChangeChecker.isChanged(itemView, rowData)) {
            // All
            if (index == -1) {
                // An itemIndex of -1 selects the "all" tile. Any other index hides that tile and
                // shows the product group instead.
                vBinding.tvItemAll.visibility = View.VISIBLE
                vBinding.gpItem.visibility = View.GONE
            } else {
                // item
                vBinding.tvItemAll.visibility = View.GONE
                vBinding.gpItem.visibility = View.VISIBLE
                rowData.cmptItemList.imgUrl?.let { url ->
                    vBinding.sdItemImg.let { img ->
                        FrescoImageLoader.loadImage(401, img, url, null)
                    }
                }
                vBinding.tvItemNum.text = rowData.itemNum
                // The overlay is set in both branches, so a reused view never keeps the previous
                // item's overlay.
                if (rowData.productUnit?.repMediaData?.isSoldOut == true) {
                    vBinding.sdItemImg.hierarchy.setOverlayImage(ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.white_alpha75, null))
                } else {
                    vBinding.sdItemImg.hierarchy.setOverlayImage(ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.black_alpha3, null))
                }
            }
        }
        // This runs even when the content is unchanged. For example, with selectedPosition 3, only
        // the row with index 3 shows vSelection. The other rows use INVISIBLE, which keeps their
        // layout space.
        if (selectedPosition == index) {
            vBinding.vSelection.visibility = View.VISIBLE
            itemView.isSelected = true
        } else {
            vBinding.vSelection.visibility = View.INVISIBLE
            itemView.isSelected = false
        }
    }

    companion object {
        private fun onItemViewClick(itemClickListener: ItemClickCallback?, holder: ItemViewHolder2, v: View) {
            val tag = v.tag
            val dealItemData = tag as? DealItemData
            // Nothing happens if the tag is not a DealItemData or if no callback was given.
            if (dealItemData != null && itemClickListener != null) {
                itemClickListener.onItemClicked(dealItemData, holder.bindingAdapterPosition)
            }
        }

    }
}
