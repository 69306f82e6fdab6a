/*
 * Binds a video banner item: brand, title, description, an autoplay video and an optional
 * show-more button. Taps on the item and on the video both open the bound live URL with a reacting
 * log, because the video click just performs the item click. The show-more button opens the linked
 * URL instead. The click handlers sit in the companion object, take the holder as an argument and
 * read its boundData when the tap happens.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.video.view.AutoVideoView

/**
 * 영상 배너 ViewHolder
 */
open class VideoBannerHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<TryOnUnitSingleBinding, InnerUnitUiData>(
        binding = TryOnUnitSingleBinding.inflate(parent.getInflater(), parent, false),
        property = property,
    ) {
    /**
     * Hands the video view to the base holder.
     */
    override fun getVideoView(): AutoVideoView {
        return binding.avvVideo
    }

    init {
        itemView.setOnClickListener { openSsgLiveUrl(holder = this@VideoBannerHolder, it) }
        binding.avvVideo.apply {
            // The video view gets this holder as its parent and the listener from the property.
            parentIVideo = this@VideoBannerHolder
            setVideoListener(property.videoListener)
            setClickCallback { onVideoClick(holder = this@VideoBannerHolder, it) }
        }

        binding.bcAllShow.setOnClickListener { onShowMoreClick(holder = this@VideoBannerHolder, it) }
    }

    override fun onDataChanged(data: InnerUnitUiData, position: Int) {
        binding.tvBrand.setTextWithVisibility(data.brandNm)
        // The spacer is shown exactly when the brand name is not valid.
        binding.vGoneMargin.isVisible = !data.brandNm.isValid()
        binding.tvTitle.text = data.maiTitleNm ?: ""
        binding.tvDetail.text = data.dispVodcCntt ?: ""

        binding.avvVideo.setData(data.videoData, logData)
        binding.avvVideo.thumbnailImageView.setColorFilter(ContextCompat.getColor(binding.avvVideo.context, R.color.transparent))
        binding.bcAllShow.isVisible = data.isShowMoreBtn
        binding.bcAllShow.text = data.btnDesc

        AccessibilityUtils.setContentDescription(binding.avvVideo, data.dpvdRplcTextNm)
    }

    companion object {
        private fun openSsgLiveUrl(holder: VideoBannerHolder, view: View) {
            // With no bound data or no live URL, nothing opens and no log is sent.
            holder.boundData?.ssgliveUrl?.also {
                holder.sendReacting("t00082")
                UrlOpener.openUrl(it)
            }
        }

        private fun onVideoClick(holder: VideoBannerHolder, view: AutoVideoView) {
            // Sends the video tap through the item's click listener, so it acts the same as a tap
            // on the item.
            holder.itemView.performClick()
        }

        private fun onShowMoreClick(holder: VideoBannerHolder, view: View) {
            holder.boundData?.also {
                // An invalid link is ignored and nothing is logged.
                if (it.lnkdUrl.isValid()) UrlOpener.openUrl(it.lnkdUrl)
            }
        }
    }
}
