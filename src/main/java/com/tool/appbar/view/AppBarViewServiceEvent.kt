/*
 * Shows a floating service banner that first expands to a main title, sometimes with a main image,
 * and then collapses to a narrower sub-title strip with an optional sub icon and a close button.
 * Repository LiveData changes and three EventBus tags all enter through refreshFloating. If the
 * current list is scrolled, refreshFloating snaps the banner straight to the collapsed state;
 * otherwise it hides the view and schedules refreshFloatingView 400 ms later. refreshFloatingView
 * measures the title, prefetches images and ends in playExpandAnimation, whose end schedules
 * showFloatingBanner to animate down to the width calculateSubArea measures. showAnimator,
 * hideAnimator and the collapsing flag let later passes cancel or skip earlier ones, and the
 * companion isClosed flag, shared by all instances, makes later refresh and collapse passes hide
 * the view.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melvetix.fragment.AbstractGlobalFragment
import com.tool.drawable.dsystem.SsgBrandDrawable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.HashSet

import kotlin.math.roundToInt

import unnamed.AdminHost
import unnamed.AppBarViewServiceEventBinding
import unnamed.ClickGuard
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FloatingDimController
import unnamed.FragmentContainer
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.LoopingAnimationListener
import unnamed.MainMenuRepository
import unnamed.ScreenLogBuilder
import unnamed.UrlOpener
import unnamed.ViewIds
import unnamed.findFragment
import unnamed.setRoundCorners
import unnamed.dpToPx
import unnamed.setTextWithVisibility
import unnamed.wordBreak
import unnamed.isTrueY
import unnamed.getGroupCornrInfo
import unnamed.getServiceFloatingInfo
import unnamed.doFloatingCalculateWidth
import unnamed.sendReacting
import unnamed.enqueueImpression

/**
 * 서비스 이벤트 배너 뷰
 */
internal class AppBarViewServiceEvent @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), AdminHost {

    /** View */
    private val binding = AppBarViewServiceEventBinding.inflate(LayoutInflater.from(context), this)
    // Width from the inflated layout, read once; refreshFloatingView restores tvTitle to it
    // because the no-room branch of onFloatingWidthCalculated narrows the title to a measured
    // width.
    private val titleDefaultWidth = binding.tvTitle.layoutParams.width

    /** 로깅 var */
    private val tracker = ScreenLogBuilder(this, "00013_000000836")
    // Detail block attached to impression logs; its unit_id is overwritten with the current banner
    // id on each refresh that finds info.
    private val logBuilder = ReactingLogData.DtlInfo("banr")
    // Banner ids already logged as impressions by this instance. It is never cleared, so each id
    // is enqueued once per view lifetime; a null banrId is stored as the empty string, so all
    // id-less banners share one entry.
    private val shownBannerIds = HashSet<String>()

