/*
 * Row that hosts a horizontal nested list of media previews. initView builds the inner
 * AutoVHAdapter on this holder's handle, mapping view type 16 to PreviewImageVHolder and 17 to
 * PreviewSpecialImageVHolder. setData casts the item to a list of entries and passes it to
 * setUploadMedia, which fills the inner adapter or hides the list when there is nothing to show.
 */
package com.minolio.feature.product.review.presentation.holder.media

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.AutoVHAdapter
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.FixedSizeItemList
import unnamed.LayoutIds
import unnamed.ReviewUploadMediaBinding

@StabilityInferred(parameters = 0)
class ReviewUploadMediaVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) :
    AutoVHolder<ReviewUploadMediaBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding: ReviewUploadMediaBinding = ReviewUploadMediaBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {

        binding.run {
            val manager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            adapter = AutoVHAdapter<DisplayMallScreen, CustomInfoUpdater>(
                handle,
                FixedSizeItemList()
            )
                .map(ViewType.MEDIA_COMMON,   PreviewImageVHolder::class,   LayoutIds.list_item_review_upload_media_child)
                .map(ViewType.MEDIA_SPECIAL,   PreviewSpecialImageVHolder::class,   LayoutIds.list_item_review_special_upload_media_child)
            rvUploadMedia.layoutManager = manager
            rvUploadMedia.adapter = adapter
        }
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        // Unchecked cast; a non-list item throws ClassCastException.
        val model = baseItem.item as ArrayList<AdapterItem>?
        setUploadMedia(model)
    }

    /**
     * Assigned in initView; calling setUploadMedia before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AutoVHAdapter<DisplayMallScreen, CustomInfoUpdater>

    @SuppressLint("NotifyDataSetChanged")
    fun setUploadMedia(uploadMediaItems: ArrayList<AdapterItem>?) {

        // A null or empty list hides the RecyclerView but leaves the adapter's earlier data in
        // place.
        if (!uploadMediaItems.isNullOrEmpty()) {
            binding.rvUploadMedia.setVisibility(View.VISIBLE)
            adapter.model.setData(uploadMediaItems) {
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.rvUploadMedia.setVisibility(View.GONE)
        }
    }
    override fun tryChangeRecyclable(): Boolean = false

    /**
     * Limits view type arguments to these two values for lint only; with SOURCE retention nothing
     * is checked at runtime.
     */
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    @IntDef(ViewType.MEDIA_COMMON, ViewType.MEDIA_SPECIAL)
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class ViewType {
        companion object {
            /**
             * The keys passed to map in initView; each entry's view type must match one of them.
             */
            const val MEDIA_COMMON = 16
            const val MEDIA_SPECIAL = 17
        }
    }
}
