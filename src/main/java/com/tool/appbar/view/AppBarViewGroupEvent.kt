/*
 * Shows a floating group-corner banner that first widens into a main area (title, ad label, arrow
 * and an optional main image) and then narrows into a sub area (sub icon, sub title, arrow and
 * close button). Repository LiveData, a readiness LiveData and bus events all lead into
 * updateVisibility, which hides everything and schedules hideAfterJoin. That runnable clears the
 * scope's coroutines and calls refreshBanner, which measures the main texts and, through
 * onFloatingWidthCalculated, prefetches images before showMainArea or loadMainImage run. The
 * change from main to sub area is driven by mainAnimator's end, by loop counting on an animated
 * main image, or by forceCollapse. mainAnimator, subAnimator, forceCollapsing and the R.id.data
 * view tag are shared state that let repeated refreshes skip while a banner for the same data is
 * still animating.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.tool.drawable.dsystem.SsgBrandDrawable
import java.util.HashSet
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AdminHost
import unnamed.AppBarViewGroupEventBinding
import unnamed.AppEventBus
import unnamed.ClickGuard
import unnamed.DisplayUtils
import unnamed.EventTag
import unnamed.FloatingDimController
import unnamed.FragmentStackManager2
import unnamed.ImageLoader
import unnamed.LoopingAnimationListener
import unnamed.TutorialPopupManager as MainChabduManager
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.ScreenLogBuilder as PageLogTracker
import kr.co.minolio.R
import unnamed.ReactingLogger
import unnamed.StringUtils2
import unnamed.TextViewUtils
import unnamed.UrlOpener
import unnamed.ViewExtensions
import unnamed.doFloatingCalculateWidth
import unnamed.getGroupCornrInfo

/**
 * 그룹 코너 배너(플로팅) 뷰.
 */
class AppBarViewGroupEvent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdminHost {

    /** 닫기 여부 */
    companion object{
        /**
         * Held in the companion, so it is shared by every instance. In this file it is only ever
         * set to true, by onCloseClick; after that, refreshBanner and forceCollapse keep every
         * instance GONE.
         */
        var isClosed = false
    }

    /**
     * Inflated with this view as parent, so the banner layout is attached as a child at
     * construction time.
     */
    private val binding = AppBarViewGroupEventBinding.inflate(LayoutInflater.from(context), this)
    private val pageLogTracker: PageLogTracker
    /**
     * Detail info reused by every logData build. refreshBanner writes the current banner id into
     * its unit_id before impressions and clicks are logged.
     */
    private val dataLogInfo: ReactingLogData.DtlInfo =
        ReactingLogData.DtlInfo("banr")

    /**
     * Banner ids whose impression has already been enqueued, so each id is logged at most once per
     * view instance.
     */
    private val curRctngInfo = HashSet<String>()

    /**
     * Set by showMainArea and by showSubArea. updateVisibility and refreshBanner check isRunning
     * on both, so a refresh for the same data does not restart a banner mid-animation.
     */
    private var mainAnimator: AnimatorSet? = null
    private var subAnimator: AnimatorSet? = null
    private var floatingDimListener: FloatingDimController? = null
    /**
     * True while forceCollapse is rebuilding the collapsed layout, and it blocks re-entry. It is
     * cleared by restoreContainerWidth, by hideAfterJoin, by onDetachedFromWindow, or by
     * forceCollapse itself when there is no data or no re-measure is needed.
     */
    private var forceCollapsing: Boolean = false

    /**
     * The delivered list is ignored; updateVisibility reads the repository value again through
     * groupComCornrDataInfo.
     */
    private val dataObserver: Observer<ArrayList<GroupComCornrDataInfoDiData>> =
        Observer { onGroupComCornrListChanged(it) }

    private val isReadyObserver: Observer<Boolean> = Observer { onMainChabduReadyChanged(it) }

    /**
     * Main-dispatcher scope used to return to the UI thread from image callbacks. Only its
     * children are cancelled on detach, so the scope stays usable after the view is attached
     * again.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Resolved once, on first access, from the hosting fragment, or else from the top display
     * mall. groupComCornrDataInfo filters the list by it.
     */
    private val displayMall: DisplayMall by lazy {
        ViewExtensions.findFragment(this)?.displayMall ?: MallManager.getTopDisplayMall()
    }

    init {
        // Built before initViews because logData depends on this tracker's logBuilder.
        pageLogTracker = PageLogTracker(this, "00013_000000793")
        initViews()
    }

    /**
     * 클릭 리스너 및 배경 설정
     */
    private fun initViews() {
        // The layout editor has no app state, so listeners and the mall-dependent background are
        // skipped there.
        if (isInEditMode) return

        // Routes image taps through flTitleBg, so both views share onMainClick and its
        // double-click guard.
        binding.sdImg.setOnClickListener {
            binding.flTitleBg.performClick()
        }

        binding.flTitleBg.run {
            // Chooses the title background from the top display mall once, at construction; it is
            // not chosen again when the data changes.
            background =
                if (MallManager.getTopDisplayMall().isEmartMallOrGrocery) {
                    val color = ContextCompat.getColor(context, R.color.secondary)
                    ColorDrawable(color)
                } else {
                    SsgBrandDrawable()
                }
            ViewExtensions.setRoundCorners(
                this, DisplayUtils.dpToPx(context, 18f).toFloat()
            )
            setOnClickListener(::onMainClick)
        }

        binding.vClose.setOnClickListener(::onCloseClick)

        binding.sdvSubIcon.run {
            ViewExtensions.setRoundCorners(this, 3)
        }
    }

