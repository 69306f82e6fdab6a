package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.video.view.AutoVideoView

/**
 * Pages of the rolling banner unit. Each page is one video view (a still banner shows as the
 * video's thumbnail) whose id is avvBanner and whose tag is the bound page data, as the unit's
 * page transformer expects. Playback drives the rolling: a video that starts playing calls
 * [onClickStopRolling], a finished or failed video hands its data to [onLongPressResetVideo] (null
 * on error), and the pause button calls [onClickBanner].
 */
class RollingBannerPagerAdapter(
    property: ViewHolderProperty,
    private val onClickStopRolling: () -> Unit,
    private val onLongPressResetVideo: (VideoData?) -> Unit,
    private val onClickBanner: () -> Unit,
) : RollingViewPagerAdapter<RollingBannerPagerAdapter.BannerPagerViewHolder, RollingBannerInnerUiData2>(
    property.bridgeCallback,
    property.videoListener
) {

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        getCurrentItemData(getRealPosition(position))?.logData

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerPagerViewHolder =
        BannerPagerViewHolder(parent, property)

    override fun onBindViewHolder(holder: BannerPagerViewHolder, data: RollingBannerInnerUiData2?, position: Int) {
        // A missing item leaves the page as it was.
        data?.let { holder.bind(it) }
    }

    inner class BannerPagerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseUnitViewHolder(
        AutoVideoView(parent.context).apply {
            id = ViewIds.avvBanner
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        },
        property
    ) {
        private val videoView = itemView as AutoVideoView

        init {
            videoView.setParentIVideo(this)
            videoView.setVideoListener(property.videoListener)
            // A tap on the video takes the same path as a tap on the page.
            videoView.setClickCallback { itemView.performClick() }
            videoView.setControllerClickCallback(object : AutoVideoView.ControllerClickCallback {
                override fun onClickToPlayVideo() {}

                override fun onClickToPauseVideo() {
                    onClickBanner()
                }
            })
            itemView.setOnClickListener { openBanner() }
        }

        fun bind(data: RollingBannerInnerUiData2) {
            itemView.tag = data
            logData = data.logData
            videoView.setData(data.videoData, data.logData)
        }

        override fun setData(holderInfo: HolderInfo, position: Int) {
            (holderInfo.data as? RollingBannerInnerUiData2)?.let { bind(it) }
        }

        override fun getVideoView(): AutoVideoView = videoView

        override fun onPlayVideo(videoData: VideoData?): Boolean {
            val isPlayed = super.onPlayVideo(videoData)
            onClickStopRolling()
            return isPlayed
        }

        override fun onVideoCompleted(videoData: VideoData?) {
            onLongPressResetVideo(videoData)
        }

        override fun onErrorVideo(videoData: VideoData?) {
            onLongPressResetVideo(null)
        }

        /**
         * Does nothing before a page is bound.
         */
        private fun openBanner() {
            val data = itemView.tag as? RollingBannerInnerUiData2 ?: return
            sendReacting("t00001")
            AdvertiseManager.sendClick(data.origin, ClickType.VIEW, MallManager.topDisplayMall, data.logData)
            UrlOpener.openUrl(data.origin.lnkdUrl)
        }
    }
}
