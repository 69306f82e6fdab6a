/*
 * Shows a floating banner driven by a shared repository LiveData. Observers, bus events and
 * scheduleShow gate and debounce a rebind. bindData then validates the data, fills the title row
 * and measures its width. The image callbacks in loadBannerImage start the expand animation. After
 * some loops of an animated image, animateSubTitle switches to the subtitle row. mainAnimatorSet,
 * subAnimatorSet, the R.id.data tag and forceCollapsing are shared across these paths, and
 * observers live only between attach and detach.
 */
package com.velrovan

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
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.Observer

import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velrovan.entity.GroupComCornrDataInfo
import com.minolio.base.presentation.mallmain.MallMainFragment

import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlin.math.roundToInt

import unnamed.AnimationCallback
import unnamed.AnimationCallbackWrapper
import unnamed.GroupBinding as BannerBinding
import unnamed.BannerLogHelper
import unnamed.BannerRepository
import unnamed.CallerInfo
import unnamed.ClickGuard as ClickUtil
import kr.co.minolio.R
import unnamed.DisplayMallUtil
import unnamed.DisplayUtils
import unnamed.EventBus
import unnamed.EventTag as EventSubscriber
import unnamed.FloatingCalculator
import unnamed.FloatingDimController
import unnamed.FragmentTagUtil
import unnamed.FragmentUtil
import unnamed.GroupCornrChecker
import unnamed.IdentityObject
import unnamed.ImageLoader
import unnamed.PlaceholderDrawable
import unnamed.ReactingLogger as ReactingSender
import unnamed.ReadyState
import unnamed.StringUtils
import unnamed.UrlOpener
import unnamed.ViewTextUtils

/**
 * Implements IdentityObject by returning its own identity hash and itself, and is registered on
 * the EventBus only while attached.
 */
