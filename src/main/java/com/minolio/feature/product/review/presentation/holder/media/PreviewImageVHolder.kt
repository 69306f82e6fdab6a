/*
 * Renders one thumbnail in a review's media preview list, for either an upload item or an already
 * posted item. setData picks which overlay buttons appear and where the thumbnail comes from, then
 * wires the edit, play and delete clicks to the holder's handle. Edit and play send navigation
 * events through its ui, while delete asks its model to update with "REMOVE_MEDIA" and the item.
 * The listeners are reattached on every bind so each one captures the item now shown.
 */
package com.minolio.feature.product.review.presentation.holder.media

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.BaseMediaItem
import kr.co.minolio.R
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.DrawableRes2
import unnamed.ImageLoader
import unnamed.PageNavigationEvent
import unnamed.PreviewImageBinding

class PreviewImageVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<PreviewImageBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding: PreviewImageBinding = PreviewImageBinding.bind(itemView)

    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        // The play button's tint is set once here because it does not depend on the bound item.
        ViewCompat.setBackgroundTintList(
            binding.vVideoPlayBtn,
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.white))
        )
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        // Null items are passed through so the private overload can blank the cell.
        setData(position, baseItem.item as BaseMediaItem?)
    }

    private fun setData(position: Int, mediaData: BaseMediaItem?) {
        val binding = this.binding
        // With no media, every button is hidden and the dim overlay is removed, and returning
        // early skips the thumbnail and listener setup.
        if (mediaData == null) {
            binding.vVideoPlayBtn.visibility = View.GONE
            binding.vEdit.visibility = View.GONE
            binding.vDelete.visibility = View.GONE
            binding.sdvImgThumnail.hierarchy.setOverlayImage(null)
            binding.sdvImgThumnail.setImageURI("")
            return
        } else {
            val holder = binding.sdvImgThumnail.hierarchy
            holder.setOverlayImage(ContextCompat.getDrawable(itemView.context, DrawableRes2.shape_review_photo_dim))
            binding.vDelete.visibility = View.VISIBLE
        }

        // 0: image, 1: video
        when (mediaData.fileType) {
            0 -> {
                binding.vVideoPlayBtn.visibility = View.GONE
                binding.vEdit.visibility = View.VISIBLE
            }
            1 -> {
                binding.vVideoPlayBtn.visibility = View.VISIBLE
                binding.vEdit.visibility = View.GONE
            }
        }

        // 업로드할 이미지/비디오 썸네일을 보여줍니다.
        when (mediaData) {
            is BaseMediaItem.UploadData -> {
                binding.sdvImgThumnail.setImageURI(mediaData.uri)
            }

            is BaseMediaItem.PostingData -> {
                // Posted images load from their image URL and posted videos from their thumbnail
                // URL; a null URL skips loading and leaves whatever the view held.
                if (mediaData.fileType == 0) {
                    mediaData.postngImgItem?.url?.let { imgUrl ->
                        ImageLoader.loadImage(102, binding.sdvImgThumnail, imgUrl, null)
                    }
                } else {
                    mediaData.postngVodItem?.vodThmnlImgUrl?.let { thumnailUrl ->
                        ImageLoader.loadImage(102, binding.sdvImgThumnail, thumnailUrl, null)
                    }
                }
            }
        }


        binding.vEdit.setOnClickListener {
            handle?.ui?.action(
                PageNavigationEvent.EditPhotoEvent(
                    mediaUiData = mediaData
                )
            )
        }

        binding.vVideoPlayBtn.setOnClickListener {
            handle?.ui?.action(PageNavigationEvent.PlayVideoEvent(uri = mediaData.uri))
        }

        binding.vDelete.setOnClickListener {
            handle?.model?.update("REMOVE_MEDIA", mediaData)
        }
    }
}
