/*
 * Binds a video row in a list: a video view, optional titles, and a link that opens when the row
 * is tapped. Taps on the video are forwarded to the row itself, so both run the same handler,
 * which sends a reacting event and then opens the item's URL. Each rebind reapplies the video
 * data, a fixed aspect ratio and the corner radius, then shows or hides the title block.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.video.view.AutoVideoView

class VideoItemViewHolder3(
    parent: ViewGroup, property: ViewHolderProperty,
) :
    BaseViewHolder7<VideoItemBinding, DualUiData>(
        VideoItemBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ), property
    ) {
    init {
        // The handlers are set once, when the holder is created. They read the holder's current
        // item, so they follow later rebinding.
        itemView.setOnClickListener { onItemClick(this, it) }
        binding.avvVideo.setVideoListener(property.videoListener)
        binding.avvVideo.setClickCallback { onVideoClick(this, it) }
    }

    override fun getVideoView(): View {
        return binding.avvVideo
    }

    fun bindVideo(avv: AutoVideoView, videoData: VideoData?, useRounded: Boolean) {
        avv.setData(videoData, this.logData)
        // The ratio is fixed at 0.66 for every item, whatever the video data.
        avv.setAspectRatio(0.66f)
        avv.setRoundCorners(if (useRounded) GroceryDimensions.getGroceryRadius4(this@VideoItemViewHolder3.bridgeCallback) else 0f)
    }

    override fun onDataChanged(data: DualUiData, position: Int) {
        bindVideo(binding.avvVideo, data.videoData, data.useRounded)
        // removeTitle hides the bottom block and both titles. Otherwise all three are made visible
        // and the titles get their text.
        if (data.removeTitle) {
            binding.sBottom.visibility = View.GONE
            binding.tvMainTitle.visibility = View.GONE
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.sBottom.visibility = View.VISIBLE
            binding.tvMainTitle.visibility = View.VISIBLE
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvMainTitle.setTextWithVisibility(data.maiTitleNm)
            binding.tvSubTitle.setTextWithVisibility(data.tagNm)
        }
    }

    companion object {
        private fun onItemClick(holder: VideoItemViewHolder3, item: View) {
            val liveVideoItem = holder.getItemData()
            // Nothing happens when no item is bound. Otherwise the event is sent before the URL
            // opens.
            liveVideoItem?.let {
                holder.sendReacting("t00025", arrayOf())
                UrlOpener.openUrl(it.origin?.ssgliveUrl)
            }
        }

        private fun onVideoClick(holder: VideoItemViewHolder3, item: AutoVideoView?) {
            // Clicking the row programmatically sends the video tap into onItemClick.
            holder.itemView.performClick()
        }
    }
}
