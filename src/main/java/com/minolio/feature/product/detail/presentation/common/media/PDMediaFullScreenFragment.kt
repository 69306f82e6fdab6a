/*
 * Shows a list of media items in a full-screen horizontal pager, animating in from a snapshot
 * image and out toward a view in the screen that opened it. newInstance stores the list, the
 * callback and a screen-width copy of the starting image, and puts the start index and pinch flag
 * in the arguments. onCreateView builds the layout, wrapping it in a SwipeBackLayout when there is
 * no callback, then fills the pager and creates the animation and drag helpers. onActivityCreated
 * starts the enter animation on the dummy image, or calls onEnterAnimEnd directly; that method
 * reveals the pager and starts page tracking. Video commands go to the pager's current view
 * holder, and every close path goes through onFinish.
 */
package com.minolio.feature.product.detail.presentation.common.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableImageController
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.AnimationHost
import unnamed.AnimationMutex
import unnamed.AppBarEventListener
import unnamed.BaseViewHolder as CustomProperties
import unnamed.DensityUtils
import unnamed.FragmentStackManager2
import unnamed.PdMediaFullScreenBinding
import unnamed.PhotoTransitionAnimator
import unnamed.PhotoViewHolder
import unnamed.RecipeStepItem
import unnamed.ReviewNavTarget
import unnamed.ScreenDensity
import unnamed.SwipeBackVideoListener
import unnamed.SwipeFinishListener
import unnamed.TypedItemAdapter
import unnamed.VideoData
import unnamed.VideoPlaybackListener
import unnamed.BaseUnitViewHolder as ViewHolderProperties
import unnamed.ViewPagerHelper
import unnamed.WebViewActionDispatcher
import unnamed.WebViewPagerCallback

