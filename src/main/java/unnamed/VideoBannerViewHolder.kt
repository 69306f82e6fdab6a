/*
 * Shows a moving-banner row made of a cover image with an arrow and ad icon, a thumbnail, and a
 * video that opens a link. Each bind goes through applyTabletLayout, which rebuilds the idle
 * animator, binds cover, video and thumbnail in that order, and then sizes everything in
 * layoutBanners from the screen width and the image and video ratios. The tablet state is cached
 * in the bound data, so duplicate binds and configuration changes rerun the layout only when it
 * flips. The idle animator is dropped on detach and rebuilt and started on resume. Cover taps
 * arrive through the animator, while taps on the video or the link button send a reacting event
 * and open the video link.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.tool.viewgroup.ConfigureConstraintLayout
import kotlin.math.roundToInt
import unnamed.ProductImageBinder.Companion.setStoreImageData
import unnamed.TImageMovingBannerUiData as MovingBannerUiData

class VideoBannerViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<ItemTImageMovingBannerBinding, MovingBannerUiData>(
    ItemTImageMovingBannerBinding.inflate(getInflater(parent), parent, false),
    property
) {
    /**
     * Null after detach until onResumeView or the next layout creates one; its callback handles
     * cover taps.
     */
    private var idleAnimator: IdleAnimator? = null
    /**
     * Arrow side as a fraction of the cover width, so an 830 px cover gets an arrow of 830 * 16 /
     * 143 ≈ 92.9, rounded to 93 px.
     */
    private val arrowSizeRatio = 16f / 143f

    /**
     * Runs from the idle animator's click callback: sends a banner reacting event with the cover's
     * origin id, then opens the cover link.
     */
    private fun onCoverBannerClick(coverBanner: BannerCoverUiData, holder: VideoBannerViewHolder) {
        sendReacting(
            "t00001",
            coverBanner.coverReactingData,
            ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("banr", coverBanner.origin.id, null)),
            arrayOf<UnitTextInfo>(),
        )
        holder.openCoverLink(coverBanner)
    }

    init {
        (itemView as? ConfigureConstraintLayout)?.setCallback(object : ConfigureConstraintLayout.OnConfigurationChangedListener {
            override fun onConfigurationChanged(newConfig: Configuration?) {
                // A null configuration is ignored.
                newConfig?.let { onConfigurationChanged(this@VideoBannerViewHolder, it) }
            }
        })

        // Clips the children to the root's outline.
        binding.root.clipToOutline = true
        // Registers this holder with the video view, and the next line forwards video events to
        // the listener from the holder property.
        binding.avvVideoBanner.parentIVideo = this
        binding.avvVideoBanner.setVideoListener(property.videoListener)
        // Sets 6 dp of padding, converted to pixels, on every side of the ad icon for one kind of
        // display mall, and no padding otherwise.
        binding.ivAdIcon.setPadding(
            if (bridgeCallback.displayMall.isEmartMallOrGrocery()) 6.toPx().toInt() else 0
        )

        binding.bcLink.setOnClickListener {
            onLinkButtonClick(this, it)
        }
    }

    private fun onLinkButtonClick(holder: VideoBannerViewHolder, view: View) {
        // Does nothing when no data is bound; otherwise sends a text reacting event carrying the
        // localized move label and opens the video link.
        holder.boundData?.let { data ->
            sendReacting(
                "t00060",
                data.videoBanner.videoReactingData,
                ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("text", null, null)),
                arrayOf(UnitTextInfo("text", holder.itemView.context.getString(R.string.template_moving_banner_move))),
            )
            holder.openVideoLink(data)
        }
    }

    fun openCoverLink(coverBanner: BannerCoverUiData) {
        // Opens only a non-null link that passes isValid and reports the ad click just before;
        // otherwise nothing happens.
        coverBanner.linkUrl?.takeIf { it.isValid() }?.let {
            AdvertiseManager.sendClick(coverBanner.origin, ClickType.VIEW, displayMall, coverBanner.coverReactingData)
            UrlOpener.openUrl(it)
        }
    }

    fun bindCover(coverBanner: BannerCoverUiData) {
        // Shows the spacer here, but bindThumbnail runs after this in bindVideoBanner and sets its
        // final visibility.
        binding.vSpaceTop.visibility = View.VISIBLE
        binding.clCover.visibility = View.VISIBLE

        binding.sdvCover.setStoreImageData(coverBanner.imageData, 200)
        // Two arrow color codes each select their own drawable; any other value falls back to the
        // black arrow.
        binding.ivCoverArrow.setImageDrawable(ContextCompat.getDrawable(itemView.context, when (coverBanner.arrowColor) {
            "6005" -> DrawableRes2.svg_image_btn_bannerarrow_ssg
            "7018" -> DrawableRes2.svg_image_btn_bannerarrow_emart
            else -> DrawableRes2.svg_image_btn_bannerarrow_black
        }))
        binding.ivAdIcon.visibility = if (coverBanner.showAd) View.VISIBLE else View.GONE
    }

    /**
     * Stores the tablet flag that later binds and configuration changes compare against, resets
     * the root and video heights to wrap content, then rebuilds the animator, binds, and computes
     * fixed sizes. layoutBanners must run last because it reads the spacer visibility the binds
     * leave behind.
     */
    fun applyTabletLayout(data: MovingBannerUiData, isTablet: Boolean) {
        data.isTablet = isTablet

        binding.root.updateLayoutParams {
            height = WRAP_CONTENT
        }

        binding.avvVideoBanner.updateLayoutParams {
            height = WRAP_CONTENT
        }

        createIdleAnimator(data.coverBanner)
        bindVideoBanner(data)
        layoutBanners(data)
    }

    fun createIdleAnimator(coverBanner: BannerCoverUiData) {
        // A replaced animator is cancelled; while the row is on screen the new one pulses instead.
        val restart = idleAnimator != null && itemView.isAttachedToWindow
        idleAnimator?.cancelIdleAnimation()
        // Its callback routes taps to onCoverBannerClick. A first animator, or one built while
        // detached, waits for onResumeView to start it.
        idleAnimator = IdleAnimator(binding, property.videoListener) {
            onCoverBannerClick(coverBanner, this)
        }
        if (restart) idleAnimator?.startIdleAnimation()
    }

    fun bindVideoBanner(data: MovingBannerUiData) {
        // Order matters: cover and thumbnail both set the spacer visibility, and the thumbnail
        // step, which runs last, wins.
        bindCover(data.coverBanner)
        // Tapping the video ends up opening the video link through onVideoExpandClick.
        bindVideo(data.videoBanner) {
            onVideoExpandClick(this, data)
        }
        bindThumbnail(data.videoBanner.thumbnailData, data.videoBanner.useManualThumbnail)
    }

    fun bindThumbnail(thumbnailData: ImageUiData, useManualThumbnail: Boolean) {
        // Width follows 29.7% of the constraint width with the height taken from the content;
        // layoutBanners may replace these settings.
        binding.sdvThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = 0
            height = WRAP_CONTENT
            matchConstraintPercentWidth = 0.297f
        }
        binding.sdvThumbnail.visibility = View.VISIBLE
        // Starts with the thumbnail fully shown and the video view fully transparent.
        binding.sdvThumbnail.alpha = 1f
        binding.vSpaceTop.visibility = if (useManualThumbnail) View.VISIBLE else View.GONE
        binding.sdvThumbnail.setStoreImageData(thumbnailData, 200)
        binding.avvVideoBanner.alpha = 0f
    }

    fun bindVideo(videoBanner: BannerVideoUiData, clickVideo: () -> Unit) {
        binding.avvVideoBanner.apply {
            setData(videoBanner.videoData, videoBanner.videoReactingData)
            setOnClickListener {
                onVideoBannerClick(videoBanner, clickVideo, it)
            }
            setAspectRatio(videoBanner.videoRatio)
        }
        binding.bcLink.apply {
            // Link color "b", in either case, selects the gray button style; any other value,
            // including null, selects the white one.
            normalSetRes =
                if (videoBanner.linkColor?.lowercase() == "b") R.style.btn_solid_gray_01
                else R.style.btn_solid_white_01
        }

        binding.avvVideoBanner.contentDescription = videoBanner.replaceText
    }

    fun openVideoLink(data: MovingBannerUiData) {
        data.videoBanner.linkUrl?.takeIf { it.isValid() }?.let {
            // Reports the click with the cover banner's origin and reacting data before opening
            // the video link.
            AdvertiseManager.sendClick(data.coverBanner.origin, ClickType.VIEW, displayMall, data.coverBanner.coverReactingData)
            UrlOpener.openUrl(it)
        }
    }

    /**
     * Exposes the video view only while the bound data is expanded and playback is not known to be
     * complete; missing video data counts as not complete.
     */
    override fun getVideoView(): View? = boundData?.takeIf { it.expanded && binding.avvVideoBanner.videoData?.isPlayComplete() != true }
            ?.let { binding.avvVideoBanner }

    override fun onDataChanged(data: MovingBannerUiData, position: Int) {
        applyTabletLayout(data, TabletUtils.isTablet(SsgApplication.sActivityContext))
    }

    /**
     * Rebinding the same data redoes the layout only when the tablet state differs from the one
     * stored at the last layout.
     */
    override fun onDataDuplicated(data: MovingBannerUiData, position: Int) {
        val isTablet = TabletUtils.isTablet(SsgApplication.sActivityContext)
        if (isTablet != data.isTablet) {
            applyTabletLayout(data, isTablet)
        }
    }

    /**
     * Cancels and drops the animator so that onResumeView builds a fresh one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        idleAnimator?.cancelIdleAnimation()
        idleAnimator = null
    }

    /**
     * Recreates the animator from the bound cover if it was dropped on detach, then starts it;
     * with no animator and no bound data, nothing starts.
     */
    override fun onResumeView() {
        super.onResumeView()
        if (idleAnimator == null) {
            boundData?.let { data ->
                createIdleAnimator(data.coverBanner)
            }
        }
        idleAnimator?.startIdleAnimation()
    }

    /**
     * Shows the video view's thumbnail image once playback completes; the given video data is not
     * read.
     */
    override fun onVideoCompleted(videoData: VideoData?) {
        binding.avvVideoBanner.thumbnailImageView.visibility = View.VISIBLE
    }

    private fun onVideoExpandClick(holder: VideoBannerViewHolder, data: MovingBannerUiData) {
        holder.openVideoLink(data)
    }

    /**
     * Sends a banner reacting event with the video's origin id before running the click action,
     * which opens the video link.
     */
    private fun onVideoBannerClick(videoBanner: BannerVideoUiData, clickVideo: () -> Unit, view: View) {
        sendReacting(
            "t00001",
            videoBanner.videoReactingData,
            ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("banr", videoBanner.origin.id, null)),
            arrayOf<UnitTextInfo>(),
        )
        clickVideo.invoke()
    }

    /**
     * Same tablet check as onDataDuplicated, triggered by a configuration change; the
     * configuration itself is not read.
     */
    private fun onConfigurationChanged(holder: VideoBannerViewHolder, config: Configuration) {
        holder.boundData?.let {
            val isTablet = TabletUtils.isTablet(SsgApplication.sActivityContext)
            if (isTablet != it.isTablet) {
                holder.applyTabletLayout(it, isTablet)
            }
        }
    }

    /**
     * Example: a content width of 1000 px with cover, video and thumbnail ratios of 2.0, 2.0 and
     * 0.5 gives a cover width of 830, a cover height of 415, a video height of 500 and a spacer of
     * round(297 / 0.5) - 415 = 179 px.
     */
    fun layoutBanners(data: MovingBannerUiData) {
        // Content width is the screen width in pixels minus the unit dimension on each side.
        val contentWidth = ScreenDensity.screenWidthDp.toPx() - 2 * UnitSetResolver.getUnitDimension(bridgeCallback)
        val coverWidth = 0.83 * contentWidth
        val coverHeight = (coverWidth / data.coverBanner.imageData.imageRatio).roundToInt()
        val videoMaxHeight = (contentWidth / data.videoBanner.videoRatio).roundToInt()
        // The thumbnail is 29.7% of the content width wide, so this is how much taller than the
        // cover it stands.
        var spaceHeight = (0.297 * contentWidth / data.videoBanner.thumbnailData.imageRatio).roundToInt() - coverHeight

        data.videoBanner.maxHeight = videoMaxHeight
        data.coverBanner.coverHeight = coverHeight
        binding.avvVideoBanner.updateLayoutParams {
            height = videoMaxHeight
        }

        // Keeps the spacer only when bindThumbnail left it visible and the thumbnail is taller
        // than the cover, caps it at 100 dp, and makes the row cover plus spacer tall (415 + 179 =
        // 594 in the example). Otherwise the spacer is hidden and the row matches the cover.
        if (binding.vSpaceTop.visibility == View.VISIBLE && spaceHeight > 0) {
            if (spaceHeight > 100.toPx().toInt()) {
                spaceHeight = 100.toPx().toInt()
            }

            binding.vSpaceTop.updateLayoutParams {
                height = spaceHeight
            }
            binding.root.updateLayoutParams {
                height = coverHeight + spaceHeight
            }
        } else {
            binding.vSpaceTop.visibility = View.GONE
            binding.root.updateLayoutParams {
                height = coverHeight
            }
        }

        // Square arrow sized from the cover width.
        binding.ivCoverArrow.updateLayoutParams {
            height = (coverWidth * arrowSizeRatio).roundToInt()
            width = height
        }

        binding.sdvThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A manual thumbnail keeps the 29.7% width; otherwise it takes the cover height and
            // wraps its width.
            if (data.videoBanner.useManualThumbnail) {
                width = 0
                height = WRAP_CONTENT
                matchConstraintPercentWidth = 0.297f
            } else {
                width = WRAP_CONTENT
                height = coverHeight
                matchConstraintPercentWidth = 1f
            }
        }

        // Receives the spacer height as computed above; the 100 dp cap applies only in the branch
        // that keeps the spacer.
        idleAnimator?.updateInitialExpandState(spaceHeight)
    }


}