    /**
     * 클릭 이벤트 콜백
     */
    private fun onMainClick(v: View) {
        // A tap that ClickGuard reports as a double click is dropped before any log is sent.
        if (ClickGuard.checkDoubleClick()) return
        ReactingLogger.sendReacting("t00001", logData)

        val groupComCornrDataInfo = groupComCornrDataInfo
        // Opens the link of the banner currently matched by groupComCornrDataInfo, which is null
        // when the list has no match.
        UrlOpener.openUrl(groupComCornrDataInfo?.linkUrl)
    }

    /**
     * 닫기 버튼 클릭 처리
     */
    private fun onCloseClick(view: View) {
        val logData = logData
        ReactingLogger.sendReacting(
            "t00060",
            logData,
            ReactingInfoHolder(
                ReactingInfoHolder.DtlInfoHolder(
                    ReactingLogData.DtlInfo("text").setUnitText(
                        UnitTextInfo("tarea_addt_val", "닫기")
                    )
                )
            )
        )
        // Setting the shared flag before hiding makes later refreshBanner and forceCollapse calls
        // keep the banner hidden as well.
        isClosed = true
        visibility = GONE
    }

    /**
     * 현재 프래그먼트가 최상단이면서 resume 상태인지 확인
     */
    private fun isFragmentResumed(): Boolean {
        // True only when the hosting fragment is found, is the top fragment of its activity in
        // FragmentStackManager2, and its isResumeFragment value is true. With no hosting fragment
        // the result is false.
        return ViewExtensions.findFragment(this)?.run {
            this == FragmentStackManager2.getTopFragment(fragmentActivity)
                    &&
                    isResumeFragment().value == true
        } == true
    }

    private fun onGroupComCornrListChanged(resultData: ArrayList<GroupComCornrDataInfoDiData>) {
        updateVisibility()
    }

    /**
     * A false value is ignored; updateVisibility itself returns early while the ready value is
     * false.
     */
    private fun onMainChabduReadyChanged(ready: Boolean) {
        if (ready) updateVisibility()
    }

    /**
     * Reports through onFinish whether the image is cached. An image missing from the bitmap
     * memory cache is fetched there. One that is in memory but not on disk is fetched to disk.
     * Only when it is in both caches does onFinish run at once with true. Cancellation never calls
     * onFinish, so a cancelled request ends the chain that waits on it. Callers wrap their
     * follow-up view work in scope.launch.
     */
    fun prefetchImage(
        context: Context,
        imgUrl: String?,
        onFinish: ((success: Boolean) -> Unit),
    ) {
        val imagePipeline = Fresco.getImagePipeline()
        val request = ImageRequestBuilder
            .newBuilderWithSource(imgUrl?.run { Uri.parse(this) })
            .build()

        val listener = object : BaseRequestListener() {
            override fun onRequestSuccess(
                request: ImageRequest,
                requestId: String,
                isPrefetch: Boolean,
            ) {
                onFinish.invoke(true)
            }

            override fun onRequestFailure(
                request: ImageRequest,
                requestId: String,
                throwable: Throwable,
                isPrefetch: Boolean,
            ) {
                onFinish.invoke(false)
            }

            override fun onRequestCancellation(requestId: String) {
                //do nothing
            }

        }
        // Memory is checked before disk. For example, an image that is on disk but was evicted
        // from memory takes the first branch and is fetched back into the bitmap cache.
        if (!imagePipeline.isInBitmapMemoryCache(request)) {
            imagePipeline.prefetchToBitmapCache(request, context, listener)
        } else if (!imagePipeline.isInDiskCacheSync(request)) {
            imagePipeline.prefetchToDiskCache(request, context, listener)
        } else {
            onFinish.invoke(true)
        }
    }

    /**
     * Prefetches the sub icon named by banrImgNm2. With a null or empty name, onFinish(false) runs
     * synchronously on the caller's thread, and callers treat false as no sub icon.
     */
    fun prefetchSubImage(
        groupCornrDataInfo: GroupComCornrDataInfoDiData,
        onFinish: (success: Boolean) -> Unit,
    ) {
        // 서브 이미지가 있는 경우 Preload
        if (groupCornrDataInfo.banrImgNm2.isNullOrEmpty()) {
            onFinish.invoke(false)
            return
        } else {
            prefetchImage(
                context,
                groupCornrDataInfo.banrImgNm2
            ) { onFinish.invoke(it) }
        }
    }

