/*
 * Binds a guide's size image into a recycled list row, showing it with its alt text when a URL is
 * present and hiding it otherwise.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Guide

/**
 * 가이드 정보 중 사이즈 정보
 */
class GuideSizeViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<GuideSizeItemBinding, Guide, WebPageHost, ItemListener>(
    GuideSizeItemBinding.inflate(
        getInflater(parent),
        parent,
        false
    ), property
) {
    override fun onDataChanged(data: Guide, position: Int) {
        val binding = binding
        // An empty sizeImg is treated like null, so the row is hidden rather than given a blank
        // URL to load.
        val url = data.sizeImg?.let { if (it.isNotEmpty()) it else null }
        if (url != null) {
            // Set on every bind because a recycled holder may still be GONE from an earlier item.
            binding.sdvSize.visibility = View.VISIBLE
            AccessibilityUtils.setContentDescription(binding.sdvSize,
                data.sizeImgAlt)
            FrescoImageLoader.loadImage(
                400,
                binding.sdvSize, url,null,
                binding.sdvSize.getFrescoListener()
            )
        } else {
            binding.sdvSize.visibility = View.GONE
        }
    }
}
