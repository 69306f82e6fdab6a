/*
 * Binds one selectable deal row in a list: an image, an item number, an image overlay and a
 * horizontal anchor strip fed to an inner adapter. setData rebuilds content only when the change
 * checker reports a change, but applies selection state on every call. Only the selected row shows
 * its anchor strip, and the open flag sets the strip's width and visibility. Clicks read the row's
 * tag and forward it with the adapter position.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import unnamed.FrescoImageLoader as ImageLoadHelper
import unnamed.TagChangeChecker as ItemChangeChecker

class AnchorViewHolder(val vBinding: AnchorItemBinding, callback: ItemClickCallback?, iAnchorUiHandle: ReactingActionListener?) :
    BaseViewHolder5(vBinding.root) {

    private val anchorAdapter = AnchorAdapter(iAnchorUiHandle)
    init {

        vBinding.rvAnchor.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        vBinding.rvAnchor.addItemDecoration(SpacingItemDecoration(15, 15, 19))
        vBinding.rvAnchor.adapter = anchorAdapter

        itemView.setOnClickListener {
            handleItemClick(callback, this, it)
        }
    }

    override fun tryChangeRecyclable(): Boolean = true

    fun getAnchorRecyclerView(): RecyclerView {
        return vBinding.rvAnchor
    }

    fun bindAnchor(data: CmptStickyData?) {
        // A null sticky payload leaves the current position and visibility as they were.
        if (data == null) return

        setCurPosition(data.anchorPosition)
        updateAnchorVisibility(data.isOpen)

    }

    fun updateAnchorVisibility(isOpen: Boolean) {

        // When open, the strip is capped at the full display width; when closed, it is capped at
        // 60dp converted to pixels.
        val displayWidth = if(isOpen) {
            DensityUtils.getDisplayWidth(SsgApplication.getContext())
        } else {
            DensityUtils.dpToPx(SsgApplication.getContext(), 60)
        }

        vBinding.rvAnchor.alpha = if(isOpen) 1f else 0f
        vBinding.rvAnchor.visibility = if(isOpen) View.VISIBLE else View.GONE

        val params = vBinding.rvAnchor.layoutParams as ConstraintLayout.LayoutParams
        // Reassigning layoutParams is skipped when the cap is unchanged, which avoids an extra
        // layout request; alpha and visibility above are still applied on each call.
        if(params.matchConstraintMaxWidth == displayWidth) {
            return
        }

        params.matchConstraintMaxWidth = displayWidth
        vBinding.rvAnchor.layoutParams = params

    }

    fun setCurPosition(position: Int) {
        anchorAdapter.setCurPosition(position)
    }

    fun setData(data: DealItemData, selectedPosition: Int) {
        // Image, number, overlay and anchor list are rebuilt only on a reported change; the
        // selection state below is applied regardless.
        if (ItemChangeChecker.isChanged(itemView, data)) {
            val imgUrl = data.cmptItemList.imgUrl
            imgUrl?.let { ImageLoadHelper.loadImage(401, vBinding.sdItemImg, it, null) }

            vBinding.tvItemNum.text = data.itemNum

            if(data.productUnit?.repMediaData?.isSoldOut == true) {
                vBinding.sdItemImg.hierarchy.setOverlayImage(ResourcesCompat.getDrawable(itemView.context.resources,
                    R.drawable.white_alpha75, null))
            } else {
                vBinding.sdItemImg.hierarchy.setOverlayImage(ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.black_alpha3, null))
            }
            anchorAdapter.setAnchorDatas(ArrayList(data.anchorData.anchors.map { Pair(it.first, it.second) }), logData = logData)
        }

        if (selectedPosition == data.itemIndex) {
            vBinding.vSelection.visibility = View.VISIBLE
            vBinding.clAnchor.visibility = View.VISIBLE
            itemView.isSelected = true

            bindAnchor(data.anchorData)
        } else {
            vBinding.vSelection.visibility = View.INVISIBLE
            vBinding.clAnchor.visibility = View.GONE
            // The strip is hidden directly here, so its width cap keeps its last value until the
            // row is selected again.
            vBinding.rvAnchor.visibility = View.GONE
            itemView.isSelected = false

        }
    }

    companion object {

        private fun handleItemClick(w: ItemClickCallback?, v1: AnchorViewHolder, v: View) {
            // Clicks on views whose tag is not a DealItemData are dropped; the position can be
            // RecyclerView.NO_POSITION if the holder is detached.
            val p = v.tag as? DealItemData
            if (p != null) {
                w?.onItemClicked(p, v1.bindingAdapterPosition)
            }
        }

    }

}
