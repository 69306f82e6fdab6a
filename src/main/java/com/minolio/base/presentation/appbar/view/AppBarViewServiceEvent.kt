/*
 * Shows a floating promotional banner inside the app bar, with a main row (title, advert badge,
 * arrow, optional banner image) that later gives way to a narrower sub row (optional icon, sub
 * title, badge, arrow, close button). updateBanner is the single entry point, reached from the
 * live-data observer and three event-bus tags. It either snaps straight to the sub row through
 * forceCollapse or resets the views and, 400 ms later, runs collapseRunnable, which prefetches the
 * sub icon and then calls updateContent. After updateContent measures the main row, expand widens
 * the container and fades the main row in. The image loop callbacks or SubViewResetListener then
 * call animateIn, which measures the sub row through layoutSubBanner and runs
 * ExpandAnimationAction. enterAnimator, exitAnimator, collapsing, the R.id.data tag and
 * noServiceShown are shared by these paths.
 */
package com.minolio.base.presentation.appbar.view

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
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer

import com.talmetec.reacting.dao.ReactingClickData
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.data.entity.launch.ServiceFloatingInfo
import com.minolio.base.presentation.BaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

import kotlin.coroutines.resume
import kotlin.math.roundToInt

import unnamed.AnimationLoopController
import unnamed.AppBarViewBinding
import unnamed.AppEventBus
import unnamed.CallbackKey
import unnamed.ClickGuard
import unnamed.DisplayUtils
import unnamed.EventTag
import unnamed.FloatingDimController
import unnamed.FloatingLayoutCalculator
import unnamed.FloatingRepository
import unnamed.FloatingWidthCalculator
import unnamed.FragmentTagUtil
import unnamed.FragmentUtil as FragmentUtils
import unnamed.FrameAnimatedDrawable
import unnamed.IdentityHolder
import unnamed.ImageFetchRequestBuilder
import unnamed.ImageLoadHelper
import unnamed.LoadTag as ImageLoadTag
import unnamed.ImageLoader
import unnamed.ImagePipelineProvider
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.LoadedImageInfo
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingTracker
import unnamed.ScreenLogBuilder as ScreenLogger
import unnamed.ServiceFloatingChecker
import unnamed.ServiceFloatingStore
import unnamed.StringUtils
import unnamed.TabFragmentHost
import unnamed.TitleBackgroundDrawable
import unnamed.UrlOpener
import kr.co.minolio.R
import unnamed.setTextWithVisibility
import unnamed.BaseImageListener
import unnamed.ae0
import unnamed.cv4

/**
 * 앱 바
 */
open class AppBarViewServiceEvent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IdentityHolder {

    /**
     * Inflated once by initViews from the init block and never replaced; resetViews checks
     * isInitialized before touching it.
     */
    lateinit var binding: AppBarViewBinding
        private set

    /**
     * The set built by expand: it widens the container and fades the main row in. updateBanner and
     * updateContent read its isRunning to avoid restarting the same banner, and forceCollapse and
     * updateContent cancel it.
     */
    var enterAnimator: AnimatorSet? = null
    /**
     * The crossfade set built by ExpandAnimationAction. forceCollapse calls end() so it jumps to
     * its final values and fires its end listeners; updateContent cancels and releases it.
     */
    var exitAnimator: AnimatorSet? = null
    /**
     * Optional. It supplies a dim animator that expand plays with the width animation, and it is
     * told to hide the dim on collapse, reset and crossfade end or cancel.
     */
    var floatingDimListener: FloatingDimController? = null
    /**
     * Guard for forceCollapse. Set at its start, and cleared either when no info is found or
     * inside the layoutSubBanner callback once the width is applied.
     */
    var collapsing = false
    val screenLogger = ScreenLogger(this, "00013_000000836")
    /**
     * One shared detail object; updateContent writes the current banner id into unit_id before
     * queuing an impression.
     */
    val bannerLogData = ReactingLogData.TareaDtlInfo("banr")
    /**
     * Banner ids already logged as impressed by this view instance; nothing in this class removes
     * entries, so each id is logged at most once per view.
     */
    val impressedBannerIds: HashSet<String> = HashSet()

    /**
     * The banner is shown only on the top fragment. The result is false when no BaseFragment
     * encloses this view or when another fragment is on top.
     */
    fun isTopFragment(): Boolean {
        val baseFragment: BaseFragment<*, *>? = FragmentUtils.findFragment(this)
        return if (baseFragment != null) {
            FragmentTagUtil.getTopFragment(baseFragment.fragmentActivity) == baseFragment
        }else false
    }

    /**
     * Registered with observeForever while attached. The list it receives is not used directly:
     * updateBanner reads the repository value again through serviceFloatingInfo.
     */
    val serviceFloatingObserver = Observer<ArrayList<ServiceFloatingInfo>> {
        updateBanner()
    }

    /**
     * Rebuilt on every access from the screen logger; it is null when the logger has no builder,
     * and the reacting calls then receive null.
     */
    private val logData get() = screenLogger.logBuilder?.setImpression(isAlwaysSend = false)?.setImpression(isAlwaysSend = false)?.get()

