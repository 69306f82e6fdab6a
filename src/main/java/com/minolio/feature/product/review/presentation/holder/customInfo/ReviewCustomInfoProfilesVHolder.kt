/*
 * Shows a horizontal, scrolling list of custom-info profiles inside one review row, and sends
 * edits made in that list back to the holder's model. initView sets up the RecyclerView once and
 * gives the adapter an updater object. setData then only swaps in the row's profile list. Each
 * updater method reads the holder's handle when it is called, so updates are dropped while handle
 * or its model is null.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ReviewCustomInfoProfileUiData as CustomInfoProfile
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.ListItemData
import unnamed.ReviewCustomInfoDetailInputUiData
import unnamed.ReviewCustomInfoInputUiData
import unnamed.ReviewCustomInfoProfilesBinding
import unnamed.SpacingItemDecoration2

class ReviewCustomInfoProfilesVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ReviewCustomInfoProfilesBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding = ReviewCustomInfoProfilesBinding.bind(itemView)

    /**
     * There is one adapter per holder. initView attaches it to rvProfile and setData feeds it, so
     * the items only become visible once initView has run.
     */
    private val profileAdapter = ReviewCustomInfoProfileItemAdapter()

    // Forwards adapter updates to the holder's model; a profile pick also updates the adapter's selection.
    private fun getDataHandle() = object : CustomInfoUpdater {
        override fun update(type: String, data: Any) {
            handle?.model?.update(type, data)
        }

        override fun updateCustomInfo(data: ReviewCustomInfoInputUiData) {
            handle?.model?.updateCustomInfo(data)
        }

        override fun updateCustomInfoByProfile(profile: CustomInfoProfile?) {
            // The adapter's selection changes before the model is told. A null profile passes a
            // null id to the adapter.
            profileAdapter.updateSelectedData(profile?.profileId)
            handle?.model?.updateCustomInfoByProfile(profile)
        }

        override fun update(type: String, recomAttrGrpCd: String, recomAttrGrpId: String?, data: Any?) {
            handle?.model?.update(type, recomAttrGrpCd, recomAttrGrpId, data)
        }

        override fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData) {
            handle?.model?.updateCustomInfo(data)
        }

    }

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.rvProfile.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(16, 6))
            // With no item animator, selection and data changes redraw at once, with no change
            // animation.
            itemAnimator = null
            profileAdapter.dataHandle = getDataHandle()
            adapter = profileAdapter
        }
    }

    override fun setData(position: Int, baseItem: ListItemData) {
        // The element type is erased at runtime, so this checks only for an ArrayList. On null or
        // another type it returns, and the adapter keeps its previous profiles.
        val data = baseItem.item as? ArrayList<CustomInfoProfile> ?: return
        profileAdapter.setData(data)
    }

}