class AppBarViewGroupEvent:FrameLayout,IdentityObject{
    internal lateinit var binding: BannerBinding
    /**
     * Holds the expand animation built in expand. Together with subAnimatorSet, its running state
     * lets scheduleShow and bindData skip rebinding data that is already on screen.
     */
    private var mainAnimatorSet: AnimatorSet? = null
    /**
     * Ended in forceCollapse and cancelled in bindData and on detach. While it runs, a rebind of
     * the same data is blocked.
     */
    internal var subAnimatorSet: AnimatorSet? = null
    internal var floatingDimListener: FloatingDimController? = null
    /**
     * Re-entrancy guard for forceCollapse. It is cleared by the width callback, at once when there
     * is no data, or on detach.
     */
    private var forceCollapsing = false
    private val logHelper = BannerLogHelper(this, "00013_000000793")
    private val bannerLogBuilder = ReactingLogData.Builder("banr")
    /**
     * Ensures an impression is enqueued once per banner id for the life of this view. Null ids
     * share one fallback key, so id-less banners count only once.
     */
    private val impressedBannerIds = HashSet<String>()
    /**
     * Any data change, including a change to null, restarts the show flow.
     */
    private val dataObserver = Observer<GroupComCornrDataInfo?> {
        scheduleShow()
    }
    /**
     * Only a true readiness value restarts the flow, so a false value never hides an already shown
     * banner from here.
     */
    private val readyObserver = Observer<Boolean> {
        if (it) scheduleShow()
    }
    /**
     * Only its children are cancelled on detach; the scope itself stays active, so it can be
     * reused after the view is reattached.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Posted by scheduleShow with a 400 ms delay. It binds on the main scope so that view updates
     * stay on the UI thread.
     */
    private val delayedShowTask = Runnable {
        runBlocking(Dispatchers.Default) {
        }
        scope.launch {
            bindData()
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Rebuilt on every access and null when logHelper has no builder. It picks up the unit id that
     * bindData last set on bannerLogBuilder.
     */
    private val logData: ReactingLogData?
        get() = logHelper.logBuilder?.setDtlInfo(bannerLogBuilder)?.setImpression(isAlwaysSend = true)?.get()

    /**
     * Is 0 when the sub icon is shown. Otherwise it uses the constraint goneStartMargin of the
     * subtitle, or 14 dp rounded if the params are not ConstraintLayout params; for example, at
     * density 3 that fallback is 42 px.
     */
    val subTitleGoneMarginStart: Int
        get() {
            return if (binding.sdvSubIcon.visibility == View.VISIBLE) {
                0
            } else {
                ((binding.tvSubTitle.layoutParams as? ConstraintLayout.LayoutParams)?.goneStartMargin
                    ?: DisplayUtils.dpToPx(context, 14f).roundToInt())
            }
        }

    /**
     * Jumps straight to the collapsed subtitle state without the expand animation.
     */
    fun forceCollapse() {
        if (forceCollapsing) return
        forceCollapsing = true
        // The pending show and the main animation are dropped, while the sub animation is ended so
        // that its animated values finish at their end state.
        removeCallbacks(delayedShowTask)
        mainAnimatorSet?.cancel()
        subAnimatorSet?.end()

        // Works only when data exists; otherwise the guard is released immediately in the run
        // branch.
        BannerRepository.getGroupComCornrDataInfoLiveData().value?.let { data ->
            visibility = VISIBLE
            binding.sdImg.visibility = GONE
            binding.tvTitle.alpha = 0f
            binding.tvAdvert.alpha = 0f
            binding.ivArrow.alpha = 0f
            binding.sdvSubIcon.alpha = 1f
            binding.tvSubTitle.alpha = 1f
            binding.tvSubAdvert.alpha = 1f
            binding.ivSubArrow.alpha = 1f
            floatingDimListener?.setFloatingDimVisible(false)
            // The sub icon counts as present only when banrImgNm2 is non-empty.
            bindSubTitle(data, !(data.banrImgNm2).isNullOrEmpty()) { width ->
                binding.clContainer.layoutParams = binding.clContainer.layoutParams.apply {
                    // Sets the width to measured content plus gone margin plus horizontal padding.
                    // For example, 200 + 42 + 16 + 16 gives 274 px.
                    this.width = width + subTitleGoneMarginStart + binding.clContainer.paddingStart + binding.clContainer.paddingEnd
                }
                // The guard is released only after measuring finishes, so repeated calls during
                // measurement are ignored.
                forceCollapsing = false
                alpha = 1f
            }
        } ?: run { forceCollapsing = false }
    }

    /**
     * Hides the subtitle row and measures it. The current width of flTitleBg is passed as the
     * maximum to ExpandAnimationBuilder together with the delay. With no data it does nothing.
     */
    fun animateSubTitle(delayMs: Long = 200L, hasSubIcon: Boolean) {
        val data = BannerRepository.getGroupComCornrDataInfoLiveData().value ?: return
        binding.sdvSubIcon.alpha = 0f
        binding.tvSubTitle.alpha = 0f
        binding.tvSubAdvert.alpha = 0f
        binding.ivSubArrow.alpha = 0f
        val maxWidth = binding.flTitleBg.width
        bindSubTitle(data, hasSubIcon, ExpandAnimationBuilder(maxWidth, this, binding, delayMs))
    }

    override fun getHashCode(): Int = System.identityHashCode(this)
    override fun getObject(): Any = this

    /**
     * A same-data rebind is skipped while either animation runs, with equality checked against the
     * R.id.data tag. A null readiness value does not block. The view must sit in a
     * MallMainFragment whose list is scrolled to the top, although having no fragment at all is
     * allowed.
     */
    fun scheduleShow() {
        val value = BannerRepository.getGroupComCornrDataInfoLiveData().value
        if (value != null && value == getTag(R.id.data) as? GroupComCornrDataInfo &&
            ((mainAnimatorSet?.isRunning == true) || (subAnimatorSet?.isRunning == true))
        ) return
        if (ReadyState.isReady().value == false) return
        val fragment = FragmentUtil.findFragment(this)
        if (fragment != null) {
            if (fragment !is MallMainFragment) return
            if (fragment.baseSlidingHelper.recyclerView?.canScrollVertically(-1) == true) return
        }
        resetViews()
        // Removing before posting debounces bursts of calls into a single bindData run 400 ms
        // after the last call.
        removeCallbacks(delayedShowTask)
        postDelayed(delayedShowTask, 400L)
    }

    /**
     * Grows the container from 50 dp to maxWidth over 500 ms while fading in the title, advert and
     * arrow. With maxWidth 300 and padding 16 + 16, the last frame sets the width to 332.
     */
    fun expand(maxWidth: Int, isAnim: Boolean = false, hasSubIcon: Boolean) {
        alpha = 1f
        binding.tvTitle.alpha = 0f
        binding.tvAdvert.alpha = 0f
        binding.ivArrow.alpha = 0f
        val widthAnimator = ValueAnimator.ofInt(DisplayUtils.dpToPx(context, 50), maxWidth).apply {
            duration = 500
            addUpdateListener { animator ->
                binding.clContainer.layoutParams = binding.clContainer.layoutParams.apply {
                    this.width = animator.animatedValue as Int + binding.clContainer.paddingStart + binding.clContainer.paddingEnd
                }
            }
        }
        val titleAnimator = ObjectAnimator.ofFloat(binding.tvTitle, View.ALPHA, 0f, 1f)
        val advertAnimator = ObjectAnimator.ofFloat(binding.tvAdvert, View.ALPHA, 0f, 1f)
        val arrowAnimator = ObjectAnimator.ofFloat(binding.ivArrow, View.ALPHA, 0f, 1f)

        mainAnimatorSet = AnimatorSet().apply {
            addListener(GroupCornrCoroutine(binding, isAnim, this@AppBarViewGroupEvent, hasSubIcon))
            addListener(BannerLogCoroutine(binding))
            // For an animated image the image alpha is left untouched; a static image fades in
            // together with the rest.
            if (isAnim) {
                playTogether(floatingDimListener?.getFloatingDimAnimator(), widthAnimator, titleAnimator, advertAnimator, arrowAnimator)
            } else {
                playTogether(
                    floatingDimListener?.getFloatingDimAnimator(), widthAnimator, titleAnimator, advertAnimator, arrowAnimator,
                    ObjectAnimator.ofFloat(binding.sdImg, View.ALPHA, 0f, 1f)
                )
            }
        }
        mainAnimatorSet?.start()
    }

    /**
     * The image view is sized to the container's start margin plus the given width. A static image
     * (null animatable) expands from onFinalImageSet; an animated one expands from onStart with
     * isAnim true. Both paths first check that resetViews has not hidden the image.
     */
    fun loadBannerImage(data: GroupComCornrDataInfo, width: Int, hasSubIcon: Boolean) {
        binding.sdImg.visibility = VISIBLE
        binding.sdImg.alpha = 1f
        binding.sdImg.layoutParams = binding.sdImg.layoutParams.apply {
            this.width = ((binding.clContainer.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) + width
        }
        ImageLoader.loadImage(
            CallerInfo(AppBarViewGroupEvent::class.java, "setBigEvent"), 0, binding.sdImg, data.banrImgNm ?: "", null,
            AnimationCallbackWrapper(object : AnimationCallback {
                // Counts animation loops starting at 1, and isCollapsing limits the collapse to
                // one per load.
                var loopCnt = 1
                var isCollapsing = false

                override fun onAnimationFrame(drawable: AnimatedDrawable2?, frameNumber: Int) {}
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    imageInfo?.let { binding.sdImg.setAspectRatio(it.width.toFloat() / it.height) }
                    if (animatable == null && binding.sdImg.visibility == VISIBLE) {
                        expand(width, false, hasSubIcon)
                    }
                }
                override fun onStart() {
                    if (binding.sdImg.visibility == VISIBLE) expand(width, true, hasSubIcon)
                }
                override fun onStop() {
                    // When playback stops after at least three counted loops, it collapses unless
                    // that already happened.
                    if (loopCnt >= 3 && !isCollapsing) {
                        isCollapsing = true
                        animateSubTitle(hasSubIcon = hasSubIcon)
                    }
                }
                override fun onRepeat() {
                    // The check runs before the increment. Repeats move loopCnt 1→2, 2→3 and 3→4;
                    // the fourth repeat sees 4, collapses, resets to 1 and ends at 2.
                    if (loopCnt > 3) {
                        loopCnt = 1
                        if (!isCollapsing) {
                            isCollapsing = true
                            animateSubTitle(hasSubIcon = hasSubIcon)
                        }
                    }
                    loopCnt++
                }
            }, 3)
        )
    }

    override fun onAttachedToWindow() {
        // observeForever delivers the current LiveData value straight away when one is set, so
        // attaching can trigger scheduleShow by itself.
        EventBus.get().register(this)
        ReadyState.isReady().observeForever(readyObserver)
        BannerRepository.getGroupComCornrDataInfoLiveData().observeForever(dataObserver)
        super.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDetachedFromWindow() {
        // Mirrors the attach step and also stops the pending show, both animator sets and running
        // measurement coroutines.
        EventBus.get().unRegister(this)
        ReadyState.isReady().removeObserver(readyObserver)
        BannerRepository.getGroupComCornrDataInfoLiveData().removeObserver(dataObserver)
        removeCallbacks(delayedShowTask)
        mainAnimatorSet?.cancel()
        subAnimatorSet?.cancel()
        scope.coroutineContext.cancelChildren()
        // The cancelled width callback can no longer clear the flag.
        forceCollapsing = false
        super.onDetachedFromWindow()
    }

    /**
     * Density changes, the live-check event and the floating-button event all take the same
     * debounced rebind path.
     */
    @EventSubscriber(eventTag = "DENSITY_CHANGE")
    fun onRefreshDeviceSizeChanged() {
        scheduleShow()
    }

    private fun initViews() {
        // The layout is inflated into this view as its parent.
        binding = BannerBinding.inflate(LayoutInflater.from(context), this)
        // Image taps are forwarded so that flTitleBg owns the single click handler.
        binding.sdImg.setOnClickListener {
            binding.flTitleBg.performClick()
        }
        // One specific top display mall site number gets a solid secondary color; every other
        // case, including a null mall, gets a PlaceholderDrawable.
        binding.flTitleBg.background = if ("7018" == DisplayMallUtil.getTopDisplayMall()?.siteNo) {
            ColorDrawable(ContextCompat.getColor(context, R.color.secondary))
        } else {
            PlaceholderDrawable()
        }
        FragmentUtil.setRoundCorners(binding.flTitleBg, DisplayUtils.dpToPx(binding.flTitleBg.context, 18f))
        binding.flTitleBg.setOnClickListener {
            // Skips double taps, then logs the click and opens the link of the current data, which
            // may be null.
            if (ClickUtil.checkDoubleClick()) return@setOnClickListener
            ReactingSender.sendReacting("t00001", logData)
            val data = BannerRepository.getGroupComCornrDataInfoLiveData().value
            UrlOpener.openUrl(data?.linkUrl)
        }
    }

    @EventSubscriber(eventTag = "CHECK_GNB_LIVE")
    fun refreshAnim() {
        scheduleShow()
    }

    @EventSubscriber(eventTag = "UPDATE_FLOATING_BTN")
    fun restartAnim() {
        scheduleShow()
    }

    fun isFragmentVisible(): Boolean {
        val fragment = FragmentUtil.findFragment(this)
        // True only when the owning fragment is the top fragment of its activity and its resume
        // LiveData is true.
        return fragment != null && FragmentTagUtil.getTopFragment(fragment.fragmentActivity) == fragment && fragment.isResumeFragment.value == true
    }

    fun setFloatingDimEventListener(floatingDimEventListener: FloatingDimController) {
        floatingDimListener = floatingDimEventListener
    }

    /**
     * A request missing from the bitmap memory cache is prefetched there. A request already in
     * memory but not on disk is prefetched to disk. Only when the image is in both caches does the
     * callback get true synchronously.
     */
    fun prefetchImage(context: Context, imageUrl: String, callbackFn: (Boolean) -> Unit) {
        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build()
        val dataSource = RequestResultListener(callbackFn)
        if (!imagePipeline.isInBitmapMemoryCache(imageRequest)) {
            imagePipeline.prefetchToBitmapCache(imageRequest, context, dataSource)
        } else if (!imagePipeline.isInDiskCacheSync(imageRequest)) {
            imagePipeline.prefetchToDiskCache(imageRequest, context, dataSource)
        } else {
            callbackFn(true)
        }
    }

    fun prefetchBanner(data: GroupComCornrDataInfo, callbackFn: (Boolean) -> Unit) {
        // Prefetches banrImgNm2, not banrImgNm. A null or empty URL reports false without making a
        // request.
        val bannerUrl = data.banrImgNm2.takeUnless { it.isNullOrEmpty() }
        if (bannerUrl != null) {
            prefetchImage(context, bannerUrl, BooleanCallbackFunction(callbackFn))
        } else {
            callbackFn(false)
        }
    }

    fun resetViews() {
        // Returns early if called before initViews has inflated the binding.
        if (!::binding.isInitialized) return
        // Clearing the controllers drops the loaded images, so the next bind reloads them and its
        // callbacks fire again.
        binding.sdImg.setController(null)
        binding.sdvSubIcon.setController(null)
        binding.clContainer.layoutParams = binding.clContainer.layoutParams.apply {
            width = DisplayUtils.dpToPx(binding.clContainer.context, 50f).roundToInt() + binding.clContainer.paddingStart + binding.clContainer.paddingEnd
        }
        binding.sdImg.visibility = GONE
        binding.tvTitle.visibility = GONE
        binding.tvAdvert.visibility = GONE
        binding.ivArrow.visibility = GONE
        binding.sdvSubIcon.visibility = GONE
        binding.tvSubTitle.visibility = GONE
        binding.tvSubAdvert.visibility = GONE
        binding.ivSubArrow.visibility = GONE
        floatingDimListener?.setFloatingDimVisible(false)
        visibility = GONE
    }

    /**
     * Skips a rebind of the same data while it is still animating.
     */
    fun bindData() {
        val value = BannerRepository.getGroupComCornrDataInfoLiveData().value
        if (value != null && value == getTag(R.id.data) as? GroupComCornrDataInfo &&
            ((mainAnimatorSet?.isRunning == true) || (subAnimatorSet?.isRunning == true))
        ) return
        mainAnimatorSet?.cancel()
        // Listeners are removed as well as the sets being cancelled, so the end callbacks of an
        // old animation cannot act on the new bind.
        mainAnimatorSet?.removeAllListeners()
        mainAnimatorSet = null
        subAnimatorSet?.cancel()
        subAnimatorSet?.removeAllListeners()
        subAnimatorSet = null
        // Data that fails the validity check hides the view without touching the tag or logging.
        if (!GroupCornrChecker.checkValidGroupCornrShow(this, value)) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        bannerLogBuilder.setUnit_id(value?.banrId)
        // The tag is stored before the visibility check, so later same-data comparisons match even
        // when this bind stops early.
        setTag(R.id.data, value)
        if (!isFragmentVisible()) {
            visibility = GONE
            return
        }
        value?.let { banner ->
            if (!impressedBannerIds.contains(banner.banrId ?: "")) {
                impressedBannerIds.add(banner.banrId ?: "")
                ReactingSender.enqueueImpression(FragmentUtil.findFragment(this), logData)
            }
            // The view stays transparent until expand or forceCollapse sets alpha back to 1.
            alpha = 0f
            binding.sdImg.contentDescription = banner.banrRplcText
            ViewTextUtils.setTextWithVisibility(binding.tvTitle, StringUtils.wordBreak(banner.mainTitle))
            binding.tvAdvert.visibility = if (banner.advertYn?.let { StringUtils.isTrueY(it) } == true) VISIBLE else GONE
            binding.ivArrow.visibility = VISIBLE
            // Measures the title, advert and arrow plus padding on the shared scope, and hands the
            // result to TitleWidthAdjuster.
            FloatingCalculator.doFloatingCalculateWidth(
                scope, binding.root, binding.clContainer.paddingStart + binding.clContainer.paddingEnd,
                arrayOf(binding.tvTitle, binding.tvAdvert, binding.ivArrow),
                TitleWidthAdjuster(banner, this, value)
            )
        }
    }

    /**
     * Fills the subtitle row the same way the title row is filled, then passes block to
     * SubAreaUpdater along with the measurement of the subtitle, advert and arrow views.
     */
    fun bindSubTitle(data: GroupComCornrDataInfo, hasSubIcon: Boolean, block: (Int) -> Unit) {
        ViewTextUtils.setTextWithVisibility(binding.tvSubTitle, StringUtils.wordBreak(data.subTitle))
        binding.tvSubAdvert.visibility = if (data.advertYn?.let { StringUtils.isTrueY(it) } == true) VISIBLE else GONE
        binding.ivSubArrow.visibility = VISIBLE
        FloatingCalculator.doFloatingCalculateWidth(
            scope, binding.root, binding.clContainer.paddingStart + binding.clContainer.paddingEnd,
            arrayOf(binding.tvSubTitle, binding.tvSubAdvert, binding.ivSubArrow),
            SubAreaUpdater(hasSubIcon, this, data, block)
        )
    }
}
