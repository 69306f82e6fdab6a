/*
 * Feeds video banner pages to a rolling view pager. Each holder binds an AutoVideoView and title
 * texts from a VideoRollingBannerContent. The holder forwards play, pause, seek, stop and error
 * events to that view. It also reports start, end and pause-button events through the adapter's
 * startVideo, endVideo and clickPauseBtn callbacks. Taps on the page or on the video open the
 * banner's linked URL and send click logs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.video.view.AutoVideoView
import com.video.view.AutoVideoView.ControllerClickCallback

class VideoBannerAdapter4(
    property: ViewHolderProperty,
    private val startVideo: Producer<Unit>,
    private val endVideo: ParamFunction<in VideoData?, Unit>,
    private val clickPauseBtn: Producer<Unit>,
) :
    RollingViewPagerAdapter<VideoBannerAdapter4.VideoBannerViewHolder, VideoRollingBannerContent>(
        property.bridgeCallback,
        property.videoListener
    ) {

    inner class VideoBannerViewHolder(
        val vBinding: VideoRollingBannerItemBinding,
        videoEventListener: VideoEventListener?
    ) : BaseViewHolder5(vBinding.root), VideoPlaybackListener {
        init {
            itemView.setOnClickListener { view: View ->
                this.onItemClick(
                    view
                )
            }

            val avvVideo = vBinding.avvVideo

            avvVideo.setParentIVideo(this)
            avvVideo.setOffset(
                itemView.resources.getDimension(DimensionIds.template_em_main_rolling_banner_margin)
                    .toInt(),
                0,
                0,
                itemView.resources.getDimension(DimensionIds.template_em_main_rolling_banner_margin_bottom)
                    .toInt()
            )
            avvVideo.setVideoListener(videoEventListener)
            // A tap on the video area is routed through performClick, so it takes the same path as
            // a tap on the page.
            avvVideo.setClickCallback { view: AutoVideoView -> this.onVideoAreaClick(view) }
            // Pause-button taps on the video controller reach the adapter's clickPauseBtn
            // callback.
            avvVideo.setControllerClickCallback(VideoPauseCallback(this@VideoBannerAdapter4))
        }

        private fun onItemClick(view: View?) {
            val tag = itemView.tag

            // When the item view's tag is not a VideoRollingBannerContent, the click does nothing:
            // no log is sent and no URL is opened.
            val content = if (tag is VideoRollingBannerContent) tag else null
            if (content != null) {
                sendReacting("t00001")
                AdvertiseManager.sendClick(
                    content.originData,
                    ClickType.VIEW,
                    MallManager.getTopDisplayMall(),
                    content.logData
                )
                UrlOpener.openUrl(content.originData.lnkdUrl)
            }
        }

        private fun onVideoAreaClick(view: AutoVideoView?) {
            itemView.performClick()
        }

        override fun getVideoView(): AutoVideoView = vBinding.avvVideo

        override fun getVideoData(): VideoData? = getVideoView().getVideoData()

        private fun setTitle(tv: TextView, value: String?, color: Int) {
            tv.setTextWithVisibility(value)
            tv.setTextColor(color)
        }

        /**
         * An error reports null to endVideo, while a normal finish passes the VideoData, so the
         * receiver can tell the two apart.
         */
        override fun onErrorVideo(videoData: VideoData?) {
            endVideo.invoke(null)
        }

        override fun onPauseVideo() {
            getVideoView().onPauseVideo()
        }

        /**
         * startVideo fires after every play request, whether the view returned true or false.
         */
        override fun onPlayVideo(videoData: VideoData?): Boolean {
            return getVideoView().onPlayVideo(videoData)
                .also { startVideo.invoke() }
        }

        override fun onSeek(videoData: VideoData?) {
            getVideoView().onSeek(videoData)
        }

        override fun onStopVideo() {
            getVideoView().onStopVideo()
        }

        override fun onVideoCompleted(videoData: VideoData?) {
            endVideo.invoke(videoData)
        }

        fun setData(data: VideoRollingBannerContent, position: Int) {
            // Rebinding is skipped when TagChangeChecker reports the item view already shows this
            // data.
            if (!TagChangeChecker.isChanged(itemView, data))
                return

            // this.logData is read here, so onBindViewHolder sets the log data before calling
            // setData.
            vBinding.avvVideo.setData(data.videoData, this.logData)
            vBinding.avvVideo.setAspectRatio(data.ratio)
            setTitle(vBinding.tvMainTitle1, data.mainTitle1, data.textColor)
            setTitle(vBinding.tvMainTitle2, data.mainTitle2, data.textColor)
            setTitle(vBinding.tvSubTitle1, data.subTitle1, data.textColor)
            setTitle(vBinding.tvSubTitle2, data.subTitle2, data.textColor)
            vBinding.vAdIcon.visibility = if (data.isAd) View.VISIBLE else View.GONE

            // The page label is the real position plus one over the real count; real position 2 of
            // 5 items gives "3/5".
            AccessibilityUtils.setViewPagerPageAccessibility(itemView,
                AccessibilityUtils.getAdIconReplaceText(vBinding.vAdIcon),
                data.replaceText,
                data.mainTitle1, data.mainTitle2,
                data.subTitle1, data.subTitle2,
                (this@VideoBannerAdapter4.getRealPosition(position) + 1).toString() + "/" + this@VideoBannerAdapter4.getRealItemCount()
            )
        }
    }

    private class VideoPauseCallback(private val adapter: VideoBannerAdapter4) : ControllerClickCallback {
        /**
         * Play taps are ignored here; only pause taps are forwarded.
         */
        override fun onClickToPlayVideo() {}

        override fun onClickToPauseVideo() {
            adapter.clickPauseBtn.invoke()
        }
    }

    /**
     * The layout is not attached to the parent on inflation; the pager attaches it later.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoBannerViewHolder {
        return VideoBannerViewHolder(
            VideoRollingBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), property.videoListener
        )
    }

    override fun onBindViewHolder(
        holder: VideoBannerViewHolder,
        data: VideoRollingBannerContent?,
        position: Int
    ) {
        // A null item leaves the holder showing whatever it was last bound with.
        if (data == null) return
        holder.setLogData(data.logData)
        holder.setData(data, position)
    }
}