class PDMediaFullScreenFragment : BaseFragment(), VideoPlaybackListener,
    PhotoTransitionAnimator.TransitionCallback, AnimationHost, WebViewPagerCallback {


    private lateinit var binding: PdMediaFullScreenBinding
    private lateinit var mAnimHelper: PhotoTransitionAnimator
    private lateinit var mDragHelper: SwipeBackVideoListener

    /**
     * A null list is shown as a total of 1 and gives the adapter null data.
     */
    private var mediaList: ArrayList<out RecipeStepItem>? = null
    /**
     * Read from the arguments in onCreateView; it picks the enter animator variant and triggers a
     * centre zoom once the enter animation ends.
     */
    private var fromPinch: Boolean = false

    /**
     * Shown on ivDummy during the enter animation, so it must be set before onCreateView, where
     * initView reads it.
     */
    private var initialDrawable: Drawable? = null
    /**
     * Also picks the layout: with null, the view is wrapped for swipe-back and the drag helper is
     * never attached to the root.
     */
    private var callback: FullScreenCallback? = null

    /**
     * Lets the opening screen follow the selected page and supply the view the exit animation
     * returns to. It also learns when entry starts and when the viewer is dismissed.
     */
    interface FullScreenCallback {

        fun onPageSelected(position: Int)
        fun getBackView(position: Int): View?
        fun onEnterAnimStart()
        fun onDismiss()

    }

    /**
     * These setters only fill plain fields, unlike the start index and pinch flag, which live in
     * the arguments.
     */
    fun setMediaList(mediaList: ArrayList<out RecipeStepItem>?) {
        this.mediaList = mediaList
    }

    fun setInitialDrawable(initialDrawable: Drawable?) {
        this.initialDrawable = initialDrawable
    }

    fun setCallback(callback: FullScreenCallback?) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's view is ignored; this method builds and returns its own.
        super.onCreateView(inflater, container, savedInstanceState)
        var group: ViewGroup? = null
        if (callback != null) {
            binding = PdMediaFullScreenBinding.inflate(inflater, container, false)
        } else {
            // without an outer callback the screen is wrapped to support swipe-back
            val layout = SwipeBackLayout(context)
            group = layout
            binding = PdMediaFullScreenBinding.inflate(inflater, layout, false)
            layout.addView(binding.root)
            layout.setOnSwipeBackListener(SwipeFinishListener(this))
        }

        // Stays 0 when there are no arguments, so the pager opens on the first item.
        var initialIndex = 0
        arguments?.let {
            initialIndex = it.getInt("KEY_INITIAL", 0)
            fromPinch = it.getBoolean("KEY_FROM_PINCH", false)
        }

        // Order matters: initView reads initialDrawable, and onChangeAlpha uses mAnimHelper, which
        // initHelpers must assign first or the lateinit access throws.
        initView()
        setupPager(initialIndex)
        initHelpers()
        // The header, shadow and bottom bar start fully transparent and are faded to 1 in
        // onEnterAnimEnd.
        onChangeAlpha(0f)

        // The SwipeBackLayout wrapper is returned when one was made, otherwise the inflated root.
        return group ?: binding.root
    }

    private fun initView(){
        binding.ivClose.setOnClickListener { onFinish() }

        binding.ivBack.setAppBarEventListener(object : AppBarEventListener{
            override fun onAppbarGoBackClick() {
                onFinish()
            }
        })

        // Kept hidden until onEnterAnimStart shows it for the animation.
        binding.ivDummy.visibility = View.INVISIBLE
        binding.ivDummy.setImageDrawable(initialDrawable)
    }


    fun setupPager(selection: Int) {
        // The zero-based position is shown one-based with two digits, e.g. 0 gives "01" and 11
        // gives "12".
        binding.tvPageCount.text = String.format("%02d", selection + 1)

        // A list of 3 items shows "/03"; a null list shows "/01".
        val totalCount = mediaList?.size ?: 1
        binding.tvPageTotal.text = String.format(Locale.KOREA, "/%02d", totalCount)

        val pager = binding.vpPager
        videoViewModel().setAnchorView(pager)

        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        val adapter = TypedItemAdapter(
            ViewHolderProperties.ViewHolderProperty(
                this,
                videoViewModel(),
                CustomProperties.CustomProperty(
                    AutoVHolder.Handle(this, null)
                )
            ),
            "FULL_SCREEN"
        )
        // The items are copied into a new list typed for nullable elements; a null list passes
        // null.
        adapter.setData(mediaList?.let { ArrayList<RecipeStepItem?>(it) })
        pager.adapter = adapter
        // Jumps straight to the starting page without a scroll animation.
        pager.setCurrentItem(selection, false)
    }

    fun initHelpers() {
        mAnimHelper = PhotoTransitionAnimator(this)
        mDragHelper = SwipeBackVideoListener(binding.root, this, this)
    }

    /**
     * Called only from onEnterAnimEnd, so the jump done in setupPager is never reported here;
     * onEnterAnimEnd reports the first page directly instead.
     */
    fun registerPageListener() {
        val pager = binding.vpPager
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Posted so the video view model is updated after the settled page has been
                    // laid out.
                    binding.vpPager.getChildAt(0).post { videoViewModel().onScrolled() }
                }
            }

            override fun onPageSelected(position: Int) {
                videoViewModel().onScrolled()
                binding.tvPageCount.text = String.format("%02d", position + 1)
                if (callback != null) {
                    // Deferred through the pager's first child, so the owner hears of the new page
                    // after the current frame's work.
                    binding.vpPager.getChildAt(0).post {
                        callback?.onPageSelected(position)
                    }
                }
            }
        })

    }

    /**
     * Zooms the current photo to 1.5x around the pager's centre; a 1080x1920 pager uses the view
     * point (540, 960), mapped to image coordinates for the zoom. Non-photo pages and other
     * controllers are left as they are.
     */
    fun zoomToCenter() {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (holder is PhotoViewHolder) {
            val controller = holder.zoomableDraweeView.zoomableController
            if (controller is ZoomableImageController) {
                val focusPoint =
                    PointF(binding.vpPager.width / 2f, binding.vpPager.height / 2f)
                controller.zoomToPoint(
                    DEFAULT_ZOOM_SCALE,
                    controller.mapViewToImage(focusPoint),
                    focusPoint
                )
            }
        }
    }


    /**
     * Removes this screen through FragmentStackManager2 using the hosting activity.
     */
    override fun dismiss() {
        FragmentStackManager2.back(fragmentActivity)
    }

    override fun getWebViewActionCallback(): WebViewActionDispatcher {
        return WebViewActionDispatcher()
    }

    /**
     * Left empty because PhotoTransitionAnimator drives the entrance from onActivityCreated.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        //애니메이션 생성 필요 없음.
    }

    /**
     * Asks the callback for the view that matches the current page; without a callback this is
     * null.
     */
    override fun getBackView(): View? {
        return callback?.getBackView(binding.vpPager.currentItem)
    }

    /**
     * Gives a view only when the current holder handles video playback, otherwise null.
     */
    override fun getVideoView(): View? {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        return if (holder is VideoPlaybackListener) holder.videoView else null
    }

    override fun getVideoData(): VideoData? {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        return if (holder is VideoPlaybackListener) holder.videoData else null
    }

    /**
     * Only the snapshot image is visible while it animates; the pager stays transparent until the
     * animation ends.
     */
    override fun onEnterAnimStart() {
        binding.ivDummy.visibility = View.VISIBLE
        binding.vpPager.alpha = 0f

        callback?.onEnterAnimStart()
    }

    override fun onEnterAnimEnd() {
        // Page tracking starts only now, after the animation, and the current page is reported
        // once by hand.
        registerPageListener()

        callback?.onPageSelected(binding.vpPager.currentItem)

        onChangeAlpha(1f)

        // Posted so the pager's left and top are read after layout has settled.
        binding.vpPager.getChildAt(0).post { syncDragHelperPosition() }

        if (fromPinch) {
            zoomToCenter()
        }

        binding.vpPager.alpha = 1f
        binding.ivDummy.visibility = View.INVISIBLE

        // In the wrapped case the SwipeBackLayout handles swipes, so the drag helper is attached
        // only when a callback exists.
        if (callback != null) {
            binding.root.setSwipeBackWidgetCallback(mDragHelper)
        }
    }

    /**
     * One alpha value drives the animator's state and all the surrounding chrome together.
     */
    override fun onChangeAlpha(alpha: Float) {
        mAnimHelper.updateCurrentAlpha(alpha)

        binding.vShadow.alpha = alpha
        binding.clHeader.alpha = alpha
        binding.ivBack.alpha = alpha
        binding.vBottom.alpha = alpha
    }

    private fun syncDragHelperPosition() {
        mDragHelper.setCurrentLeftTop(
            binding.vpPager.left,
            binding.vpPager.top
        )
    }

    /**
     * Returns null because the exit is run by onFinish with the photo animator instead.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onFinish() {
        // Ignores repeat close requests, e.g. a double tap, while an enter or exit animation runs.
        if (mAnimHelper.isAnimRunning) {
            return
        }

        val animator = mAnimHelper.getExitAnimator(binding.vpPager)
        // With no exit animator, the callback is notified and the fragment is popped at once. When
        // the animator does run, only onDismiss is called at its end; dismiss() is not called on
        // that path.
        if (animator == null) {
            callback?.onDismiss()
            dismiss()
        } else {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.onDismiss()
                }
            })
            animator.start()
        }
    }

    /**
     * Always consumes Back, routing it through the animated close.
     */
    override fun onBackPressed(): Boolean {
        onFinish()
        return true
    }

    override fun refreshSubView(subView: String?, position: Int) {
        // do nothing...
    }

    /**
     * Returns false when the current page is not a video holder.
     */
    override fun onPlayVideo(videoData: VideoData?): Boolean {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (holder is VideoPlaybackListener) {
            return holder.onPlayVideo(videoData)
        }
        return false
    }

    override fun onPauseVideo() {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (holder is VideoPlaybackListener) {
            holder.onPauseVideo()
        }
    }

    override fun onSeek(videoData: VideoData?) {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (holder is VideoPlaybackListener) {
            holder.onSeek(videoData)
        }
    }

    override fun onStopVideo() {
        val holder = ViewPagerHelper.getChildAtForRecyclerView(binding.vpPager)
        if (holder is VideoPlaybackListener) {
            holder.onStopVideo()
        }
    }

    /**
     * A tap on the pager closes the viewer.
     */
    override fun onClickPager() {
        onFinish()
    }

    override fun onActionGoPage(childPage: ReviewNavTarget) {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding and helpers already exist here. If no enter
        // animator is returned, the end state is applied at once.
        val animator = mAnimHelper.getEnterAnimator(binding.ivDummy, fromPinch)
        if (animator != null) {
            animator.start()
        } else {
            onEnterAnimEnd()
        }
    }

    companion object {

        /**
         * The scale used by zoomToCenter when the viewer was opened by a pinch.
         */
        const val DEFAULT_ZOOM_SCALE = 1.5f


        fun newInstance(
            displayMall: DisplayMall, mediaList: ArrayList<out RecipeStepItem>,
            initialDrawable: Drawable?,
            initialIndex: Int,
            fromPinch: Boolean,
            callback: FullScreenCallback?
        ): PDMediaFullScreenFragment {
            val fragment = PDMediaFullScreenFragment()
            fragment.setMediaList(mediaList)
            // The drawable is redrawn into a screen-width bitmap; a null drawable leaves the dummy
            // image empty.
            if (initialDrawable != null) {
                val drawable = BitmapDrawable(
                    SsgApplication.getContext().getResources(),
                    createScaledBitmap(initialDrawable)
                )
                fragment.setInitialDrawable(drawable)
            }
            fragment.setCallback(callback)

            // The bundle starts from the display-mall data, and the two keys are read back in
            // onCreateView.
            val args = BaseFragment.createBundle(displayMall)
            args.putInt("KEY_INITIAL", initialIndex)
            args.putBoolean("KEY_FROM_PINCH", fromPinch)
            fragment.arguments = args

            return fragment
        }

        /**
         * Keeps the drawable's aspect ratio at full screen width, e.g. intrinsic 400x300 gives
         * 0.75, and a 1080 px screen yields a 1080x810 bitmap. A drawable with no intrinsic size
         * reports -1 for both sides, so the ratio is 1 and the bitmap is square.
         */
        fun createScaledBitmap(drawable: Drawable): Bitmap {
            val screenWidth: Int

            // The bounds are saved first so that drawing at bitmap size does not change the
            // caller's drawable.
            val bakBounds = drawable.copyBounds()
            val heightRatio = drawable.intrinsicHeight.toFloat() /
                    drawable.intrinsicWidth.toFloat()

            screenWidth =
                DensityUtils.dpToPx(SsgApplication.getContext(), ScreenDensity.screenWidthDp)

            val oriBitmap = Bitmap.createBitmap(
                screenWidth,
                (screenWidth * heightRatio).roundToInt(), Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(oriBitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            // Restores the original bounds after drawing.
            drawable.bounds = bakBounds

            return oriBitmap
        }
    }
}