    /**
     * Written as a side effect of each serviceFloatingInfo read. It is false whenever the
     * top-fragment and group-corner checks pass, even if the final check then yields null.
     */
    var noServiceShown: Boolean = true

    /**
     * Re-evaluated on every access, so callers copy it into a local val before using it more than
     * once. It returns the checked service floating info only when this view's fragment is on top
     * and the group-corner check is false; otherwise it returns null.
     */
    private val serviceFloatingInfo: ServiceFloatingInfo? get() {
        val isTopFragment = isTopFragment()
        return if (isTopFragment && !ServiceFloatingChecker.checkValidGroupCornrShow(
                this,
                FloatingRepository.groupComCornrDataInfoLiveData.value
            )
        ) {
            noServiceShown = false
            ServiceFloatingChecker.checkValidServiceFloatingShow(this, FloatingRepository.serviceFloatingLiveData.value)
        }else {
            noServiceShown = true
            null
        }
    }
    /**
     * Extra start gap for the sub row. It is 0 when the sub icon is visible, because the icon
     * takes the start. Otherwise it is tvSubTitle's goneStartMargin, or 14 dp rounded when the
     * params are not ConstraintLayout params. The gap is added to measured sub widths so the
     * container matches the constraint layout.
     */
    private fun getSubTitleGoneMarginStart(): Int = if (binding.sdvSubIcon.visibility == VISIBLE) 0
    else (binding.tvSubTitle.layoutParams as? ConstraintLayout.LayoutParams)?.goneStartMargin
        ?: DisplayUtils.dpToPx(context, 14f).roundToInt()

    /**
     * Shows the sub row at once with no crossfade, used when the current tab's list is already
     * scrolled. When the store says floating is off, the view is simply hidden.
     */
    fun forceCollapse() {
        if(!ServiceFloatingStore.isServiceFloating()) {
            visibility = GONE
            return
        }

        // collapsing is cleared inside the layoutSubBanner callback, or at once when there is no
        // eligible info, so repeated calls before the width is measured are ignored.
        if (collapsing) return
        collapsing = true
        // Drops a pending delayed refresh so it cannot later run updateContent and re-expand over
        // the collapsed state.
        removeCallbacks(collapseRunnable)
        // Cancelling lets MainViewFadeOutListener zero the main alphas; ending the exit set jumps
        // it to its final state, and MainViewHideListener hides the main views and the dim.
        enterAnimator?.cancel()
        exitAnimator?.end()

        val b = binding
        // Read once; this read also updates noServiceShown.
        val info = serviceFloatingInfo
        // With no eligible banner the guard is released right away so the next call is not
        // ignored, and the view's visibility is left as it was.
        if (info == null) collapsing = false

        if (info != null) {
            visibility = VISIBLE
            // 1. 메인 영역 숨김
            b.tvTitle.alpha = 0f
            b.tvAdvert.alpha = 0f
            b.ivArrow.alpha = 0f

            // 2. 서브 영역 보임
            b.sdvSubIcon.alpha = 1f
            b.tvSubTitle.alpha = 1f
            b.tvSubAdvert.alpha = 1f
            b.ivSubArrow.alpha = 1f
            b.flClose.alpha = 1f
            // The banner image is hidden outright rather than faded, since no exit animation runs
            // here.
            b.sdImg.visibility = GONE

            floatingDimListener?.setFloatingDimVisible(false)
            // hasSubIcon follows the same rule as checkAndPrefetch: a non-empty banrImgNm2.
            layoutSubBanner(info, !info.banrImgNm2.isNullOrEmpty()) { calculatedWidth ->
                b.clContainer.run {
                    // Example: measured sub width 150 px, icon hidden with a 42 px gone margin,
                    // paddings 16 + 16 gives a container width of 150 + 42 + 32 = 224 px.
                    val paddingX =
                        calculatedWidth + getSubTitleGoneMarginStart() + b.clContainer.paddingStart + b.clContainer.paddingEnd
                    layoutParams = layoutParams.apply { width = paddingX }
                }
                collapsing = false
                // Restores the view's opacity, which updateContent sets to 0 while it measures.
                alpha = 1f

            }

        }
    }


    /**
     * Starts the main-to-sub crossfade for the current banner and does nothing when
     * serviceFloatingInfo is null. Sub views start at alpha 0 so they can fade in. The title
     * background's current width is the start width of the shrink. The 200 ms default applies to
     * loop-driven calls; SubViewResetListener passes 2100.
     */
    fun animateIn(startDelay: Long = 200L, hasSubIcon: Boolean) {
        with(binding) {
            serviceFloatingInfo?.also { info ->
                sdvSubIcon.alpha = 0f
                tvSubTitle.alpha = 0f
                tvSubAdvert.alpha = 0f
                ivSubArrow.alpha = 0f
                flClose.alpha = 0f

                val originTextWidth = flTitleBg.width
                layoutSubBanner(info, hasSubIcon, ExpandAnimationAction(originTextWidth, this@AppBarViewServiceEvent, this,  startDelay))
            }
        }
    }