    /** 기타 */
    private val floatingObserver = Observer<ArrayList<ServiceFloatingInfoDiData>> { onServiceFloatingChanged(it) }
    // Expand set built by playExpandAnimation; refresh paths check isRunning on it so they do not
    // restart a banner that is already animating.
    private var showAnimator: AnimatorSet? = null
    // Collapse set built by showFloatingBanner: it shrinks the container to the sub area and
    // crossfades main to sub views. forceCollapse ends it, which jumps it to its final values.
    private var hideAnimator: AnimatorSet? = null
    private var floatingDimListener: FloatingDimController? = null
    // Set while forceCollapse waits for the asynchronous sub-area measurement, so repeated calls
    // in that window return early.
    private var collapsing = false
    // Written as a side effect of getServiceFloatingInfo and read by hideAllViews; it starts true,
    // so a hideAllViews before the first lookup leaves the dim alone.
    private var hasGroupCorner = true
    // CoroutineScope adds a Job when the context has none, and that Job is what cancelAndRefresh
    // and onDetachedFromWindow reach through coroutineContext.job; Dispatchers.Main keeps every
    // launched block on the main thread.
    private val scope = CoroutineScope(Dispatchers.Main)
    // Posted by refreshFloating with a 400 ms delay and removed before each repost, so a burst of
    // refresh requests leads to one rebuild.
    private val autoRefreshTask = Runnable { cancelAndRefresh() }

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Layout editor previews get no listeners, brand background or corner rounding.
        if (isInEditMode) return
        // Taps on the main image reuse the title background's handler, so both share the
        // double-click guard, logging and navigation.
        binding.sdImg.setOnClickListener { binding.flTitleBg.performClick() }
        binding.flTitleBg.background = SsgBrandDrawable()
        binding.flTitleBg.setRoundCorners(binding.flTitleBg.context.dpToPx(18f))
        binding.flTitleBg.setOnClickListener {
            // Drops a click that ClickGuard reports as a repeat.
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            // Info is reread at click time. If a group-corner item now exists, this returns null
            // and the click does nothing; an empty linkUrl also does nothing, not even logging.
            val serviceInfo = getServiceFloatingInfo()
            if (serviceInfo != null) {
                val linkUrl = serviceInfo.linkUrl
                if (!linkUrl.isNullOrEmpty()) {
                    // The t00001 reacting log carries the banner id and is sent before the URL is
                    // opened.
                    sendReacting(
                        "t00001",
                        getLogData(),
                        ReactingInfoHolder(
                            ReactingInfoHolder.DtlInfoHolder(
                                ReactingLogData.DtlInfo("banr", serviceInfo.banrId)
                            )
                        )
                    )
                    UrlOpener.openUrl(linkUrl)
                }
            }
        }
        // Closing logs t00060 with the close label, then sets the companion flag shared by all
        // instances. Nothing in this class resets it, so later refreshFloatingView and
        // forceCollapse calls on this or any other instance set the view to GONE.
        binding.vClose.setOnClickListener {
            sendReacting(
                "t00060",
                getLogData(),
                ReactingInfoHolder(
                    ReactingInfoHolder.DtlInfoHolder(
                        ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "닫기"))
                    )
                )
            )
            isClosed = true
            visibility = View.GONE
        }
        binding.sdvSubIcon.setRoundCorners(3)
    }

    // Returns false when the view has no owning fragment, which makes refreshFloating hide the
    // banner; otherwise it compares with the top of the activity's fragment stack by equality.
    private fun isTopFragment(): Boolean {
        val fragment = this.findFragment() ?: return false
        return FragmentStackManager2.getTopFragment(fragment.fragmentActivity) == fragment
    }

    // Reports through onFinish whether the image is cached. Not in bitmap memory: prefetch to
    // memory. In memory but not on disk: prefetch to disk. In both: onFinish(true) at once.
    // Success and failure call onFinish, while cancellation is ignored. Callers wrap their
    // follow-up in scope.launch, so view work runs on the main thread whichever thread onFinish is
    // called from.
    private fun prefetchImage(context: Context, imgUrl: String?, onFinish: (Boolean) -> Unit) {
        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(imgUrl?.let { Uri.parse(it) }).build()
        val requestListener = object : BaseRequestListener() {
            override fun onRequestSuccess(request: ImageRequest, requestId: String, isPrefetch: Boolean) {
                onFinish(true)
            }

            override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
                onFinish(false)
            }

            override fun onRequestCancellation(requestId: String) {}
        }
        if (!imagePipeline.isInBitmapMemoryCache(imageRequest)) {
            imagePipeline.prefetchToBitmapCache(imageRequest, context, requestListener)
        } else if (!imagePipeline.isInDiskCacheSync(imageRequest)) {
            imagePipeline.prefetchToDiskCache(imageRequest, context, requestListener)
        } else {
            onFinish(true)
        }
    }

    // Resets to a hidden, 50 dp wide state. Clearing both Fresco controllers drops the old images,
    // and 50 dp plus padding matches the start value of the expand animation in
    // playExpandAnimation.
    private fun hideAllViews() {
        binding.sdImg.controller = null
        binding.sdvSubIcon.controller = null
        binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            width = binding.clContainer.context.dpToPx(50f).roundToInt() + binding.clContainer.paddingStart + binding.clContainer.paddingEnd
        }
        binding.sdImg.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.tvAdvert.visibility = View.GONE
        binding.ivArrow.visibility = View.GONE
        binding.sdvSubIcon.visibility = View.GONE
        binding.tvSubTitle.visibility = View.GONE
        binding.tvSubAdvert.visibility = View.GONE
        binding.ivSubArrow.visibility = View.GONE
        binding.bcClose.visibility = View.GONE
        // The dim is turned off here only when the last lookup found no group-corner item.
        if (!hasGroupCorner) {
            floatingDimListener?.setFloatingDimVisible(false)
        }
        visibility = View.GONE
    }

    // Null when tracker has no logBuilder; callers pass that null on to sendReacting and
    // enqueueImpression.
    private fun getLogData(): ReactingLogData? =
        tracker.logBuilder?.setImpression(isAlwaysSend = false)?.setImpression(isAlwaysSend = false)?.get()

    // A group-corner item takes priority. When getGroupCornrInfo finds one, this returns null and
    // records hasGroupCorner = true, so the floating banner stays hidden. Both lists are the
    // LiveData's current value, cast unchecked to nullable-element lists.
    private fun getServiceFloatingInfo(): ServiceFloatingInfoDiData? {
        getGroupCornrInfo(this, MainMenuRepository.groupComCornrLiveData.value as ArrayList<GroupComCornrDataInfoDiData?>?)?.let {
            hasGroupCorner = true
            return null
        }
        hasGroupCorner = false
        // Fully qualified so it calls the imported top-level function rather than recursing into
        // this member of the same name.
        return unnamed.getServiceFloatingInfo(this, MainMenuRepository.serviceFloatingLiveData.value as ArrayList<ServiceFloatingInfoDiData?>?)
    }

    // Extra width for the collapsed container: 0 when the sub icon is shown; otherwise
    // tvSubTitle's goneStartMargin, or 14 dp if its params are not ConstraintLayout params.
    // Example: at density 3 with the fallback and the icon gone, 42 px is added.
    private fun getSubTitleGoneMarginStart(): Int {
        return if (binding.sdvSubIcon.visibility == View.VISIBLE) 0 else {
            (binding.tvSubTitle.layoutParams as? ConstraintLayout.LayoutParams)?.goneStartMargin
                ?: context.dpToPx(14f).roundToInt()
        }
    }

    // Collapses from the expanded title to the sub area. The start width is flTitleBg's width at
    // the call, read before any async work; the end width is the calculateSubArea result plus
    // getSubTitleGoneMarginStart. With no eligible info it returns without animating. Example:
    // flTitleBg 600 px, sub width 300, icon gone with a 42 px gone margin: the content animates
    // from 600 to 342, and each frame adds the container paddings.
    fun showFloatingBanner(startDelay: Long = 200, hasSubIcon: Boolean) {
        val switchImgWidth = binding.flTitleBg.width
        val serviceInfo = getServiceFloatingInfo() ?: return
        binding.apply {
            // Sub views start transparent so they appear only through the crossfade below.
            sdvSubIcon.alpha = 0f
            tvSubTitle.alpha = 0f
            tvSubAdvert.alpha = 0f
            ivSubArrow.alpha = 0f
            bcClose.alpha = 0f
            calculateSubArea(serviceInfo, hasSubIcon) {
                hideAnimator = AnimatorSet().apply {
                    // AnimatorSet duration applies to every child, so the width change and all
                    // fades take 200 ms after startDelay.
                    duration = 200L
                    val animator = ValueAnimator.ofInt(switchImgWidth, it + getSubTitleGoneMarginStart()).apply {
                        addUpdateListener {
                            binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                                width = it.animatedValue as Int + binding.clContainer.paddingStart + binding.clContainer.paddingEnd
                            }
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // A completed collapse removes the main views from layout and hides the
                        // dim, leaving only the sub area.
                        override fun onAnimationEnd(animation: Animator) {
                            binding.sdImg.visibility = View.GONE
                            binding.tvTitle.visibility = View.GONE
                            binding.tvAdvert.visibility = View.GONE
                            binding.ivArrow.visibility = View.GONE
                            floatingDimListener?.setFloatingDimVisible(false)
                        }

                        // A cancelled collapse returns the sub views to transparent.
                        override fun onAnimationCancel(animation: Animator) {
                            binding.sdvSubIcon.alpha = 0f
                            binding.tvSubTitle.alpha = 0f
                            binding.tvSubAdvert.alpha = 0f
                            binding.ivSubArrow.alpha = 0f
                            binding.bcClose.alpha = 0f
                            floatingDimListener?.setFloatingDimVisible(false)
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })

                    // The caller's delay: 200 ms by default, or 2100 ms when chained from the end
                    // of playExpandAnimation, so the expanded title stays for 2.1 s before
                    // collapsing.
                    this.startDelay = startDelay
                    playTogether(
                        ObjectAnimator.ofFloat(binding.sdvSubIcon, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(binding.tvSubTitle, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(binding.tvSubAdvert, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(binding.ivSubArrow, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(binding.bcClose, View.ALPHA, 0f, 1f),
                        animator,
                        ObjectAnimator.ofFloat(binding.sdImg, View.ALPHA, 1f, 0f)
                    )
                }
                hideAnimator?.start()
            }
        }
    }

    // Snaps to the collapsed sub-area state without animation; refreshFloating uses it when the
    // current list is scrolled away from the top. The pending auto refresh and the expand are
    // stopped, and hideAnimator is ended rather than cancelled, so its end listener hides the main
    // views.
    fun forceCollapse() {
        if (isClosed) {
            visibility = View.GONE
            return
        }
        if (collapsing) return
        // Blocks re-entry until the sub-area width has been applied, or until there is no eligible
        // info.
        collapsing = true
        removeCallbacks(autoRefreshTask)
        showAnimator?.cancel()
        hideAnimator?.end()
        binding.apply {
            // With no eligible info, the guard is cleared so a later call can run, and visibility
            // is left as it was.
            val serviceInfo = getServiceFloatingInfo() ?: run { collapsing = false; return }
            visibility = View.VISIBLE
            tvTitle.alpha = 0f
            tvAdvert.alpha = 0f
            ivArrow.alpha = 0f
            sdvSubIcon.alpha = 1f
            tvSubTitle.alpha = 1f
            tvSubAdvert.alpha = 1f
            ivSubArrow.alpha = 1f
            bcClose.alpha = 1f
            sdImg.visibility = View.GONE
            floatingDimListener?.setFloatingDimVisible(false)
            // The sub icon counts as already laid out when its controller has an animatable and
            // loadSubIcon has set aspectRatio; then the current width is kept. Otherwise the sub
            // area is measured again and the container width is set from the result.
            val imgFinished = sdvSubIcon.controller?.animatable != null && sdvSubIcon.aspectRatio != 0f
            if (imgFinished) {
                collapsing = false
                alpha = 1f
            } else {
                // Here hasSubIcon depends only on banrImgNm2 being non-empty, with no prefetch as
                // in the other paths.
                calculateSubArea(serviceInfo, !serviceInfo.banrImgNm2.isNullOrEmpty()) {
                    binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = getSubTitleGoneMarginStart() + it + binding.clContainer.paddingStart + binding.clContainer.paddingEnd
                    }
                    collapsing = false
                    alpha = 1f
                }
            }
        }
    }

    // Fills the sub-area text and sets advert, arrow and close visibility. It then measures
    // subtitle, advert and arrow with the container's horizontal padding, and passes the width and
    // the third callback flag to loadSubIcon, which calls onFinish with the final content width.
    fun calculateSubArea(serviceInfo: ServiceFloatingInfoDiData, hasSubIcon: Boolean, onFinish: (Int) -> Unit) {
        binding.apply {
            tvSubTitle.setTextWithVisibility(serviceInfo.subTitle.wordBreak())
            // The advert label shows only when advertYn is present and isTrueY returns true; a
            // null advertYn hides it.
            binding.tvSubAdvert.visibility = if (serviceInfo.advertYn?.isTrueY() == true) View.VISIBLE else View.GONE
            binding.ivSubArrow.visibility = View.VISIBLE
            binding.bcClose.visibility = View.VISIBLE
            doFloatingCalculateWidth(scope, binding.root, clContainer.paddingStart + clContainer.paddingEnd, arrayOf(tvSubTitle, tvSubAdvert, ivSubArrow)) { width, _, imgWidthLess ->
                loadSubIcon(hasSubIcon, serviceInfo, onFinish, width, imgWidthLess)
            }
        }
    }

    // Decides whether the sub icon fits. The icon is loaded only when both the measurement flag
    // and hasSubIcon are true; every other branch hides it and reports the text-only width.
    private fun loadSubIcon(hasSubIcon: Boolean, serviceInfo: ServiceFloatingInfoDiData, onFinish: (Int) -> Unit, width: Int, imgWidthLess: Boolean) {
        if (imgWidthLess && hasSubIcon) {
            // An icon that was hidden starts at width 0, so it takes no room until its real size
            // is known.
            if (binding.sdvSubIcon.visibility != View.VISIBLE) {
                binding.sdvSubIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = 0
                }
            }
            binding.sdvSubIcon.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(0, binding.sdvSubIcon, serviceInfo.banrImgNm2 ?: "", null, object : BaseControllerListener<ImageInfo>() {
                // Lets only the first final-image callback of this listener run the fit check.
                var controlFlag = true
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (controlFlag) {
                        controlFlag = false
                        scope.launch {
                            // The icon may have been hidden between the load and this coroutine;
                            // then the text-only width is reported.
                            if (imageInfo != null && binding.sdvSubIcon.visibility == View.VISIBLE) {
                                // Icon width comes from the height available inside flTitleBg.
                                // Example: flTitleBg 108 px with margins of 6 top and 6 bottom
                                // gives 96; a 200x100 image has aspect 2, so 192 px plus a 12 px
                                // start margin gives 204.
                                val aspectRatio = imageInfo.width.toFloat() / imageInfo.height.toFloat()
                                val bannerHeight = binding.flTitleBg.height - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                        ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                                val bannerWidth = (bannerHeight * aspectRatio).roundToInt() + ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                                        ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                                // The icon fits if text width plus icon width is within the root
                                // width minus the root's start and end margins. Example: text 500
                                // and root 900 with 30 px of margins gives 704 ≤ 870, so the icon
                                // is shown; otherwise it is hidden.
                                if (width + bannerWidth <= binding.root.width -
                                    ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                                    ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                                ) {
                                    binding.sdvSubIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                    binding.sdvSubIcon.aspectRatio = aspectRatio
                                    binding.sdvSubIcon.visibility = View.VISIBLE
                                } else binding.sdvSubIcon.visibility = View.GONE
                                // Remeasures with the icon included, since it may now be visible
                                // at wrap_content.
                                doFloatingCalculateWidth(scope, binding.root, binding.clContainer.paddingStart + binding.clContainer.paddingEnd, arrayOf(binding.sdvSubIcon,
                                    binding.tvSubTitle, binding.tvSubAdvert, binding.ivSubArrow)) { newWidth, _, _ ->
                                    onFinish(newWidth)
                                }
                            } else {
                                binding.sdvSubIcon.visibility = View.GONE
                                onFinish(width)
                            }
                        }
                    }
                }

                // On load failure the icon is hidden and the text-only width is reported, on the
                // main dispatcher.
                override fun onFailure(id: String?, throwable: Throwable?) {
                    scope.launch {
                        binding.sdvSubIcon.visibility = View.GONE
                        onFinish(width)
                    }
                }
            })
        } else {
            binding.sdvSubIcon.visibility = View.GONE
            onFinish(width)
        }
    }

    // Turns the sub icon URL into the hasSubIcon flag used later: false without a URL, otherwise
    // the prefetch result.
    fun prefetchThenCallback(serviceInfo: ServiceFloatingInfoDiData, onFinish: (Boolean) -> Unit) {
        if (serviceInfo.banrImgNm2.isNullOrEmpty()) {
            onFinish(false)
        } else {
            prefetchImage(context, serviceInfo.banrImgNm2, onFinish)
        }
    }

    /**
     * 서비스 배너 정보 갱신
     */
    fun refreshFloatingView() {
        // Closed banners stay hidden.
        if (isClosed) {
            visibility = View.GONE
            return
        }
        val serviceInfo = getServiceFloatingInfo()
        val tag = getTag(ViewIds.data)
        // If the same banner is already tagged and still animating, the running animation is left
        // alone; otherwise the old animation is dropped and the whole pass restarts.
        if (serviceInfo != null && serviceInfo == tag as? ServiceFloatingInfoDiData) {
            if (showAnimator?.isRunning == true) return
            if (hideAnimator?.isRunning == true) return
        }
        binding.apply {
            flTitleBg.contentDescription = serviceInfo?.banrRplcText ?: ""
            bcClose.contentDescription = "${serviceInfo?.banrRplcText ?: ""}닫기"
            // Both sets are cancelled, stripped of listeners and cleared before this pass builds
            // new ones.
            showAnimator?.cancel()
            showAnimator?.removeAllListeners()
            showAnimator = null
            hideAnimator?.cancel()
            hideAnimator?.removeAllListeners()
            hideAnimator = null
            if (serviceInfo != null) {
                visibility = View.VISIBLE
                logBuilder.unit_id = serviceInfo.banrId
                setTag(ViewIds.data, serviceInfo)
                // Impression logging runs once per banner id, and the logged data gets logBuilder
                // as its detail.
                val listImpressed = shownBannerIds.contains(serviceInfo.banrId ?: "")
                if (!listImpressed) {
                    shownBannerIds.add(serviceInfo.banrId ?: "")
                    enqueueImpression(findFragment(), getLogData()?.deepCopy()?.also { it.tarea_dtl_info = logBuilder })
                }
                // The view stays transparent during measurement and image loading;
                // playExpandAnimation sets alpha back to 1.
                alpha = 0f
                sdImg.contentDescription = serviceInfo.banrRplcText
                binding.tvTitle.setTextWithVisibility(serviceInfo.mainTitle.wordBreak())
                // Restores the layout width, undoing any narrowing from an earlier no-room pass.
                binding.tvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = titleDefaultWidth
                }
                binding.tvAdvert.visibility = if (serviceInfo.advertYn?.isTrueY() == true) View.VISIBLE else View.GONE
                binding.ivArrow.visibility = View.VISIBLE
                // Measures title, advert and arrow; the result goes to onFloatingWidthCalculated,
                // with serviceInfo passed as both info arguments.
                doFloatingCalculateWidth(scope, binding.root, binding.clContainer.paddingStart + binding.clContainer.paddingEnd, arrayOf(binding.tvTitle, binding.tvAdvert, binding.ivArrow)) { width, overflow, hasRoom ->
                    onFloatingWidthCalculated(serviceInfo, serviceInfo, width, overflow, hasRoom)
                }
            } else visibility = View.GONE
        }
    }

    // Routes by the measured fit. With room and no main image, only the sub image is prefetched
    // and the banner expands without sdImg. With room and a main image, both images are prefetched
    // and the main image may be bound. Without room, tvTitle is narrowed to its text width minus
    // overflow and the banner expands without sdImg. Example: text measuring 420 px with overflow
    // 60 sets the title to 360 px; a missing paint gives width 0.
    private fun onFloatingWidthCalculated(data: ServiceFloatingInfoDiData, serviceInfo: ServiceFloatingInfoDiData, width: Int, overflow: Int, hasRoom: Boolean) {
        if (hasRoom) {
            if (data.banrImgNm.isNullOrEmpty()) {
                prefetchThenCallback(serviceInfo) { hideImageAndRefresh(width, it) }
            } else {
                loadSubIconThen(data, width, serviceInfo)
            }
        } else {
            binding.tvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = binding.tvTitle.paint?.let { paint -> paint.measureText(binding.tvTitle.text.toString()).toInt() - overflow } ?: 0
            }
            prefetchThenCallback(serviceInfo) { hideTitleWidthAndRefresh(width, it) }
        }
    }

    // Same body as hideTitleWidthAndRefresh: hides the main image and expands, with the launch
    // moving the work from the prefetch callback onto the main thread.
    private fun hideImageAndRefresh(width: Int, hasSubIcon: Boolean) {
        scope.launch {
            binding.sdImg.visibility = View.GONE
            playExpandAnimation(width, hasSubIcon = hasSubIcon)
        }
    }

    private fun hideTitleWidthAndRefresh(width: Int, hasSubIcon: Boolean) {
        scope.launch {
            binding.sdImg.visibility = View.GONE
            playExpandAnimation(width, hasSubIcon = hasSubIcon)
        }
    }

    // Prefetches the main image first, then the sub image, and passes both results on; the main
    // result decides whether sdImg is shown.
    private fun loadSubIconThen(data: ServiceFloatingInfoDiData, width: Int, serviceInfo: ServiceFloatingInfoDiData) {
        prefetchImage(context, data.banrImgNm) { isMainImg ->
            prefetchThenCallback(serviceInfo) { showSubIconAsync(isMainImg, serviceInfo, width, it) }
        }
    }

    // A failed main prefetch falls back to the text-only expand.
    private fun showSubIconAsync(isMainImg: Boolean, serviceInfo: ServiceFloatingInfoDiData, width: Int, isSubIconImg: Boolean) {
        scope.launch {
            if (isMainImg) {
                bindMainImage(serviceInfo, width, isSubIconImg)
            } else {
                binding.sdImg.visibility = View.GONE
                playExpandAnimation(width, hasSubIcon = isSubIconImg)
            }
        }
    }

    // Entry point for data changes and bus events. Off the top fragment the view is hidden, and if
    // the same banner is animating nothing happens. If the current fragment's list can still
    // scroll up, the banner snaps to collapsed. Otherwise it is hidden and rebuilt 400 ms later;
    // each call restarts that delay, so calls at 0, 200 and 300 ms lead to one rebuild at 700 ms.
    fun refreshFloating() {
        if (!isTopFragment()) {
            visibility = View.GONE
            return
        }
        val serviceInfo = getServiceFloatingInfo()
        val tag = getTag(ViewIds.data)
        if (serviceInfo != null && serviceInfo == tag as? ServiceFloatingInfoDiData) {
            if (showAnimator?.isRunning == true) return
            if (hideAnimator?.isRunning == true) return
        }
        val parent = findFragment()
        // Only a FragmentContainer parent gives a current fragment to inspect; otherwise
        // recyclerView is null and the delayed rebuild runs.
        val container = if (parent is FragmentContainer) parent else null
        val currentFragment = container?.currentFragment
        val recyclerView = (currentFragment as? AbstractGlobalFragment)?.recyclerView
        if (recyclerView?.canScrollVertically(-1) == true) {
            forceCollapse()
            return
        }
        hideAllViews()
        removeCallbacks(autoRefreshTask)
        postDelayed(autoRefreshTask, 400)
    }

    private fun cancelAndRefresh() {
        // 진행 중인 하위 작업을 정리한 뒤 배너를 다시 구성한다
        scope.coroutineContext.job.cancelChildren()
        // The rebuild is launched after the cancel, so it is not among the children cancelled.
        scope.launch { refreshFloatingView() }
    }

    // Shows sdImg sized to the measured width plus the container's start margin, and loads
    // banrImgNm with a looping listener. A still image expands as soon as it is set; an animated
    // one expands when its animation starts, with forImg set so the expand end schedules no
    // collapse. The collapse then comes from loop counting in onStop or onRepeat, at most once per
    // call because of isCollapsing.
    fun bindMainImage(serviceInfo: ServiceFloatingInfoDiData, width: Int, isAnim: Boolean) {
        binding.apply {
            sdImg.visibility = View.VISIBLE
            sdImg.alpha = 1f
            sdImg.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ((clContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + width
            }
            FrescoImageLoader.loadImage(0, sdImg, serviceInfo.banrImgNm ?: "", null, LoopingAnimationListener(object : LoopingAnimationListener.AnimationCallback {
                // loopCnt starts at 1 and onRepeat increments it: repeats 1 to 3 take it to 2, 3
                // and 4, and the fourth repeat sees 4 > 3, resets it to 1 and collapses.
                var loopCnt = 1
                var isCollapsing = false
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    imageInfo?.let { binding.sdImg.aspectRatio = it.width.toFloat() / it.height.toFloat() }
                    // A null animatable means a still image, so there is no onStart to wait for.
                    val imgFinished = animatable == null && sdImg.visibility == View.VISIBLE
                    if (imgFinished) playExpandAnimation(width, hasSubIcon = isAnim)
                }

                override fun onAnimationFrame(drawable: AnimatedDrawable2?, frameNumber: Int) {}
                override fun onStart() {
                    if (sdImg.visibility == View.VISIBLE) playExpandAnimation(width, forImg = true, hasSubIcon = isAnim)
                }

                // Stopping after at least two repeats (loopCnt ≥ 3) collapses.
                override fun onStop() {
                    if (loopCnt >= 3 && !isCollapsing) {
                        isCollapsing = true
                        showFloatingBanner(hasSubIcon = isAnim)
                    }
                }

                override fun onRepeat() {
                    if (loopCnt > 3) {
                        loopCnt = 1
                        if (!isCollapsing) {
                            isCollapsing = true
                            showFloatingBanner(hasSubIcon = isAnim)
                        }
                    }
                    loopCnt++
                }
            }, 3))
        }
    }

    // The controller supplies floatingDimAnimator to the expand set and is told to hide the dim on
    // collapse and in hideAllViews.
    fun setFloatingDimEventListener(floatingDimEventListener: FloatingDimController) {
        floatingDimListener = floatingDimEventListener
    }

    // Identity hash, independent of any equals or hashCode override.
    override fun getHashCode() = System.identityHashCode(this)

    override fun getObject() = this

    // observeForever delivers the current repository value at once if one is set, so attaching
    // triggers refreshFloating; it stays active until it is removed in onDetachedFromWindow.
    override fun onAttachedToWindow() {
        if (isInEditMode) return
        EventBus.get().register(this)
        MainMenuRepository.serviceFloatingLiveData.observeForever(floatingObserver)
        super.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    // Undoes the registrations from onAttachedToWindow and stops the pending rebuild and any
    // launched coroutines.
    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this)
        MainMenuRepository.serviceFloatingLiveData.removeObserver(floatingObserver)
        removeCallbacks(autoRefreshTask)
        scope.coroutineContext.job.cancelChildren()
        super.onDetachedFromWindow()
    }

    // The list argument is unused; refreshFloating reads the repository itself.
    private fun onServiceFloatingChanged(list: ArrayList<ServiceFloatingInfoDiData>) {
        refreshFloating()
    }

    // Density changes and the two animation events all funnel into refreshFloating, the same path
    // as data changes.
    @Suppress("UNUSED")
    @EventTag(eventTag = "DENSITY_CHANGE")
    fun onRefreshDeviceSizeChanged() {
        refreshFloating()
    }

    @Suppress("UNUSED")
    @EventTag(eventTag = "CHECK_GNB_LIVE")
    fun refreshAnim() {
        refreshFloating()
    }

    @Suppress("UNUSED")
    @EventTag(eventTag = "UPDATE_FLOATING_BTN")
    fun restartAnim() {
        refreshFloating()
    }

    // Expands the container from 50 dp to the measured width over 500 ms while fading in title,
    // advert and arrow, with the dim animator played together. Without forImg, sdImg also fades in
    // and the end of the set schedules showFloatingBanner with a 2100 ms delay. With forImg, sdImg
    // keeps its alpha and bindMainImage's loop counting triggers the collapse.
    private fun playExpandAnimation(width: Int, forImg: Boolean = false, hasSubIcon: Boolean) {
        binding.apply {
            // Makes the view visible again after refreshFloatingView set it transparent.
            alpha = 1f
            tvTitle.alpha = 0f
            tvAdvert.alpha = 0f
            ivArrow.alpha = 0f

            val expandAnimator = ValueAnimator.ofInt(context.dpToPx(50), width).apply {
                duration = 500
                addUpdateListener {
                    clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                        this.width = it.animatedValue as Int + clContainer.paddingStart + clContainer.paddingEnd
                    }
                }
            }
            val titleAnim = ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 0f, 1f)
            val advertAnim = ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 0f, 1f)
            val iconAnim = ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 0f, 1f)
            showAnimator = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Sub views are reset to transparent before the collapse fades them in.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.sdvSubIcon.alpha = 0f
                        binding.tvSubTitle.alpha = 0f
                        binding.tvSubAdvert.alpha = 0f
                        binding.ivSubArrow.alpha = 0f
                        binding.bcClose.alpha = 0f
                        if (!forImg) showFloatingBanner(2100, hasSubIcon)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // A cancelled expand leaves the title row transparent.
                    override fun onAnimationCancel(animation: Animator) {
                        binding.tvTitle.alpha = 0f
                        binding.tvAdvert.alpha = 0f
                        binding.ivArrow.alpha = 0f
                    }
                })
                if (forImg) {
                    playTogether(floatingDimListener?.floatingDimAnimator, expandAnimator, titleAnim, advertAnim, iconAnim)
                } else {
                    playTogether(floatingDimListener?.floatingDimAnimator, expandAnimator, titleAnim, advertAnim, iconAnim, ObjectAnimator.ofFloat(binding.sdImg, View.ALPHA, 0f, 1f))
                }
            }
            showAnimator?.start()
        }
    }

    companion object {
        var isClosed = false
    }
}
