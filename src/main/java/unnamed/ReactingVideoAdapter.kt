/*
 * Shows video banner items in a rolling pager and connects each item's playback and taps to the
 * three callbacks given to the adapter. Each VideoViewHolder fills its views from the item in
 * onDataChanged. On a tap it sends reacting and ad click logs and opens the item's linked URL, and
 * it forwards play, pause, completion and error events outward. Pager indices pass through
 * getRealPosition before item data or the page label are looked up.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.drawable.ScalingUtils
import com.video.view.AutoVideoView
import unnamed.AccessibilityUtils as AccessibilityUtil

class ReactingVideoAdapter(
    property: ViewHolderProperty,
    startVideo: Producer<Unit>,
    endVideo: ParamFunction<in VideoData?, Unit>,
    clickPauseBtn: Producer<Unit>)
    : RollingViewPagerAdapter<ReactingVideoAdapter.VideoViewHolder, VideoRollingBannerItemData>(property.bridgeCallback, property.videoListener) {
    private val onStartVideo: Producer<Unit>
    private val onEndVideo: ParamFunction<in VideoData?, Unit>
    private val onClickPauseBtn: Producer<Unit>

    init {
        this.onStartVideo = startVideo
        this.onEndVideo = endVideo
        this.onClickPauseBtn = clickPauseBtn
    }

    /**
     * Looks up the item at the real position for the pager index and returns its log data, or null
     * when no item exists there.
     */
    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        index: Int
    ): ReactingLogData? {
        val data =
            getCurrentItemData(getRealPosition(index))
        if (data != null) {
            return data.logData
        }
        return null
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        data: VideoRollingBannerItemData?,
        index: Int
    ) {
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {
        return VideoViewHolder(parent, property)
    }

    inner class VideoViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BaseViewHolder8<VideoRollingBannerItemBinding, VideoRollingBannerItemData>(
        VideoRollingBannerItemBinding.inflate(
            getInflater(
                parent
            ),
            parent,
            false
        ), property
    ) {
        init {
            val viewHolder: VideoViewHolder = this
            // Does nothing while the holder has no current data. Otherwise it sends the reacting
            // log, then the VIEW ad click with the current top mall, then opens the URL, in that
            // order.
            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                val data =
                    viewHolder.currentData
                if (data != null) {
                    sendReacting("t00001")
                    val origin = data.origin
                    AdvertiseManager.sendClick(
                        origin,
                        ClickType.VIEW,
                        MallManager.topDisplayMall,
                        data.logData
                    )
                    UrlOpener.openUrl(origin.lnkdUrl)
                }
            })
            val videoView = binding.avvMedia
            videoView.parentIVideo = this
            // FIT_XY stretches the thumbnail to the view bounds without keeping its aspect ratio.
            videoView.thumbnailImageView
                .hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
            videoView.setVideoListener(property.videoListener)
            // Taps on the video view are routed to the item's click listener, so they log and open
            // the link the same way as item taps.
            videoView.setClickCallback { view: AutoVideoView? ->
                viewHolder.itemView.performClick()
            }
            // Only pausing is reported outward; a tap to play is ignored here.
            videoView.setControllerClickCallback(
                object : AutoVideoView.ControllerClickCallback {
                    override fun onClickToPlayVideo() {}
                    override fun onClickToPauseVideo() {
                        onClickPauseBtn.invoke()
                    }
                })
        }

        override fun getVideoView(): AutoVideoView {
            return binding.avvMedia
        }

        override fun onDataChanged(
            data: VideoRollingBannerItemData,
            position: Int
        ) {
            itemView.tag = data
            binding.avvMedia.setData(data.videoData, logData)

            var tv = binding.tvMainCopy
            tv.setTextWithVisibility(
                StringUtils2.concatString(
                    data.mainTitle1,
                    data.mainTitle2
                )
            )

            tv = binding.tvSubCopy
            tv.setTextWithVisibility(
                StringUtils2.concatString(
                    data.subTitle1,
                    data.subTitle2
                )
            )

            tv = binding.tvDesc
            // hasDesc picks the visibility passed along with the description: INVISIBLE when it is
            // set, GONE otherwise.
            tv.setTextWithVisibility(
                data.desc, if (data.hasDesc) View.INVISIBLE else View.GONE
            )

            val adIcon = binding.ivAdIcon
            adIcon.visibility = if (data.isAd) View.VISIBLE else View.GONE

            // The page label is one-based: real position 0 of 3 items gives "1/3".
            AccessibilityUtil.setViewPagerPageAccessibility(
                itemView,
                AccessibilityUtil.getAdIconReplaceText(binding.ivAdIcon),
                data.replaceText,
                data.mainTitle1,
                data.mainTitle2,
                data.subTitle1,
                data.subTitle2,
                (getRealPosition(position) + 1).toString() + "/" + realItemCount
            )
        }

        override fun onPlayVideo(data: VideoData?): Boolean {
            // onStartVideo runs whether or not the base call succeeded, and the base result is
            // returned unchanged.
            val suc = super.onPlayVideo(data)
            onStartVideo.invoke()
            return suc
        }

        override fun onErrorVideo(data: VideoData?) {
            // An error reports null to onEndVideo, while completion passes the finished video's
            // data.
            onEndVideo.invoke(null as VideoData?)
        }

        override fun onVideoCompleted(data: VideoData?) {
            onEndVideo.invoke(data)
        }
    }
}