    /**
     * A main-thread scope for width measurement and image-listener callbacks. CoroutineScope adds
     * a Job because none is given, which waitForChildJobs relies on when it reads the scope's
     * children.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Identity of this exact instance, not of any overridden hashCode.
     */
    override fun getHashCode(): Int = System.identityHashCode(this)
    override fun getObject(): Any = this

    // 서브 배너 이미지를 미리 받아 둔 뒤 메인 스레드에서 배너 내용을 갱신
    val collapseRunnable = Runnable {
        // Blocks the posting thread until checkAndPrefetch reports, so updateContent starts only
        // once the sub icon is cached or known to be absent. The Boolean result is discarded,
        // resume happens only while the continuation is active, and a null info skips the wait.
        runBlocking(Dispatchers.Default) {
            serviceFloatingInfo?.let { info ->
                suspendCancellableCoroutine<Boolean> { continuation ->
                    checkAndPrefetch(info) { if (continuation.isActive) continuation.resume(it) }
                }
            }
        }
        // updateContent reads serviceFloatingInfo again, so content reflects the state at this
        // moment, not the state at posting time.
        scope.launch {
            updateContent()
        }
    }

    fun updateBanner() {
        // 이미 같은 광고가 표시 중이고, 애니메이션이 실행 중이면 건너뜀
        val info = serviceFloatingInfo
        // The R.id.data tag holds the info last shown by updateContent. When the same banner (by
        // equals) is already animating, a new trigger must not restart it.
        if (info != null && info == (getTag(R.id.data) as? ServiceFloatingInfo)) {
            if (enterAnimator?.isRunning == true) return
            if (exitAnimator?.isRunning == true) return
        }

        // AbstractGlobalFragment이고 탭 상태일 때만 스크롤 체크
        val baseFragment = FragmentUtils.findFragment(this)
        // canScrollVertically(-1) is true when the current tab's list is no longer at its top. In
        // that case the bar goes straight to the collapsed sub row.
        if (baseFragment != null && baseFragment is TabFragmentHost) {
            val globalFragment = (baseFragment as TabFragmentHost).getCurrentFragment() as? AbstractGlobalFragment
            if (globalFragment != null && globalFragment.recyclerView != null && globalFragment.recyclerView!!.canScrollVertically(-1)) {
                forceCollapse()
                return
            }
        }

        // 그 외에는 뷰를 초기화한 뒤 지연 갱신
        resetViews()
        // Removing and re-posting debounces triggers: several calls within 400 ms lead to one
        // collapseRunnable run, timed from the last call.
        removeCallbacks(collapseRunnable)
        postDelayed(collapseRunnable, 400)
    }



    /**
     * Opens the main row. The container width animates from 50 dp to maxWidth over 500 ms while
     * the title, badge and arrow fade in. isAnim true means an animated banner image has started;
     * false means a static image, which also fades sdImg in. When isAnim is false,
     * SubViewResetListener then schedules the crossfade; for animated images the loop callbacks do
     * it instead.
     */
    fun expand(maxWidth: Int, isAnim: Boolean = false, hasSubIcon: Boolean) {
        with(binding) {
            alpha = 1f
            tvTitle.alpha = 0f
            tvAdvert.alpha = 0f
            ivArrow.alpha = 0f

            val animator =
                ValueAnimator.ofInt(DisplayUtils.dpToPx(context, 50), maxWidth)
            animator.apply {
                duration = 500L
                addUpdateListener {
                    clContainer.run {
                        val paddingX =
                            it.animatedValue as Int + clContainer.paddingStart + clContainer.paddingEnd
                        layoutParams = layoutParams.apply { width = paddingX }
                    }
                }
            }

            // 텍스트 페이드인
            val tvAlpha = ObjectAnimator.ofFloat(tvTitle, View.ALPHA, 0f, 1f)
            val tvAdvertAlpha = ObjectAnimator.ofFloat(tvAdvert, View.ALPHA, 0f, 1f)
            val ivArrowAlpha = ObjectAnimator.ofFloat(ivArrow, View.ALPHA, 0f, 1f)

            val animatorSet = AnimatorSet()
            // Receives isAnim and hasSubIcon. On end it zeros the sub alphas and, only for static
            // images, queues animateIn.
            animatorSet.addListener(SubViewResetListener(this, isAnim, this@AppBarViewServiceEvent, hasSubIcon))
            animatorSet.addListener(MainViewFadeOutListener(this))

            enterAnimator = animatorSet

            // It may be null; listOfNotNull drops it so the set still plays.
            val dimAnimator = floatingDimListener?.getFloatingDimAnimator()

            if(isAnim) {
                animatorSet.playTogether(
                    listOfNotNull<Animator>(dimAnimator, animator, tvAlpha, tvAdvertAlpha, ivArrowAlpha)
                )
            }else {
                val imgAlpha =
                    ObjectAnimator.ofFloat(sdImg, View.ALPHA, 0f, 1f)
                animatorSet.playTogether(
                    listOfNotNull<Animator>(dimAnimator, animator, tvAlpha, tvAdvertAlpha, ivArrowAlpha, imgAlpha)
                )
            }
            // Stored in enterAnimator before starting, so updateBanner and updateContent can see
            // it running.
            enterAnimator?.start()

        }
    }

