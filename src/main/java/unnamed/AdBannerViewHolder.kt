/*
 * Binds an expandable ad banner row that shows a top image plus, depending on the item's uiType, a
 * bottom image or an auto-playing video. AdAnimController drives expand and collapse and calls
 * back into the companion handlers, which stop or reschedule the video and send reacting logs.
 * Click handlers read the bound item from itemView.tag, so they act on whatever was bound last and
 * do nothing when the tag is not a MenuAdBannerUiData. videoHandler holds delayed play requests;
 * scheduleBannerVideo, onDataChanged and onPauseView all clear it, so a recycled or paused row
 * does not start a stale video.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.video.view.AutoVideoView
import unnamed.BridgeTareaCodes as TareaCodes

class AdBannerViewHolder(
    parent: ViewGroup,
    viewHolderProperty: ViewHolderProperty
) : BindingViewHolder2<AdBannerBinding, MenuAdBannerUiData>(
    AdBannerBinding.inflate(getInflater(parent), parent, false),
    viewHolderProperty
) {

    /**
     * Created on first access; the three callbacks receive this holder so the static companion
     * handlers can reach its views, logData and video.
     */
    val animController by lazy {
        AdAnimController(
            vBinding,
            { onExpandAnimStart(this) },
            { onExpandTapLog(this) },
            { onCollapseLog(this) },
            logData,
            displayMall,
        )
    }

    /**
     * Bound to the main looper so the delayed play posted by scheduleBannerVideo runs on the UI
     * thread where the video view can be touched.
     */
    private val videoHandler = Handler(Looper.getMainLooper())

    init {
        // 배너에서 영상을 보여줄때 영상뷰와 광고 이미지를 둥글게 하기위해 clip 적용 (rounding_8dp)
        vBinding.clAdBanner.apply {
            clipChildren = true
            clipToPadding = true
            clipToOutline = true

            // The corner radius is 8dp only for the displayMall types accepted by this check;
            // every other mall gets 0f, so its corners stay square even though clipping is on.
            setRoundCorner(if (displayMall.isEmartMallOrGrocery()) 8.toPx() else 0f)
        }

        // Handles user pause and play on the video; on completion it stops playback, resets the
        // buttons and ends the controller's animation.
        vBinding.avvBanner.setVideoListener(object : VideoEventListener.EmptyVideoEventListener() {
            override fun onClickToPauseVideo(iVideo: VideoPlaybackListener?, videoData: VideoData?) {
                vBinding.avvBanner.onPauseVideo()
            }

            override fun onClickToPlayVideo(iVideo: VideoPlaybackListener?, videoData: VideoData?) {
                vBinding.avvBanner.onPlayVideo(videoData)
            }

            override fun onVideoCompleted(videoData: VideoData?) {
                vBinding.avvBanner.onStopVideo()
                vBinding.avvBanner.resetButtonGroup()
                animController.endAnimator()
            }
        })
        vBinding.avvBanner.setClickCallback { view ->
            onVideoClick(this, view)
        }

        vBinding.btnLink.setOnClickListener { view ->
            onLinkClick(this, view)
        }

        vBinding.imgBottom.setOnClickListener { view ->
            onBannerClick(this, view)
        }

        vBinding.btnClose.setOnClickListener { view ->
            onCloseClick(this, view)
        }
    }

    /**
     * Picks the extra log label from the bound item's uiType; a plain Banner, any other type or a
     * missing tag yields an empty UnitTextInfo pair.
     */
    fun getUiTypeTextInfo(): UnitTextInfo {
        val data = itemView.tag as? MenuAdBannerUiData

        return when (data?.uiType) {
            AdAnimController.AdUiType.BannerWithImage -> UnitTextInfo("text", "이미지펼쳐보기")
            AdAnimController.AdUiType.BannerWithVideo -> UnitTextInfo("text", "동영상펼쳐보기")
            else -> UnitTextInfo("", "")
        }
    }

    companion object {
        /**
         * Runs when the expand animation starts; the video is stopped before the log is sent so
         * nothing plays while the banner is animating.
         */
        private fun onExpandAnimStart(holder: AdBannerViewHolder) = holder.run {
            stopBannerVideo()

            // 펼치기 클릭
            sendReacting("t00001")
        }

        /**
         * Expand tap log; the video is scheduled 500 ms later, and unit_type is changed on the
         * object deepCopy returns rather than on logData.
         */
        private fun onExpandTapLog(holder: AdBannerViewHolder) = holder.run {
            scheduleBannerVideo()

            // 펼치기 탭로그
            logData?.deepCopy()
                ?.also {
                    it.tarea_dtl_info?.unit_type = "text"
                    sendReacting(
                        "t00060",
                        it,
                        UnitTextInfo("tarea_addt_val", "펼쳐보기"),
                        getUiTypeTextInfo()
                    )
                }
        }

        /**
         * Same shape as onExpandTapLog with the same event code; only the tarea_addt_val label
         * differs, so both logs are told apart by that value.
         */
        private fun onCollapseLog(holder: AdBannerViewHolder) = holder.run {
            scheduleBannerVideo()

            // 인터랙션 탭로그
            logData?.deepCopy()
                ?.also {
                    it.tarea_dtl_info?.unit_type = "text"
                    sendReacting(
                        "t00060",
                        it,
                        UnitTextInfo("tarea_addt_val", "인터랙션"),
                        getUiTypeTextInfo()
                    )
                }
        }

        /**
         * Called from videoHandler's delayed callback with the item captured when it was
         * scheduled, not the current tag.
         */
        private fun playBannerVideoDelayed(holder: AdBannerViewHolder, data: MenuAdBannerUiData) = holder.run {
            vBinding.avvBanner.onPlayVideo(data.mediaData)
            vBinding.avvBanner.resetButtonGroup()
        }


        // 인터랙션 비디오 클릭 액션
        private fun onVideoClick(holder: AdBannerViewHolder, view: AutoVideoView) = holder.run {
            (itemView.tag as? MenuAdBannerUiData)?.run {
                // 영상 영역 클릭
                // 유닛타입은 disp_vodc
                logData?.deepCopy(tarea_cd = TareaCodes.getAdBannerExpandTareaCd(displayMall))
                    ?.also {
                        // Video taps are logged under the expand tarea code from
                        // getAdBannerExpandTareaCd with unit type disp_vodc.
                        it.tarea_dtl_info?.unit_type = "disp_vodc"
                        sendReacting("t00011", it)
                    }
            }

            // The pause runs even when the tag is missing, so a tap on the video always stops
            // playback.
            vBinding.avvBanner.onPauseVideo()
        }

        private fun onLinkClick(holder: AdBannerViewHolder, view: View) = holder.run {
            // A double click returns from the run block, so neither the log nor the URL open
            // happens.
            if (ClickGuard.checkDoubleClick()) { return@run }

            (itemView.tag as? MenuAdBannerUiData)?.run {
                logData?.deepCopy(tarea_cd = TareaCodes.getAdBannerExpandTareaCd(displayMall))
                    ?.also {
                        // unit_type 고정
                        it.tarea_dtl_info?.unit_type = "text"
                        sendReacting("t00026", it)
                    }

                // Opens the bottom banner's link; btnLink.tag from bindBannerData is not consulted
                // here.
                UrlOpener.openUrl(bottomOriginBannerList?.lnkdUrl)
                // The video is stopped after the link is opened.
                stopBannerVideo()
            }
        }

        /**
         * Unlike onLinkClick, this handler leaves the video running.
         */
        private fun onBannerClick(holder: AdBannerViewHolder, view: View) = holder.run {
            if (ClickGuard.checkDoubleClick()) { return@run }

            (itemView.tag as? MenuAdBannerUiData)?.run {
                logData?.deepCopy(tarea_cd = TareaCodes.getAdBannerExpandTareaCd(displayMall))
                    ?.also {
                        // 배너 클릭
                        it.tarea_dtl_info?.unit_type = "banr"
                        // The bottom banner's itemId goes into unit_id and unit_type is banr,
                        // unlike the text unit type used by the other taps.
                        it.tarea_dtl_info?.unit_id = bottomOriginBannerList?.itemId
                        sendReacting("t00001", it)
                    }

                UrlOpener.openUrl(bottomOriginBannerList?.lnkdUrl)
            }
        }

        private fun onCloseClick(holder: AdBannerViewHolder, view: View) = holder.run {
            if (ClickGuard.checkDoubleClick()) { return@run }

            (itemView.tag as? MenuAdBannerUiData)?.run {
                // 닫기 탭로그
                logData?.deepCopy(tarea_cd = TareaCodes.getAdBannerExpandTareaCd(displayMall))
                    ?.also {
                        it.tarea_dtl_info?.unit_type = "text"
                        // unit_id is blanked so the close log carries no banner id.
                        it.tarea_dtl_info?.unit_id = ""
                        sendReacting(
                            "t00060",
                            it,
                            UnitTextInfo("tarea_addt_val", "닫기")
                        )
                    }
            }

            // Stopping, resetting and ending the animation happen even when the tag is missing, so
            // close always collapses playback state.
            stopBannerVideo()
            vBinding.avvBanner.resetButtonGroup()
            animController.endAnimator()
        }
    }

    /**
     * The pending delayed play is cancelled before the stop; otherwise a queued play could restart
     * the video after this row pauses.
     */
    override fun onPauseView() {
        super.onPauseView()

        videoHandler.removeCallbacksAndMessages(null)
        vBinding.avvBanner.onStopVideo()
        animController.clear()
    }

    /**
     * Clears any play still queued for the previous item, then resets the controller to the new
     * uiType before binding views.
     */
    override fun onDataChanged(data: MenuAdBannerUiData, position: Int) {
        videoHandler.removeCallbacksAndMessages(null)
        animController.initView(data.uiType)
        bindBannerData(data)

        // Falls back to an empty description when there is no top image text.
        itemView.contentDescription = data.topBannerImageData?.replaceText ?: ""
    }

    /**
     * btnLink.tag is true only when the bottom link is non-empty; btnAd is visible only when
     * isAdvertise is true, and a null list hides it.
     */
    fun bindBannerData(data: MenuAdBannerUiData) {
        // 링크 존재 여부 (하단 광고 배너 데이터)
        vBinding.btnLink.tag = !data.bottomOriginBannerList?.lnkdUrl.isNullOrEmpty()
        // 광고배지 노출
        vBinding.btnAd.isVisible = data.topOriginBannerList?.isAdvertise ?: false

        when (data.uiType) {
            AdAnimController.AdUiType.Banner -> {
                // 위 배너
                loadTopBannerImage(data)
            }
            AdAnimController.AdUiType.BannerWithImage -> {
                // 위 배너, 아래 이미지
                loadTopBannerImage(data)
                ProductImageBinder.setStoreImageData(
                    vBinding.imgBottom,
                    data.bottomBannerImageData,
                    200,
                    true
                )
            }
            AdAnimController.AdUiType.BannerWithVideo -> {
                // 위 이미지, 아래 영상
                loadTopBannerImage(data)

                with(vBinding.avvBanner) {
                    setData(data.mediaData, logData)
                    // The video keeps a 3.812f aspect ratio when the bottom banner gives no ratio.
                    setAspectRatio(
                        data.bottomOriginBannerList?.getRatioOrNull() ?: 3.812f
                    )
                }
            }
        }
    }

    /**
     * 위 배너 이미지 로드 및 이미지 높이 조정
     */
    fun loadTopBannerImage(data: MenuAdBannerUiData) {
        // Loads the top image with a listener that sizes the whole row to the loaded banner's
        // height.
        ProductImageBinder.setStoreImageData(
            vBinding.sdBanner,
            data.topBannerImageData,
            200,
            true,
            object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    // While expanded the row height is left alone, so a late image load does not
                    // shrink the expanded layout.
                    if (animController.animState == AdAnimController.AnimState.EXPAND) return

                    imageInfo?.run {
                        // Either dimension being positive is enough; for example, a 0x300 image
                        // still triggers the resize.
                        if (width > 0 || height > 0) {
                            // Posted so sdBanner's height is read after the new image has been
                            // laid out.
                            vBinding.root.post {
                                vBinding.root.updateLayoutParams {
                                    height = vBinding.sdBanner.height
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * 0.5초 후에 배너 영상을 재생한다
     */
    fun scheduleBannerVideo() {
        // Nothing is scheduled without a bound item, or for items that have no mediaData.
        val data = itemView.tag as? MenuAdBannerUiData ?: return
        data.mediaData ?: return

        // Clearing first keeps only the newest request, so fast expand and collapse taps play the
        // video once.
        videoHandler.removeCallbacksAndMessages(null)
        videoHandler.postDelayed({
            playBannerVideoDelayed(this, data)
        }, 500)
    }

    /**
     * 배너 영상을 정지한다
     */
    private fun stopBannerVideo() {
        // Uses stopVideo, while the completion and pause paths call onStopVideo.
        vBinding.avvBanner.stopVideo()
    }
}
