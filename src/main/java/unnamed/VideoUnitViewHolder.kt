/*
 * Binds a video unit: an auto-play video view plus title, content title and description text. The
 * init block readies the play button and the thumbnail image loader once per holder. getVideoView
 * exposes the video view to the base holder. Each bind sets accessibility text, shows or hides the
 * video and refreshes the three text views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView

class VideoUnitViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseViewHolder<VideoUnitBinding, TipsVideoUiData, WebPageHost, ItemListener>(
    VideoUnitBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false), property) {
    init {
        with(binding.avvVideo) {
            CommonUtils2.initAutoVideoViewButton(this)
            // `!!` throws at construction if the video view has no thumbnail view.
            val thumbnailImageView: SimpleDraweeView = this.thumbnailImageView!!
            thumbnailImageView.hierarchy = FrescoImageLoader.getHierarchy(thumbnailImageView)
        }
    }

    override fun getVideoView(): View = binding.avvVideo

    override fun onDataChanged(data: TipsVideoUiData, position: Int) {
        AccessibilityUtils.setContentDescription(binding.avvVideo, data.replaceText)

        // With no video data the view is hidden and no listener or data is set. Whatever a
        // recycled holder bound before stays on the hidden view.
        if (data.videoData != null) {
            binding.avvVideo.isVisible = true
            // The listener is set again on every bind, so a recycled holder uses the listener from
            // its current property.
            binding.avvVideo.setVideoListener(property.videoListener)
            binding.avvVideo.setData(data.videoData, logData)
        } else {
            binding.avvVideo.isGone = true
        }

        binding.tvTitle.setTextWithVisibility(data.title)
        binding.tvContentTitle.setTextWithVisibility(data.contentTitle)
        binding.tvContentDesc.setTextWithVisibility(data.contentDesc)
    }
}