    /**
     * Property initializers above, including scope and collapseRunnable, run before this block
     * because Kotlin initializes in textual order; binding is ready once construction ends.
     */
    init {
        initViews()
    }

    /**
     * The image width is the given width plus the container's start margin. The loop controller
     * then chooses the open path. A static image (no Animatable) opens through expand with isAnim
     * false. An animated image opens in onStart with isAnim true and crossfades after repeats or
     * on stop. Both paths expand only while sdImg is still visible.
     */
    fun loadBannerImage(
        info: ServiceFloatingInfo,
        width: Int,
        hasSubIcon: Boolean
    ) {
        with(binding) {
            sdImg.visibility = VISIBLE
            sdImg.alpha = 1f
            sdImg.run {
                val paddingX = width + ((clContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } ?: 0)
                layoutParams = layoutParams.apply { this.width = paddingX }
            }

            ImageLoadHelper.loadImage(
                CallbackKey(AppBarViewServiceEvent::class.java, "setBigEvent"),
                0,
                sdImg,
                info.banrImgNm ?: "",
                null,
                AnimationLoopController(object : AnimationLoopController.Listener {
                    // Shared by onRepeat and onStop, so this listener calls animateIn at most
                    // once.
                    var isCollapsing = false
                    // Example trace of onRepeat: calls 1 to 3 raise the count to 4. Call 4 sees 4
                    // > 3, resets it to 1, calls animateIn, and the count becomes 2.
                    var loopCnt = 1
                    override fun onAnimationFrame(drawable: FrameAnimatedDrawable?, frameNumber: Int) {}

                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: LoadedImageInfo?,
                        animatable: Animatable?
                    ) {
                        imageInfo?.also {
                            // Keeps the drawee's aspect ratio equal to the loaded image's width
                            // over height.
                            sdImg.setAspectRatio(it.width.toFloat() / it.height.toFloat())
                        }

                        val isImageFrame = animatable == null
                        if(isImageFrame) {
                            if (sdImg.visibility == VISIBLE) {
                                expand(width, false, hasSubIcon)           // 고정 확장
                            }
                        }
                    }

                    override fun onRepeat() {
                        if (loopCnt > 3) {
                            loopCnt = 1
                            if (!isCollapsing) {
                                isCollapsing = true
                                animateIn(hasSubIcon = hasSubIcon)
                            }
                        }
                        loopCnt++
                    }

                    override fun onStart() {
                        if (sdImg.visibility == VISIBLE) {
                            expand(width, true, hasSubIcon)
                        }
                    }

                    // The count reaches 3 after two repeat callbacks. Stopping earlier does not
                    // collapse.
                    override fun onStop() {
                        if (loopCnt >= 3) {
                            if (!isCollapsing) {
                                isCollapsing = true
                                animateIn(hasSubIcon = hasSubIcon)
                            }
                        }
                    }
                }, 3)
            )
        }
    }

    fun initViews() {
        // Attaches the inflated layout to this RelativeLayout.
        binding = AppBarViewBinding.inflate(LayoutInflater.from(context), this)

        // Routes image taps through the title background so both share one click handler, guard
        // and log.
        binding.sdImg.setOnClickListener { // 이미지 클릭 시 flTitleBg 클릭 이벤트
            binding.flTitleBg.performClick()
        }

        binding.flTitleBg.background = TitleBackgroundDrawable()
        FragmentUtils.setRoundCorners(
            binding.flTitleBg,
            DisplayUtils.dpToPx(binding.flTitleBg.context, 18f)
        )
        binding.flTitleBg.setOnClickListener {
            // Fast repeated taps are ignored, and a tap does nothing without a current banner or
            // with an empty link.
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            val info = serviceFloatingInfo ?: return@setOnClickListener
            val linkUrl = info.linkUrl?.takeIf { it.isNotEmpty() } ?: run {
                return@setOnClickListener
            }

            // The click log carries the banner id and is sent before the link opens.
            ReactingTracker.sendReacting(
                "t00001", logData,
                ReactingClickData(ReactingClickData.Tarea(ReactingLogData.TareaDtlInfo("banr", info.banrId))),
                arrayOf()
            )


            UrlOpener.openUrl(linkUrl, mutableMapOf("mallSiteNo" to "6001"))
        }
        binding.flClose.setOnClickListener {
            ReactingTracker.sendReacting(
                "t00060", logData,
                ReactingClickData(ReactingClickData.Tarea(ReactingLogData.TareaDtlInfo("text").setUnitText(
                    ReactingParam("tarea_addt_val", "닫기"),
                ))),
                arrayOf()
            )
            // Turning the store flag off makes later updateContent and forceCollapse calls keep
            // the view GONE.
            ServiceFloatingStore.setServiceFloating(false)
            visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        // observeForever delivers the current value at once if one is set, so attaching triggers
        // updateBanner. The paired removal in onDetachedFromWindow stops updates while detached.
        AppEventBus.get().register(this)
        FloatingRepository.serviceFloatingLiveData.observeForever(serviceFloatingObserver)
        super.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDetachedFromWindow() {
        AppEventBus.get().unRegister(this)
        FloatingRepository.serviceFloatingLiveData.removeObserver(serviceFloatingObserver)
        super.onDetachedFromWindow()
    }

    /**
     * This and the next two bus tags all refresh through updateBanner, with its same-banner skip
     * and 400 ms debounce.
     */
    @EventTag(eventTag = "DENSITY_CHANGE")
    fun onRefreshDeviceSizeChanged() {
        updateBanner()
    }

    @EventTag(eventTag = "CHECK_GNB_LIVE")
    fun refreshAnim() {
        updateBanner()
    }

    @EventTag(eventTag = "UPDATE_FLOATING_BTN")
    fun restartAnim() {
        updateBanner()
    }

    fun setFloatingDimEventListener(floatingDimEventListener: FloatingDimController) {
        this.floatingDimListener = floatingDimEventListener
    }

    /**
     * Chooses the prefetch by cache state. An image missing from the bitmap memory cache is
     * fetched into it. One in memory but not on disk is fetched to disk. One in both reports true
     * at once, synchronously. Otherwise ImageLoadListener reports true on success and false on
     * failure or cancellation.
     */
    fun prefetchImage(context: Context, imageUrl: String, callback: (Boolean) -> Unit) {
        val imagePipeline = ImagePipelineProvider.getImagePipeline()
        val uri = Uri.parse(imageUrl)
        val request = ImageFetchRequestBuilder.newBuilderWithSource(uri).build()

        val listener = ImageLoadListener(callback)

        if (!imagePipeline.isInBitmapMemoryCache(request)) {
            imagePipeline.prefetchToBitmapCache(request, context, listener)
        } else if (!imagePipeline.isInDiskCacheSync(request)) {
            imagePipeline.prefetchToDiskCache(request, context, listener)
        } else {
            callback(true)
        }
    }

    /**
     * With no sub image the callback receives false synchronously, so the suspension in
     * collapseRunnable resumes without waiting.
     */
    fun checkAndPrefetch(info: ServiceFloatingInfo, callback: (Boolean) -> Unit) {
        if (!info.banrImgNm2.isNullOrEmpty()) {
            prefetchImage(context, info.banrImgNm2!!, BooleanCallbackAdapter(callback))
        } else {
            callback(false) // 이미지가 없으면 바로 콜백 실행
        }
    }

    /**
     * Returns the bar to its hidden start state. Image controllers are cleared, the container is
     * set to 50 dp plus paddings (the same start width expand animates from), every content view
     * and the bar are hidden.
     */
    fun resetViews() {
        if (!::binding.isInitialized) return
        with(binding) {
            sdImg.controller = null
            sdvSubIcon.controller = null
            clContainer.run {
                val paddingX = DisplayUtils.dpToPx(binding.clContainer.context, 50f).roundToInt() + // minViewWidth
                        clContainer.paddingStart + clContainer.paddingEnd
                layoutParams = layoutParams.apply { width = paddingX }
            }

            // 한 번에 모든 뷰의 visibility 설정
            listOf(sdImg, tvTitle, tvAdvert, ivArrow, sdvSubIcon, tvSubTitle, tvSubAdvert, ivSubArrow, flClose)
                .forEach { it.visibility = GONE }

            // The dim is hidden only when the most recent serviceFloatingInfo read found a
            // candidate; updateBanner makes that read just before calling this.
            if(!noServiceShown) floatingDimListener?.setFloatingDimVisible(false)
            visibility = GONE
        }
    }

    fun updateContent() {
        // Checked before anything else, so a banner closed through flClose stays hidden even if
        // repository data arrives.
        if(!ServiceFloatingStore.isServiceFloating()) {
            visibility = GONE
            return
        }
        val info = serviceFloatingInfo
        
        // 같은 광고가 이미 표시 중이고 애니메이션이 실행 중이면 건너뜀
        if (info != null && info == (getTag(R.id.data) as? ServiceFloatingInfo)) {
            if (enterAnimator?.isRunning == true) return
            if (exitAnimator?.isRunning == true) return
        }

        with(binding) {
            flTitleBg.contentDescription = info?.banrRplcText ?: ""
            flClose.contentDescription = "${info?.banrRplcText ?: ""}닫기"

            // Both previous animations are stopped and their listeners removed before new content
            // is set.
            enterAnimator?.cancel()
            enterAnimator?.removeAllListeners()
            enterAnimator = null

            exitAnimator?.cancel()
            exitAnimator?.removeAllListeners()
            exitAnimator = null

            info?.also {
                visibility = VISIBLE
            // The detail object is shared, so its unit id always belongs to the banner shown most
            // recently.
            bannerLogData.unit_id = it.banrId
                // Later same-banner checks compare against this tag.
                setTag(R.id.data, it)
                // 배너 impression 로깅 (한 번만)
                if (!impressedBannerIds.contains(it.banrId)) {
                // First time this id is seen here: it is recorded and one impression is queued,
                // with the banner detail set on the deepCopy result of the current log.
                impressedBannerIds.add(it.banrId.orEmpty())
                    ReactingTracker.enqueueImpression(
                        FragmentUtils.findFragment(
                            this@AppBarViewServiceEvent
                        ), logData?.deepCopy()?.apply { setTarea_dtl_info(bannerLogData) }
                    )
                }
                // The whole bar stays transparent while text is set and the width is measured;
                // expand and the forceCollapse callback set it back to 1.
                alpha = 0f
                sdImg.contentDescription = it.banrRplcText
                tvTitle.setTextWithVisibility(StringUtils.wordBreak(it.mainTitle))
                // The advert badge shows only when advertYn passes isTrueY; a null advertYn hides
                // it.
                tvAdvert.visibility = if ((it.advertYn?.let { it1 ->
                        StringUtils.isTrueY(
                            it1
                        )
                    }) == true
                ) VISIBLE else GONE
                ivArrow.run {
                    visibility = VISIBLE
                }

                // Measures title, badge and arrow together with the container's horizontal padding
                // and hands the result to ServiceFloatingLayoutLambda.
                FloatingLayoutCalculator.doFloatingCalculateWidth(
                    scope,
                    root,
                    clContainer.paddingStart + clContainer.paddingEnd,
                    arrayOf<View>(tvTitle, tvAdvert, ivArrow),
                    ServiceFloatingLayoutLambda(it, this@AppBarViewServiceEvent, it)
                )
            } ?: run {
                // Without an eligible banner the bar is hidden; the animations were already
                // released above.
                visibility = GONE
            }
        }
    }

    /**
     * Fills the sub row, then measures it. SubAreaLoader decides whether the icon is loaded and
     * finally calls callback with the width to apply, either from forceCollapse's resize or from
     * ExpandAnimationAction.
     */
    fun layoutSubBanner(
        info: ServiceFloatingInfo,
        hasSubIcon: Boolean,
        callback: (Int) -> Unit
    ) {
        with(binding) {
            tvSubTitle.setTextWithVisibility(StringUtils.wordBreak(info.subTitle))
            tvSubAdvert.visibility = if ((info.advertYn?.let { it1 ->
                    StringUtils.isTrueY(
                        it1
                    )
                }) == true
            ) VISIBLE else GONE
            ivSubArrow.visibility = View.VISIBLE
            flClose.visibility = View.VISIBLE

            FloatingLayoutCalculator.doFloatingCalculateWidth(
                scope,
                root,
                clContainer.paddingStart + clContainer.paddingEnd,
                arrayOf<View>(tvSubTitle, tvSubAdvert, ivSubArrow),
                SubAreaLoader(info, callback, hasSubIcon)
            )
        }
    }

    /**
     * Decides after loading whether the sub icon fits. location is the measured end of the sub row
     * without the icon; onDone always receives a width, whether the icon shows or not.
     */
    inner class SubAreaImageListener(
        val onDone: (Int) -> Unit,
        private val location: Int
    ) :
        BaseImageListener<ImageInfo>() {
        /**
         * Only the first final-image callback is handled; any later ones are ignored.
         */
        var controlFlag = true

        /**
         * On failure the icon is hidden and the width without it is reported unchanged.
         */
        override fun onFailure(id: String?, throwable: Throwable?) {
            scope.launch {
                binding.sdvSubIcon.isVisible = false
                onDone(location)
            }
        }

        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            if (controlFlag) {
                controlFlag = false
                scope.launch {
                    if (imageInfo != null && binding.sdvSubIcon.isVisible) {
                        // Icon height is the title background height minus the icon's top and
                        // bottom margins, and the width scales by the image aspect. Example: 108
                        // px background, margins 12 + 12, 200×100 image gives 84 px tall and 168
                        // px wide.
                        val imageWidth =
                            (binding.flTitleBg.height - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) * (imageInfo.width.toFloat() / imageInfo.height)
                        // Adds the icon's start and end margins. With margins 6 + 0 the example
                        // needs 174 px.
                        val neededWidth =
                            imageWidth.roundToInt() + ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                MarginLayoutParamsCompat.getMarginStart(this)
                            } ?: 0) + ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                MarginLayoutParamsCompat.getMarginEnd(this)
                            } ?: 0)
                        // The space inside the root after its start and end margins.
                        val availableWidth = (binding.root.width -
                                ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                    MarginLayoutParamsCompat.getMarginStart(this)
                                } ?: 0) -
                                ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                    MarginLayoutParamsCompat.getMarginEnd(this)
                                } ?: 0))

                        // Show the sub icon only when it still fits after the given location
                        if (location + neededWidth <= availableWidth) {
                            // Example: location 300 plus 174 needed is 474, within 600 available,
                            // so the icon switches from width 0 to WRAP_CONTENT and shows.
                            binding.sdvSubIcon.layoutParams =
                                binding.sdvSubIcon.layoutParams.apply {
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            binding.sdvSubIcon.setAspectRatio((imageInfo.width.toFloat() / imageInfo.height))
                            binding.sdvSubIcon.isVisible = true
                        } else {
                            binding.sdvSubIcon.isVisible = false
                        }

                        // Re-measures with the icon included, so the reported width covers the
                        // final visibility chosen above.
                        FloatingWidthCalculator.doFloatingCalculateWidth(
                            scope,
                            binding.root,
                            binding.clContainer.paddingStart + binding.clContainer.paddingEnd,
                            arrayOf(
                                binding.sdvSubIcon,
                                binding.tvSubTitle,
                                binding.tvSubAdvert,
                                binding.ivSubArrow
                            )
                        ) { finishLocation ->
                            onDone(finishLocation)
                        }
                    } else {
                        // No image info, or the icon was hidden meanwhile: the width without the
                        // icon is reported.
                        binding.sdvSubIcon.isVisible = false
                        onDone(location)
                    }
                }
            }
        }
    }

    inner class SubAreaLoader(
        private val floatingInfo: ServiceFloatingInfo,
        private val onDone: (Int) -> Unit,
        private val showSubIcon: Boolean
    ) : (Int, Int, Boolean) -> Unit {
        /**
         * The icon loads only when the measurement allows it (showAreaLoad) and the banner has a
         * sub image (showSubIcon). Otherwise the icon is hidden and initialLocation is reported as
         * it is.
         */
        override fun invoke(initialLocation: Int, textWidth: Int, showAreaLoad: Boolean) {
            if (showAreaLoad && showSubIcon) {
                // A previously hidden icon becomes visible at width 0, so it takes no space until
                // SubAreaImageListener confirms it fits.
                if (!binding.sdvSubIcon.isVisible) {
                    binding.sdvSubIcon.layoutParams = binding.sdvSubIcon.layoutParams.apply {
                        width = 0
                    }
                }
                binding.sdvSubIcon.isVisible = true
                ImageLoader.loadImage(
                    ImageLoadTag(this@AppBarViewServiceEvent.javaClass, "setSubArea"),
                    0,
                    binding.sdvSubIcon,
                    floatingInfo.banrImgNm2 ?: "",
                    null,
                    SubAreaImageListener(onDone, initialLocation)
                )
            } else {
                binding.sdvSubIcon.isVisible = false
                onDone(initialLocation)
            }
        }
    }

    /**
     * Forwards the Boolean unchanged.
     */
    class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(loaded: Boolean) {
            callback(loaded)
        }
    }

    /**
     * toggleVisibility receives expand's isAnim and fadeEffect receives hasSubIcon.
     */
    internal class SubViewResetListener(
        private val binding: AppBarViewBinding,
        private val toggleVisibility: Boolean,
        private val event: AppBarViewServiceEvent,
        private val fadeEffect: Boolean
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        /**
         * Sub views go back to alpha 0 so the next crossfade starts from transparent.
         */
        override fun onAnimationEnd(animator: Animator) {
            binding.sdvSubIcon.setAlpha(0.0f)
            binding.tvSubTitle.setAlpha(0.0f)
            binding.tvSubAdvert.setAlpha(0.0f)
            binding.ivSubArrow.setAlpha(0.0f)
            binding.flClose.setAlpha(0.0f)
            if (!toggleVisibility) {
                // Starts the next cycle after a pause
                event.animateIn(2100L, fadeEffect)
            }
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Only cancel is handled: an interrupted fade-in leaves the main row fully transparent, not
     * half shown.
     */
    internal class MainViewFadeOutListener(private val binding: AppBarViewBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
            binding.tvTitle.setAlpha(0.0f)
            binding.tvAdvert.setAlpha(0.0f)
            binding.ivArrow.setAlpha(0.0f)
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Runs as the layoutSubBanner callback once the sub width is known. After startDelay it
     * animates the container from startWidth to the sub width plus the gone margin, fades the main
     * row and banner image out and fades the sub row in, all together.
     */
    class ExpandAnimationAction(
        private val startWidth: Int,
        private val event: AppBarViewServiceEvent,
        private val binding: AppBarViewBinding,
        private val startDelay: Long
    ) : (Int) -> Unit {

        // Widens the container to the animated content width plus its horizontal padding
        private fun updateContainerWidth(event: AppBarViewServiceEvent, valueAnim: ValueAnimator) {
            event.binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = (valueAnim.animatedValue as Int) + event.binding.clContainer.paddingStart +
                    event.binding.clContainer.paddingEnd
            }
        }

        override operator fun invoke(subWidth: Int) {
            // Example: start 400, sub width 150, gone margin 42 animates 400 → 192;
            // updateContainerWidth adds the paddings to each frame.
            val valueAnim = ValueAnimator.ofInt(startWidth, subWidth + event.getSubTitleGoneMarginStart())
            valueAnim.addUpdateListener { animation ->
                updateContainerWidth(event, animation)
            }
            val objectAnimatorImgOut = ObjectAnimator.ofFloat(
                binding.sdImg, View.ALPHA, 1.0f,
                0.0f
            )
            val objectAnimatorTvTitleOut =
                ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 1.0f, 0.0f)
            val objectAnimatoTvAdvertOut =
                ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 1.0f, 0.0f)
            val objectAnimatoArrowOut =
                ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 1.0f, 0.0f)
            val objectAnimatoSubImgIn =
                ObjectAnimator.ofFloat(binding.sdvSubIcon, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatoSubTitleIn =
                ObjectAnimator.ofFloat(binding.tvSubTitle, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatoSubTvSubAdvertIn =
                ObjectAnimator.ofFloat(binding.tvSubAdvert, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatorSubArrowIn =
                ObjectAnimator.ofFloat(binding.ivSubArrow, View.ALPHA, 0.0f, 1.0f)
            val objectAnimatorCloseIn =
                ObjectAnimator.ofFloat(binding.flClose, View.ALPHA, 0.0f, 1.0f)
            // The 200 ms duration set on the AnimatorSet applies to every child. The set is stored
            // on the view before it starts so forceCollapse and updateContent can end or cancel
            // it.
            event.exitAnimator = AnimatorSet().apply {
                duration = 200L
                addListener(SubViewFadeListener(event))
                addListener(MainViewHideListener(event))
            }
            val animatorSet: AnimatorSet? = event.exitAnimator
            if (animatorSet != null) {
                animatorSet.setStartDelay(startDelay)
            }
            val animSet: AnimatorSet? = event.exitAnimator
            if (animSet != null) {
                animSet.playTogether(
                    objectAnimatoSubImgIn,
                    objectAnimatorTvTitleOut,
                    objectAnimatoTvAdvertOut,
                    objectAnimatoArrowOut,
                    objectAnimatoSubTitleIn,
                    objectAnimatoSubTvSubAdvertIn,
                    objectAnimatorSubArrowIn,
                    objectAnimatorCloseIn,
                    valueAnim,
                    objectAnimatorImgOut
                )
            }
            val showAnimSet: AnimatorSet? = event.exitAnimator
            if (showAnimSet != null) {
                showAnimSet.start()
            }
        }

        /**
         * Only cancel is handled: sub views return to alpha 0 and the dim is hidden.
         */
        class SubViewFadeListener(private val event: AppBarViewServiceEvent) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
                event.binding.sdvSubIcon.alpha = 0.0f
                event.binding.tvSubTitle.alpha = 0.0f
                event.binding.tvSubAdvert.alpha = 0.0f
                event.binding.ivSubArrow.alpha = 0.0f
                event.binding.flClose.alpha = 0.0f
                val dimListener = event.floatingDimListener
                if (dimListener != null) {
                    dimListener.setFloatingDimVisible(false)
                }
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        }

        class MainViewHideListener(private val event: AppBarViewServiceEvent) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            /**
             * Runs on normal end and also when forceCollapse calls end(). Main views become GONE
             * so they take no space in the collapsed row, and the dim is hidden.
             */
            override fun onAnimationEnd(animator: Animator) {
                event.binding.sdImg.visibility = View.GONE
                event.binding.tvTitle.visibility = View.GONE
                event.binding.tvAdvert.visibility = View.GONE
                event.binding.ivArrow.visibility = View.GONE
                val dimListener = event.floatingDimListener
                if (dimListener != null) {
                    dimListener.setFloatingDimVisible(false)
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        }
    }

    /**
     * Success reports true; failure and cancellation report false.
     */
    internal class ImageLoadListener(private val imageReadHandler: (Boolean) -> Unit) : ae0() {
        override fun onRequestSuccess(request: cv4, requestId: String, isPrefetch: Boolean) {
            imageReadHandler.invoke(true)
        }

        override fun onRequestFailure(request: cv4, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
            imageReadHandler.invoke(false)
        }

        override fun onRequestCancellation(requestId: String) {
            imageReadHandler.invoke(false)
        }
    }

    // Cancels every child job of the scope; a child that is the checking coroutine itself is joined instead
    private fun waitForChildJobs() {
        // The scope's Job, which CoroutineScope created, is the parent whose children are walked.
        val jobs = scope.coroutineContext.job.children
        for (job in jobs) {
            // Each wait runs in its own launched coroutine, so this function returns without
            // waiting. UNDISPATCHED starts each one right away on the current thread until its
            // first suspension.
            scope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                if (job != coroutineContext.job) {
                    job.cancelAndJoin()
                } else {
                    job.join()
                }
            }
        }
    }

    /**
     * The first launch is undispatched, so waitForChildJobs walks the scope's children before the
     * startEvent coroutine is created; startEvent is then launched on the main dispatcher.
     */
    fun doRunnable(): Runnable = Runnable {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            waitForChildJobs()
        }
        scope.launch {
            startEvent()
        }
    }

}
