/*
 * Shows rolling banner items as pages that play video. Each VideoViewHolder binds banner copy, an
 * ad icon and an AutoVideoView, then forwards player events to the constructor callbacks.
 * startVideo fires after each playback start. endVideo fires on completion with the video data, or
 * on error with null. clickPauseBtn fires when the controller's pause is tapped. Taps on the item
 * and on the video surface both end in handleItemClick, which logs a reaction, reports an ad click
 * and opens the banner link.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingParam
import com.video.view.AutoVideoView

/**
 * property supplies the bridge callback and video listener for the base adapter; the three
 * callbacks are shared by every holder this adapter creates.
 */
class VideoBannerAdapter2(
    property: ViewHolderProperty,
    private val startVideo: Producer<Unit>,
    private val endVideo: ParamFunction<VideoData?, Unit>,
    private val clickPauseBtn: Producer<Unit>,
) : RollingViewPagerAdapter<BaseUnitViewHolder, RollingBannerInnerUiData>(
    property.bridgeCallback,
    property.videoListener
) {

    /**
     * Passed to setAspectRatio on each bind, so a new value reaches only holders bound after the
     * change.
     */
    var ratio = 1.293f

    /**
     * All four copy lines get the same colour, which comes from the banner's background colour
     * value in onDataChanged.
     */
    private fun bindCopyText(view: TextView, text: String, @ColorInt color: Int) {
        view.apply {
            setTextWithVisibility(text)
            setTextColor(color)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {
        return VideoViewHolder(parent, property)
    }

    override fun onBindViewHolder(
        holder: BaseUnitViewHolder,
        data: RollingBannerInnerUiData?,
        position: Int
    ) {

    }

    /**
     * Callbacks on the video view are registered once per holder in init, so rebinding changes
     * only the data, not the listeners.
     */
    inner class VideoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder7<RollingBannerItemBinding3, RollingBannerInnerUiData>(
            RollingBannerItemBinding3.inflate(parent.inflater, parent, false),
            property
        ) {

        init {
            itemView.setOnClickListener { handleItemClick() }

            binding.avvVideo.run {
                setParentIVideo(this@VideoViewHolder)
                setVideoListener(property.videoListener)
                // The video view's own click callback calls performItemClick, which fires the
                // itemView listener above, so both kinds of tap share one path.
                setClickCallback { performItemClick() }
                setControllerClickCallback(object : AutoVideoView.ControllerClickCallback {
                    override fun onClickToPlayVideo() {
                    }

                    override fun onClickToPauseVideo() {
                        clickPauseBtn.invoke()
                    }
                })
            }
        }

        override fun getVideoView(): View {
            return binding.avvVideo
        }

        override fun onPlayVideo(videoData: VideoData?): Boolean {
            // The base result is returned unchanged, and startVideo is invoked whether it is true
            // or false.
            val isPlay = super.onPlayVideo(videoData)

            startVideo.invoke()

            return isPlay
        }

        override fun onVideoCompleted(videoData: VideoData?) {
            endVideo.invoke(videoData)
        }

        /**
         * Passing null tells an error apart from onVideoCompleted, which passes the finished
         * video's data.
         */
        override fun onErrorVideo(videoData: VideoData?) {
            endVideo.invoke(null)
        }

        private fun handleItemClick() {
            // Nothing happens when no data is bound. Otherwise the reaction log, the ad click
            // report and the URL opening run in that order.
            boundData?.run {
                sendReacting(
                    "t00001",
                    ReactingParam(ReactingParam.UnitInfoHolder("banr", this.origin.itemId, ""))
                )

                AdvertiseManager.sendClick(
                    this.origin,
                    ClickType.VIEW,
                    MallManager.getTopDisplayMall(),
                    logData
                )

                UrlOpener.openUrl(this.origin.lnkdUrl)
            }
        }

        private fun performItemClick() {
            itemView.performClick()
        }

        override fun onDataChanged(
            data: RollingBannerInnerUiData,
            position: Int
        ) {
            // The accessibility page label is the 1-based real position over realItemCount, so
            // real position 2 with 5 items reads 3/5.
            with(binding) {
                lcBrand.apply {
                    // When banrDispNm is not valid, the brand label is hidden, but its text is
                    // still set.
                    visibility = if (data.origin.banrDispNm.isValid()) View.VISIBLE else View.GONE
                    setText(data.origin.banrDispNm)
                }

                // The icon shows when advertYn.isTrueY() holds, or when both the bid id and the
                // account id are non-empty.
                ivAdIcon.visibility = if (
                    data.origin.advertYn.isTrueY() ||
                    (!data.origin.advertBidId.isNullOrEmpty() && !data.origin.advertAcctId.isNullOrEmpty())
                ) View.VISIBLE else View.GONE

                // Color.WHITE is the fallback handed to toColorIntSafe for the background colour
                // value.
                val copyColor = data.origin.bakgrndColrCdVal.toColorIntSafe(Color.WHITE)
                bindCopyText(tvMainCopy, data.origin.maiTitleNm1.orEmpty(), copyColor)
                bindCopyText(tvMainCopy2, data.origin.maiTitleNm2.orEmpty(), copyColor)
                bindCopyText(tvSubCopy, data.origin.subtitlNm1.orEmpty(), copyColor)
                bindCopyText(tvSubCopy2, data.origin.subtitlNm2.orEmpty(), copyColor)

                avvVideo.run {
                    setData(data.videoData, this@VideoViewHolder.logData)
                    setAspectRatio(this@VideoBannerAdapter2.ratio)
                    // A positive radius puts the rounded radius in the first and last offsets (a
                    // radius rounding to 8 gives 8, 0, 0, 8) with a RADIUS button shape. Zero or a
                    // negative radius gives zero offsets and RECT.
                    if (data.radius > 0f) {
                        setOffset(
                            MathUtils3.roundToInt(data.radius),
                            0,
                            0,
                            MathUtils3.roundToInt(data.radius)
                        )
                        updateBtnView(null, null, BtnShapeType.RADIUS, null, null, false)
                    } else {
                        setOffset(0, 0, 0, 0)
                        updateBtnView(null, null, BtnShapeType.RECT, null, null, false)
                    }
                }

                // 無障礙格式化
                AccessibilityUtils.setViewPagerPageAccessibility(
                    itemView,
                    AccessibilityUtils.getAdIconReplaceText(ivAdIcon),
                    data.origin.maiTitleNm1,
                    data.origin.maiTitleNm2,
                    data.origin.subtitlNm1,
                    data.origin.subtitlNm2,
                    "${getRealPosition(position) + 1}/${realItemCount}"
                )
            }
        }
    }

    /**
     * Uses the same getRealPosition mapping as the page label, so the log data matches the item
     * that is actually shown.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return getCurrentItemData(getRealPosition(position))?.logData
    }
}
