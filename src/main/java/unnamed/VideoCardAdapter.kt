/*
 * Pages rolling banner cards whose media is an AutoVideoView, forwarding each video lifecycle
 * callback from the holder to that view. Three callbacks report back to the owner. startVideo
 * fires after play, and endVideo fires after completion with the video data or after an error with
 * null. clickPauseBtn fires when the controller's pause is tapped. Taps on the media are routed to
 * the card's own click, which logs, reports an ad click and opens the link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.drawable.ScalingUtils
import com.video.view.AutoVideoView
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.RollingBannerInnerUiData as VideoCardUiData
import unnamed.ClickType as AdClickType
import unnamed.AccessibilityUtils as PagerAccessibilityHelper

class VideoCardAdapter(
    property: ViewHolderProperty,
    private val startVideo: Producer<Unit>,
    private val endVideo: ParamFunction<VideoData?, Unit>,
    private val clickPauseBtn: Producer<Unit>,
) : RollingViewPagerAdapter<VideoCardAdapter.VideoHolder, VideoCardUiData>(property.bridgeCallback, property.videoListener) {

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Reads log data by the position getRealPosition returns, not by the raw pager position.
        return getCurrentItemData(getRealPosition(position))?.logData
    }

    override fun onBindViewHolder(holder: VideoHolder, data: VideoCardUiData?, position: Int) {
        // A null item leaves the holder showing its previous content.
        data?.let {
            holder.onDataChanged(data, position)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(parent, property)
    }

    inner class VideoHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<RollingBannerItemBinding, VideoCardUiData>(
        RollingBannerItemBinding.inflate(getInflater(parent), parent, false), property
    ) {
        init {
            itemView.setOnClickListener {
                onItemClick(it)
            }

            // Registers this holder as the view's parent video and attaches the shared video
            // listener.
            binding.avvMedia.run {
                setParentIVideo(this@VideoHolder)
                setVideoListener(property.videoListener)
                // Scale Type
                thumbnailImageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                setShowZoomButton(false)
                // Media taps replay the item view's click, so both paths share one click handler.
                setClickCallback {
                    onMediaClick(it)
                }
                setControllerClickCallback(PauseClickListener(this@VideoCardAdapter))
            }
        }

        private fun onItemClick(view: View) {
            // Runs only when data is bound. It logs the reacting event, reports a VIEW ad click
            // for the top display mall, then opens the link.
            getItemData()?.let { data ->
                sendReacting("t00001", emptyArray())
                AdvertiseManager.sendClick(data.origin, AdClickType.VIEW, MallManager.getTopDisplayMall(), logData)
                UrlOpener.openUrl(data.origin.lnkdUrl)
            }
        }

        private fun onMediaClick(view: View) {
            itemView.performClick()
        }

        override fun getVideoData(): VideoData? {
            return binding.avvMedia.videoData
        }

        override fun getVideoView(): View {
            return binding.root
        }

        /**
         * Reports the end with null, whereas completion passes the finished video data.
         */
        override fun onErrorVideo(videoData: VideoData?) {
            super.onErrorVideo(videoData)
            binding.avvMedia.onErrorVideo(videoData)
            endVideo.invoke(null)
        }

        override fun onPauseVideo() {
            super.onPauseVideo()
            binding.avvMedia.onPauseVideo()
        }

        /**
         * The base result is taken before the view starts playing, and it is returned unchanged
         * after startVideo fires.
         */
        override fun onPlayVideo(videoData: VideoData?): Boolean {
            val result = super.onPlayVideo(videoData)
            binding.avvMedia.onPlayVideo(videoData)
            startVideo.invoke()
            return result
        }

        override fun onSeek(videoData: VideoData?) {
            super.onSeek(videoData)
            binding.avvMedia.onSeek(videoData)
        }

        override fun onStopVideo() {
            super.onStopVideo()
            binding.avvMedia.onStopVideo()
        }

        override fun onVideoCompleted(videoData: VideoData?) {
            binding.avvMedia.onVideoCompleted(videoData)
            endVideo.invoke(videoData)
        }

        override fun onDataChanged(data: VideoCardUiData, position: Int) = with(binding) {
            itemView.tag = data
            // The real position, not the pager position, is stored under the
            // ViewIds.t_pager_position tag.
            itemView.setTag(ViewIds.t_pager_position, getRealPosition(position))

            avvMedia.thumbnailImageView.setHierarchy(FrescoImageLoader.getHierarchy(avvMedia.thumbnailImageView))
            avvMedia.setData(data.videoData, logData)
            PagerAccessibilityHelper.setContentDescription(avvMedia, data.origin.banrRplcTextNm)

            // The label is shown and filled only when the second subtitle passes isValid.
            // Otherwise it is hidden and keeps its old text.
            lcLabel.isVisible = data.origin.subtitlNm2.isValid()
            if (lcLabel.isVisible) {
                lcLabel.setText(data.origin.subtitlNm2)
            }

            ivAdIcon.visibility = if (data.origin.advertYn.isTrueY()) View.VISIBLE else View.GONE
            // The page text ends with a one-based count: for example, real position 2 of 5 items
            // reads 3/5.
            PagerAccessibilityHelper.setViewPagerPageAccessibility(
                itemView,
                PagerAccessibilityHelper.getAdIconReplaceText(ivAdIcon),
                data.origin.maiTitleNm1,
                data.origin.maiTitleNm2,
                data.origin.subtitlNm1,
                data.origin.subtitlNm2,
                "${getRealPosition(position) + 1}/${getRealItemCount()}"
            )
        }

        /**
         * Takes the adapter explicitly to reach its private pause callback. Play taps report
         * nothing.
         */
        inner class PauseClickListener(private val adapter: VideoCardAdapter) : AutoVideoView.ControllerClickCallback {
            override fun onClickToPlayVideo() {
                // no Callback
            }

            override fun onClickToPauseVideo() {
                adapter.clickPauseBtn.invoke()
            }

        }
    }
}