    /**
     * 숨김 처리
     */
    private fun hideAllViews() {
        // Clears both image controllers. forceCollapse later reads sdvSubIcon.controller to decide
        // whether to re-measure the sub area.
        binding.sdImg.controller = null
        binding.sdvSubIcon.controller = null
        // Resets the container to the 50dp hidden width plus its horizontal padding, the same 50dp
        // that showMainArea animates from.
        binding.clContainer.run {
            layoutParams = layoutParams.apply {
                width = DisplayUtils.dpToPx(binding.clContainer.context, 50f) +
                        binding.clContainer.paddingStart + binding.clContainer.paddingEnd
            }
        }
        binding.sdImg.visibility = GONE
        binding.tvTitle.visibility = GONE
        binding.tvAdvert.visibility = GONE
        binding.ivArrow.visibility = GONE
        binding.sdvSubIcon.visibility = GONE
        binding.tvSubTitle.visibility = GONE
        binding.tvSubAdvert.visibility = GONE
        binding.ivSubArrow.visibility = GONE
        binding.bcClose.visibility = GONE

        floatingDimListener?.setFloatingDimVisible(false)

        // The whole view stays GONE until refreshBanner sets it VISIBLE again.
        visibility = GONE
    }

    /**
     * Handles the result of the main-text measurement. When isVerticalEdgeLimit is false, the
     * title is narrowed and the banner shows without a main image. When it is true and a main
     * image name exists, both images are prefetched in turn through loadSubIconCallback. Otherwise
     * the text-only path runs.
     */
    private fun onFloatingWidthCalculated(
        mainGroupCornrDataInfo: GroupComCornrDataInfoDiData,
        subGroupCornrDataInfo: GroupComCornrDataInfoDiData,
        calculatedWidth: Int, overflowWidth: Int,
        isVerticalEdgeLimit: Boolean,
    ) {
        if (!isVerticalEdgeLimit) {
            // Shrinks the title to its measured text width minus overflowWidth. For example, text
            // measuring 300px with overflowWidth 40 gets a width of 260. If the paint is null, the
            // width becomes 0.
            binding.tvTitle.layoutParams = binding.tvTitle.layoutParams.apply {
                width = binding.tvTitle.paint?.measureText(binding.tvTitle.text.toString())
                    ?.toInt()?.minus(overflowWidth) ?: 0
            }
            // scope.launch moves the view changes onto the main thread, since the prefetch
            // callback may arrive on the image pipeline's threads.
            prefetchSubImage(subGroupCornrDataInfo) { success ->
                scope.launch {
                    binding.sdImg.visibility = GONE
                    showMainArea(calculatedWidth, hasSubIcon = success)
                }
            }
        } else {
            if (!mainGroupCornrDataInfo.banrImgNm.isNullOrEmpty()) {
                // The main-image result is carried into loadSubIconCallback, which waits for the
                // sub-image prefetch before choosing between loadMainImage and the text-only main
                // area.
                prefetchImage(context, mainGroupCornrDataInfo.banrImgNm) { isMainImagePrepared ->
                    loadSubIconCallback(
                        subGroupCornrDataInfo,
                        calculatedWidth,
                        isMainImagePrepared
                    )
                }
            } else {
                // With no main image name, the banner takes the text-only path, but here the title
                // keeps its width.
                prefetchSubImage(subGroupCornrDataInfo) { success ->
                    scope.launch {
                        binding.sdImg.visibility = GONE
                        showMainArea(
                            calculatedWidth, hasSubIcon = success
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the second prefetch after the first. isMainImagePrepared comes from the main-image
     * prefetch and isSubImagePrepared from this one, and together they decide what is shown.
     */
    private fun loadSubIconCallback(
        data: GroupComCornrDataInfoDiData,
        calculatedWidth: Int, isMainImagePrepared: Boolean,
    ) {
        prefetchSubImage(data) { isSubImagePrepared ->
            scope.launch {
                // Only a successfully prefetched main image is loaded into sdImg; otherwise sdImg
                // is hidden and the text-only main area is shown at the same width.
                if (isMainImagePrepared) {
                    loadMainImage(
                        data,
                        calculatedWidth,
                        isSubImagePrepared
                    )
                } else {
                    binding.sdImg.visibility = GONE
                    showMainArea(calculatedWidth, hasSubIcon = isSubImagePrepared)
                }
            }
        }
    }

    /**
     * Called on each frame of showMainArea's width animation. The animated value excludes padding,
     * so paddingStart and paddingEnd are added back; for example, a value of 200 with 12px padding
     * on each side gives 224.
     */
    private fun updateContainerWidthMain(animator: ValueAnimator) {
        binding.clContainer.run {
            layoutParams = layoutParams.apply {
                width = (binding.clContainer.paddingStart +
                        binding.clContainer.paddingEnd) +
                        (animator.animatedValue as Int)
            }
        }
    }

    /**
     * Applies the same width rule as updateContainerWidthMain, driven by showSubArea's width
     * animator.
     */
    private fun updateContainerWidthSub(animator: ValueAnimator) {
        binding.clContainer.run {
            layoutParams = layoutParams.apply {
                width = (binding.clContainer.paddingStart +
                        binding.clContainer.paddingEnd) +
                        (animator.animatedValue as Int)
            }
        }
    }

    /**
     * Sets the final width after forceCollapse re-measures: padding plus calculatedWidth plus
     * subTitleGoneMarginStart, which matches the end value of showSubArea's animation. It then
     * clears forceCollapsing and makes the view opaque again.
     */
    private fun restoreContainerWidth(calculatedWidth: Int) {
        val subTitleWidth = subTitleGoneMarginStart
        binding.clContainer.run {
            layoutParams = layoutParams.apply {
                width = (binding.clContainer.paddingStart +
                        binding.clContainer.paddingEnd) +
                        calculatedWidth + subTitleWidth
            }
        }

        forceCollapsing = false
        alpha = 1f
    }

    /**
     * Loads the main image into sdImg and lets its callbacks start the main area. A still image
     * (no animatable) shows the main area without animation, which later collapses on a timer. An
     * animated image starts the main area when its animation starts, and the collapse comes from
     * counting loops or from the animation stopping.
     */
    fun loadMainImage(
        groupCornrDataInfo: GroupComCornrDataInfoDiData,
        maxWidth: Int, hasSubIcon: Boolean,
    ) {
        binding.sdImg.run {
            this.visibility = VISIBLE
            alpha = 1f
            // Adds the container's start margin to maxWidth; when the container params are not
            // MarginLayoutParams, nothing is added.
            layoutParams = layoutParams.apply {
                width =
                    maxWidth + ((binding.clContainer.layoutParams as? MarginLayoutParams)?.marginStart
                        ?: 0)
            }
            ImageLoader.loadImage(null, 0, this,
                groupCornrDataInfo.banrImgNm ?: "",
                null,
                LoopingAnimationListener(
                    object : LoopingAnimationListener.AnimationCallback {
                        // The counter and isCollapsing live in this callback object, so each
                        // loadMainImage call starts counting from scratch.
                        var loopCnt = 1
                        var isCollapsing: Boolean = false

                        override fun onFinalImageSet(
                            id: String?, imageInfo: ImageInfo?, animatable: Animatable?,
                        ) {
                            imageInfo?.let {
                                // Sets the aspect ratio from the decoded size so the image height
                                // follows its width.
                                binding.sdImg.setAspectRatio(it.width.toFloat() / it.height)
                            }
                            // Skipped while sdImg is hidden, for example after forceCollapse set
                            // it GONE before the image arrived.
                            if (animatable == null &&
                                binding.sdImg.visibility == VISIBLE
                            ) showMainArea(
                                maxWidth,
                                isAnim = false, hasSubIcon
                            )
                        }

                        /**
                         * 루프 횟수를 직접 세어 3회를 넘으면 서브 영역으로 접는다.
                         */
                        override fun onRepeat() {
                            // Trace starting from loopCnt 1: the first three repeats raise it to
                            // 2, 3 and 4. On the fourth repeat it is above 3, so it resets to 1,
                            // collapses once, and then becomes 2.
                            if (loopCnt > 3) {
                                loopCnt = 1
                                // isCollapsing limits showSubArea to one call per load, even
                                // though the counter keeps cycling.
                                if (!isCollapsing) {
                                    isCollapsing = true
                                    showSubArea(hasSubIcon = hasSubIcon)
                                }
                            }
                            loopCnt++
                        }

                        override fun onStart() {
                            if (binding.sdImg.visibility == VISIBLE)
                                // With isAnim = true, mainAnimator's end does not schedule
                                // showSubArea; the image callbacks take over the collapse.
                                showMainArea(maxWidth, isAnim = true, hasSubIcon)
                        }

                        override fun onStop() {
                            // If the animation stops after at least two repeats (loopCnt 3) and no
                            // collapse has happened yet, the banner collapses now.
                            if (loopCnt >= 3 && !isCollapsing) {
                                isCollapsing = true
                                showSubArea(hasSubIcon = hasSubIcon)
                            }
                        }

                        override fun onAnimationFrame(drawable: AnimatedDrawable2?, frameNumber: Int) {}
                    },
                    3
                )
            )
        }
    }

    /**
     * Builds and starts subAnimator once setSubArea has measured the sub area. The width animates
     * from the title background's current width to the measured width plus
     * subTitleGoneMarginStart, while main views fade out and sub views fade in over 200ms after
     * startDelay. Nothing happens when no banner matches.
     */
    fun showSubArea(startDelay: Long = 200L, hasSubIcon: Boolean) {
        val groupComConrtDataInfo = groupComCornrDataInfo
        groupComConrtDataInfo?.run {
            binding.apply {
                // Sub views start transparent, so nothing flashes while setSubArea measures them.
                sdvSubIcon.alpha = 0f
                tvSubTitle.alpha = 0f
                tvSubAdvert.alpha = 0f
                ivSubArrow.alpha = 0f
                bcClose.alpha = 0f
            }
            // Read before setSubArea's asynchronous measurement, so the animation starts from the
            // width shown at call time.
            val initWidth = binding.flTitleBg.width

            setSubArea(this, hasSubIcon) { calculatedWidth ->
                subAnimator = AnimatorSet().apply {
                    val subTitleWidth = subTitleGoneMarginStart
                    playTogether(
                        ValueAnimator.ofInt(
                            initWidth,
                            calculatedWidth + subTitleWidth
                        ).apply {
                            addUpdateListener { animator1 ->
                                updateContainerWidthSub(animator1 as ValueAnimator)
                            }
                        },
                        ObjectAnimator.ofFloat(
                            binding.sdImg,
                            View.ALPHA,
                            1f,
                            0f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.tvTitle,
                            View.ALPHA,
                            1f,
                            0f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.tvAdvert,
                            View.ALPHA,
                            1f,
                            0f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.ivArrow,
                            View.ALPHA,
                            1f,
                            0f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.sdvSubIcon,
                            View.ALPHA,
                            0f,
                            1f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.tvSubTitle,
                            View.ALPHA,
                            0f,
                            1f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.tvSubAdvert,
                            View.ALPHA,
                            0f,
                            1f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.ivSubArrow,
                            View.ALPHA,
                            0f,
                            1f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.bcClose,
                            View.ALPHA,
                            0f,
                            1f
                        )
                    )
                    duration = 200L
                    // On cancel, the sub views go back to transparent and the dim is hidden.
                    // Animator cancel also triggers onAnimationEnd, so the second listener still
                    // hides the main views.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {}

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
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // When the collapse finishes, the main-area views become GONE so they no
                        // longer take layout width.
                        override fun onAnimationEnd(animation: Animator) {
                            binding.sdImg.visibility = GONE
                            binding.tvTitle.visibility = GONE
                            binding.tvAdvert.visibility = GONE
                            binding.ivArrow.visibility = GONE
                            floatingDimListener?.setFloatingDimVisible(false)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    // showMainArea passes 2100ms here for a still image or a text-only banner; the
                    // image loop callbacks use the 200ms default.
                    this.startDelay = startDelay
                }
                subAnimator?.start()
            }
        }
    }

    /**
     * 노출 조건을 확인한 뒤 뷰를 초기화하고 배너 갱신을 예약
     */
    fun updateVisibility() {
        // When the host is not resumed, a collapsed banner (sub icon visible) is left as is and
        // anything else is hidden.
        if (!isFragmentResumed()) {
            if (!isSubIconVisible()) {
                visibility = GONE
            }
            return
        }

        val groupComCornrDataInfo = groupComCornrDataInfo
        // If this is the same banner as the one last shown and it is still animating, it is left
        // running rather than restarted.
        if (groupComCornrDataInfo?.equals(getTag(R.id.data)) == true) {
            if (mainAnimator?.isRunning == true) return
            if (subAnimator?.isRunning == true) return
        }
        // Only an explicit false stops here; a null ready value lets the refresh continue.
        if (MainChabduManager.isReady().value == false) return

        val fragment = ViewExtensions.findFragment(this)
        // Inside any BaseFragment other than MallMainFragment, the banner is not refreshed.
        if (fragment is BaseFragment && fragment !is MallMainFragment) return

        if (fragment is MallMainFragment) {
            fragment.baseSlidingHelper.recyclerView?.run {
                // No refresh while the main list can still scroll up, that is, while it is not at
                // its top.
                if (canScrollVertically(-1)) return
            }
        }

        // hideAllViews runs at once. Removing the pending runnable before posting debounces bursts
        // of calls, so hideAfterJoin runs 400ms after the last one.
        hideAllViews()
        removeCallbacks(hideAfterJoin)
        postDelayed(hideAfterJoin, 400)
    }

    /**
     * Serves as the marker for the collapsed state when deciding whether to keep the banner while
     * the host is not resumed.
     */
    fun isSubIconVisible() = binding.sdvSubIcon.visibility == VISIBLE

    /**
     * This listener supplies the dim animator played by showMainArea and receives the dim show and
     * hide calls from the animations, hideAllViews and forceCollapse.
     */
    fun setFloatingDimEventListener(floatingDimEventListener: FloatingDimController) {
        floatingDimListener = floatingDimEventListener
    }

    /**
     * 메인 배너 노출 처리
     */
    fun showMainArea(maxWidth: Int, isAnim: Boolean = false, hasSubIcon: Boolean) {
        // Starts mainAnimator. The container width grows from the 50dp hidden width to maxWidth
        // over 500ms while the title, ad label and arrow fade in with the animators' default
        // duration; without isAnim, sdImg fades in too. The alpha set in binding.apply is this
        // view's own alpha, restored from the 0 that refreshBanner set.
        binding.apply {
            alpha = 1f
            tvTitle.alpha = 0f
            tvAdvert.alpha = 0f
            ivArrow.alpha = 0f
        }
        val showAniMain = ValueAnimator.ofInt(
            DisplayUtils.dpToPx(context, 50),
            maxWidth
        )
            .apply {
                duration = 500L
                addUpdateListener { animator ->
                    updateContainerWidthMain(animator as ValueAnimator)
                }
            }
        val showAniTitle = ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 0f, 1f)
        val showAniAdvert = ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 0f, 1f)
        val showAniArrow = ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 0f, 1f)

        // The cancelled flag exists because cancel also triggers onAnimationEnd; without it,
        // refreshBanner or forceCollapse cancelling the set would still schedule showSubArea.
        mainAnimator = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                var cancelled = false
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.sdvSubIcon.alpha = 0f
                    binding.tvSubTitle.alpha = 0f
                    binding.tvSubAdvert.alpha = 0f
                    binding.ivSubArrow.alpha = 0f
                    binding.bcClose.alpha = 0f
                    // Only the non-animated path collapses on a timer, 2100ms after the main area
                    // finishes.
                    if (!isAnim && !cancelled) {
                        showSubArea(2100L, hasSubIcon)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.tvTitle.alpha = 0f
                    binding.tvAdvert.alpha = 0f
                    binding.ivArrow.alpha = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // The dim animator comes from floatingDimListener and plays together with the width
            // animation and the fades.
            if (isAnim) {
                playTogether(
                    floatingDimListener?.floatingDimAnimator,
                    showAniMain, showAniTitle, showAniAdvert, showAniArrow
                )
            } else {
                playTogether(
                    floatingDimListener?.floatingDimAnimator,
                    showAniMain, showAniTitle, showAniAdvert, showAniArrow,
                    ObjectAnimator.ofFloat(
                        binding.sdImg, View.ALPHA, 0f, 1f
                    )
                )
            }
        }
        mainAnimator?.start()
    }

    /**
     * 서브 영역 설정 (이미지, 텍스트, 화살표, 닫기)
     */
    fun setSubArea(
        groupCornrDataInfo: GroupComCornrDataInfoDiData,
        hasSubIcon: Boolean, onFinish: (floatWidth: Int) -> Unit,
    ) {
        // Fills and measures the sub area and reports its width through onFinish. With
        // isVerticalEdgeLimit and hasSubIcon, the sub icon is loaded and kept only if it fits
        // beside the measured texts, followed by a second measurement that includes it. In every
        // other case, including a load failure, the icon is hidden and the text-only width is
        // reported.
        TextViewUtils.setTextWithVisibility(
            binding.tvSubTitle,
            StringUtils2.wordBreak(groupCornrDataInfo.subTitle)
        )
        binding.tvSubAdvert.visibility =
            when {
                (groupCornrDataInfo.advertYn?.run { StringUtils2.isTrueY(this) } == true) -> VISIBLE
                else -> GONE
            }
        binding.ivSubArrow.visibility = VISIBLE
        binding.bcClose.visibility = VISIBLE

        doFloatingCalculateWidth(
            scope,
            binding.root,
            (binding.clContainer.paddingStart + binding.clContainer.paddingEnd),
            arrayOf<View>(binding.tvSubTitle, binding.tvSubAdvert, binding.ivSubArrow)
        ) { floatWidth, _, isVerticalEdgeLimit ->
            if (isVerticalEdgeLimit && hasSubIcon) {
                // A newly shown icon starts at width 0, so it adds no width until its real size is
                // known.
                if (binding.sdvSubIcon.visibility != VISIBLE) {
                    binding.sdvSubIcon.layoutParams = binding.sdvSubIcon.layoutParams.apply {
                        width = 0
                    }
                }
                binding.sdvSubIcon.visibility = VISIBLE
                ImageLoader.loadImage(
                    null,
                    0,
                    binding.sdvSubIcon,
                    groupCornrDataInfo.banrImgNm2 ?: "",
                    null,
                    object : BaseControllerListener<ImageInfo?>() {
                        // Lets only the first onFinalImageSet continue, so onFinish is called once
                        // per load even if the controller reports the final image again.
                        var controlFlag: Boolean = true

                        override fun onFinalImageSet(
                            id: String?, imageInfo: ImageInfo?, animatable: Animatable?,
                        ) {
                            if (controlFlag) {
                                controlFlag = false
                                scope.launch {
                                    if (imageInfo != null &&
                                        binding.sdvSubIcon.visibility == VISIBLE
                                    ) {
                                        val realRatio =
                                            imageInfo.width.toFloat() / imageInfo.height
                                        // Example: a 72px title background with 12px top and
                                        // bottom margins leaves 48px; at ratio 1.5 the icon is
                                        // 72px wide, and an 8px start margin makes 80px.
                                        val subIconParams =
                                            binding.sdvSubIcon.layoutParams as? MarginLayoutParams
                                        // 타이틀 배경 높이에 맞춘 서브 아이콘 너비(좌우 마진 포함)
                                        val subIconWidth =
                                            ((binding.flTitleBg.height - (subIconParams?.topMargin ?: 0) -
                                                    (subIconParams?.bottomMargin ?: 0)) * realRatio).roundToInt() +
                                                    (subIconParams?.marginStart ?: 0) +
                                                    (subIconParams?.marginEnd ?: 0)
                                        val rootParams = binding.root.layoutParams as? MarginLayoutParams
                                        val maxWidth = binding.root.width -
                                                (rootParams?.marginStart ?: 0) -
                                                (rootParams?.marginEnd ?: 0)
                                        // The icon is kept only when texts plus icon fit within
                                        // the root width minus its horizontal margins. For
                                        // example, floatWidth 250 and an 80px icon fit in 340 but
                                        // not in 320.
                                        if (floatWidth + subIconWidth <= maxWidth) {
                                            binding.sdvSubIcon.layoutParams =
                                                binding.sdvSubIcon.layoutParams.apply {
                                                    width = LayoutParams.WRAP_CONTENT
                                                }
                                            binding.sdvSubIcon.setAspectRatio(realRatio)
                                            binding.sdvSubIcon.visibility = VISIBLE
                                        } else {
                                            binding.sdvSubIcon.visibility = GONE
                                        }
                                        // Re-measures with the icon included, or GONE, so onFinish
                                        // receives the final width.
                                        doFloatingCalculateWidth(scope,
                                            binding.root,
                                            binding.clContainer.paddingStart + binding.clContainer.paddingEnd,
                                            arrayOf<View>(
                                                binding.sdvSubIcon,
                                                binding.tvSubTitle,
                                                binding.tvSubAdvert,
                                                binding.ivSubArrow
                                            )
                                        ) { floatWidth2, _, _ ->
                                            onFinish.invoke(floatWidth2)
                                        }
                                        return@launch
                                    }
                                    // Reached when imageInfo is null or the icon was hidden in the
                                    // meantime.
                                    binding.sdvSubIcon.visibility = GONE
                                    onFinish.invoke(floatWidth)
                                }
                            }

                        }

                        // On failure, the icon is dropped and the text-only width is reported, so
                        // the caller's width update still runs.
                        override fun onFailure(id: String?, throwable: Throwable) {
                            scope.launch {
                                binding.sdvSubIcon.visibility = GONE
                                onFinish.invoke(floatWidth)
                            }
                        }
                    }
                )
            } else {
                // Without the edge limit or a prefetched sub image, no icon is shown.
                binding.sdvSubIcon.visibility = GONE
                onFinish.invoke(floatWidth)
            }
        }
    }

    /**
     * 애니메이션을 멈추고 서브 영역만 보이는 접힌 상태로 전환한다.
     */
    fun forceCollapse() {
        // A closed banner is only hidden.
        if (isClosed) {
            visibility = GONE
            return
        }
        // Re-entry guard: a second call while re-measurement is pending returns at once.
        if (forceCollapsing) return
        forceCollapsing = true
        // Removing the pending hideAfterJoin stops a queued refresh from replaying the main area
        // after this collapse.
        removeCallbacks(hideAfterJoin)
        // Cancelling mainAnimator sets its cancelled flag, so it does not schedule showSubArea.
        // Ending subAnimator jumps it to its end state, whose end listener hides the main views.
        mainAnimator?.cancel()
        subAnimator?.end()

        val groupComConrtDataInfo = groupComCornrDataInfo
        if (groupComConrtDataInfo == null) forceCollapsing = false
        groupComConrtDataInfo?.run {
            binding.apply {
                visibility = VISIBLE
                tvTitle.alpha = 0f
                tvAdvert.alpha = 0f
                ivArrow.alpha = 0f
                sdvSubIcon.alpha = 1f
                tvSubTitle.alpha = 1f
                tvSubAdvert.alpha = 1f
                ivSubArrow.alpha = 1f
                bcClose.alpha = 1f
                sdImg.visibility = GONE
            }

            floatingDimListener?.setFloatingDimVisible(false)

            // Re-measures the sub area when the sub icon has no animatable or no aspect ratio yet,
            // for example after hideAllViews cleared its controller. Otherwise the current layout
            // is kept and only the guard and alpha are reset.
            if (binding.sdvSubIcon.controller?.animatable == null ||
                binding.sdvSubIcon.aspectRatio == 0f
            ) {
                setSubArea(
                    groupComConrtDataInfo,
                    !this.banrImgNm2.isNullOrEmpty()
                ) { calculatedWidth -> restoreContainerWidth(calculatedWidth) }
            } else {
                forceCollapsing = false
                alpha = 1f
            }
        }
    }

    /**
     * Identity-based value returned for AdminHost.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    /**
     * observeForever delivers a LiveData's current value at once if it has one, so attaching can
     * trigger updateVisibility immediately. These observers are not tied to a lifecycle and must
     * be removed in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        if (isInEditMode) return
        AppEventBus.get().register(this)
        MainChabduManager.isReady().observeForever(isReadyObserver)
        MainMenuRepository.groupComCornrLiveData.observeForever(dataObserver)

        super.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDetachedFromWindow() {
        AppEventBus.get().unRegister(this)
        MainChabduManager.isReady().removeObserver(isReadyObserver)
        MainMenuRepository.groupComCornrLiveData.removeObserver(dataObserver)
        // Cancels pending image and measurement coroutines so they do not touch the detached view;
        // the scope's job itself stays active.
        scope.coroutineContext.job.cancelChildren()
        forceCollapsing = false
        super.onDetachedFromWindow()
    }

    /**
     * All three bus events lead into updateVisibility, which applies the same checks and debounce.
     */
    @EventTag(eventTag = "DENSITY_CHANGE")
    fun onRefreshDeviceSizeChanged() {
        updateVisibility()
    }

    @EventTag(eventTag = "CHECK_GNB_LIVE")
    fun refreshAnim() {
        updateVisibility()
    }

    @EventTag(eventTag = "UPDATE_FLOATING_BTN")
    fun restartAnim() {
        updateVisibility()
    }

    /**
     * 진행 중인 자식 코루틴을 정리한 뒤 배너를 갱신한다.
     */
    private val hideAfterJoin = Runnable {
        // Blocks the calling thread until the loop over the scope's current child jobs finishes.
        // Each child gets an undispatched coroutine that starts cancelling and joining it
        // immediately; a child that is the running coroutine's own job is only joined.
        runBlocking(Dispatchers.Default) {
            val childrens = scope.coroutineContext.job.children
            childrens.forEach { child ->
                scope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                    if (child != coroutineContext.job) {
                        child.cancelAndJoin()
                    } else {
                        child.join()
                    }
                }
            }
        }
        // Clears the collapse guard before refreshBanner runs in a fresh coroutine on the main
        // dispatcher.
        forceCollapsing = false
        scope.launch {
            refreshBanner()
        }
    }

    /**
     * Rebuilds the banner for the current data. It sets the accessibility text and discards both
     * animators. When getGroupCornrInfo returns non-null, it shows the view, logs a first
     * impression per banner id, fills the main texts and starts the width measurement. A null
     * result or a host that is not resumed hides the banner.
     */
    fun refreshBanner() {
        if (isClosed) {
            visibility = GONE
            return
        }

        val item = groupComCornrDataInfo
        // The R.id.data tag holds the item last shown; equal data with a running animator is left
        // alone.
        if (item?.equals(getTag(R.id.data)) == true) {
            // 데이터가 동일함
            if (mainAnimator?.isRunning == true) return
            if (subAnimator?.isRunning == true) return
        }

        binding.flTitleBg.contentDescription = item?.banrRplcText.orEmpty()
        binding.bcClose.contentDescription = String.format("%s닫기", item?.banrRplcText.orEmpty())

        // cancel runs before removeAllListeners, so a started set's cancel listeners still reset
        // alphas and its cancelled flag stops it from scheduling showSubArea.
        mainAnimator?.run {
            cancel()
            removeAllListeners()
            mainAnimator = null
        }
        subAnimator?.run {
            cancel()
            removeAllListeners()
            subAnimator = null
        }

        val groupCornrInfo = getGroupCornrInfo(this, item)
        if (groupCornrInfo != null) {
            visibility = VISIBLE
            // Set before any impression or click log, so logData carries this banner's id.
            dataLogInfo.unit_id = item?.banrId
            setTag(R.id.data, item)

            if (!isFragmentResumed()) {
                visibility = GONE
                return
            }
            if (item != null) {
                // The impression is enqueued only the first time this view sees the id.
                if (!curRctngInfo.contains(item.banrId)) {
                    curRctngInfo.add(item.banrId.orEmpty())
                    ReactingLogger.enqueueImpression(
                        ViewExtensions.findFragment(this),
                        logData
                    )
                }
                // The view stays transparent until showMainArea sets alpha back to 1, so the
                // measurement pass is not seen.
                alpha = 0f
                binding.sdImg.contentDescription = item.banrRplcText
                TextViewUtils.setTextWithVisibility(
                    binding.tvTitle,
                    StringUtils2.wordBreak(item.mainTitle)
                )
                binding.tvAdvert.visibility =
                    when {
                        (item.advertYn?.run { StringUtils2.isTrueY(this) } == true) -> VISIBLE
                        else -> GONE
                    }
                binding.ivArrow.visibility = VISIBLE

                // Measures the title, ad label and arrow with the container's horizontal padding.
                // The callback receives the width, the overflow and isVerticalEdgeLimit, and the
                // same item is passed as both main and sub data.
                doFloatingCalculateWidth(
                    scope, binding.root,
                    (binding.clContainer.paddingStart + binding.clContainer.paddingEnd),
                    arrayOf<View>(binding.tvTitle, binding.tvAdvert, binding.ivArrow)
                ) { calculatedWidth, overflowWidth, isVerticalEdgeLimit ->
                    onFloatingWidthCalculated(
                        item,
                        item,
                        calculatedWidth,
                        overflowWidth,
                        isVerticalEdgeLimit
                    )
                }
            }
        } else {
            visibility = GONE
            return
        }
    }

    /**
     * Extra width at the sub title's start when the sub icon is hidden: its goneStartMargin from
     * ConstraintLayout params, or 14dp otherwise; it is 0 while the icon is visible. For example,
     * with the icon GONE and a 28px goneStartMargin, 28px is added to the collapsed width.
     */
    private val subTitleGoneMarginStart: Int
        get() {
            return if (binding.sdvSubIcon.visibility == VISIBLE) {
                0
            } else {
                (binding.tvSubTitle.layoutParams as? ConstraintLayout.LayoutParams)?.goneStartMargin
                    ?: DisplayUtils.dpToPx(context, 14f)
            }
        }

    /**
     * Rebuilt on every read with dataLogInfo and the impression flags; it is null when the tracker
     * has no logBuilder.
     */
    private val logData: ReactingLogData?
        get() {
            return pageLogTracker.logBuilder
                ?.setDtlInfo(dataLogInfo)
                ?.setImpression(false, true, null)
                ?.get()
        }

    /**
     * Picks the first list entry for the current display mall. An entry with siteNo "6001" matches
     * only when displayMall.isEmartMallOrGrocery; any other entry matches when its siteNo equals
     * the mall's. A null repository value or no match gives null.
     */
    private val groupComCornrDataInfo: GroupComCornrDataInfoDiData?
        get() {
            val groupComCornrList = MainMenuRepository.groupComCornrLiveData.value ?: return null
            return groupComCornrList.firstOrNull {
                if (it?.siteNo == "6001") {
                    displayMall.isEmartMallOrGrocery
                } else {
                    it?.siteNo == displayMall.siteNo
                }
            }
        }
}
