/*
 * Hosts a fragment's content as a bottom sheet. onCreateBindView puts the given binding's root
 * into a lazily built CoordinatorLayout, attaches the nested BottomSheetBehavior to it, and
 * returns a binding whose root is that coordinator. The behavior owns the sheet's geometry and
 * touch handling, moving it between an expanded top, a half-expanded top and a collapsed top equal
 * to the parent's height, and reports movement and state changes to SlideCallback objects. The
 * helper listens to those reports to dim the coordinator and the system bar as the sheet slides,
 * to call the fragment's onBackPressed on collapse, and to notify its own SheetListener list.
 * onCreateBindView must run before onCreateEnterAnimation, which slides to Options.initialState
 * under an AnimationMutex, and before onCreateExitAnimation, which collapses the sheet before its
 * animator ends.
 */
package com.tool.bottomsheet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.LifecycleObserverAdapter
import unnamed.NavigationBarHelper
import unnamed.postOnView
import unnamed.toPx
import kr.co.minolio.R

/**
 * SheetView is the view type the behavior is attached to, and SheetBinding is the binding whose
 * root becomes the sheet. The fragment is held only through a weak reference, so each use of it
 * after construction goes through fragmentRef.get() and is skipped once it has been cleared.
 */
class BottomSheetHelper<SheetView : View, SheetBinding : ViewBinding>(
    fragment: BaseFragment,
    private val options: Options = Options.Builder().build()
) {

    //region tools
    class Options private constructor(
        val dimRatio: Float,
        val initialState: Int,
        val maxWidth: Int,
        @ColorInt val currentStatusBarColor: Int?,
        val currentStatusBarLightMode: Boolean?
    ) {
        /**
         * Starts from a dim ratio of 0.6, the expanded state as the initial state, a maximum width
         * of 640.toPx() rounded, and no status bar color to restore.
         */
        class Builder {
            private var dimRatio = 0.6f
            private var initialState = BottomSheetBehavior.STATE_EXPANDED
            private var maxWidth = 640.toPx().roundToInt()
            @ColorInt
            private var currentStatusBarColor: Int? = null
            private var currentStatusBarLightMode: Boolean? = null

            fun setDimRatio(ratio: Float) = apply {
                dimRatio = ratio
            }

            fun setInitialState(state: Int) = apply {
                initialState = state
            }

            fun setMaxWidth(@Px width: Int) = apply {
                maxWidth = width
            }

            /**
             * Stores the color and the light-mode flag together. The destroy observer in init
             * restores the status bar only when both are non-null, so this setter is the only way
             * to enable that restore.
             */
            fun setCurrentStatusBarColor(color: Int, isLightMode: Boolean) = apply {
                this.currentStatusBarColor = color
                this.currentStatusBarLightMode = isLightMode
            }

            fun build(): Options {
                return Options(
                    dimRatio = dimRatio,
                    initialState = initialState,
                    maxWidth = maxWidth,
                    currentStatusBarColor = currentStatusBarColor,
                    currentStatusBarLightMode = currentStatusBarLightMode,
                )
            }
        }
    }

    /**
     * Both methods do nothing by default. onClickDim runs for each listener before the fragment's
     * onBackPressed when the dimmed area is tapped. onStateChangedToInitial runs once the behavior
     * reports Options.initialState after onCreateEnterAnimation.
     */
    interface SheetListener {
        fun onClickDim() {}
        fun onStateChangedToInitial() {}
    }
    //endregion

    lateinit var sheetBinding: SheetBinding

    private val fragmentRef = WeakReference<BaseFragment>(fragment)

    /**
     * Read once, at construction. These are the bar color and light-mode flag that the slide
     * callback in setupBehavior blends from, so a dim value of 0 gives back exactly these values.
     */
    private val systemBarColor = NavigationBarHelper.getSystemBarColor()
    private val lightStatusBar = NavigationBarHelper.isLightStatusBar(
        SsgApplication.sActivityContext
    )

    /**
     * Both accessors resolve the same lazy, so the behavior is built on first access with the host
     * context and then reused. attachSheetToCoordinator installs this instance on the sheet's
     * layout params.
     */
    fun getBehavior(): BottomSheetBehavior<SheetView> = behaviorLazy.value

    /** The same behavior, for callers that read it as a property. */
    @get:JvmName("behavior")
    val behavior: BottomSheetBehavior<SheetView>
        get() = behaviorLazy.value

    /**
     * Falls back to the application context when the fragment is gone or detached, so the lazily
     * built coordinator and behavior can still be created.
     */
    fun getHostContext(): Context = fragmentRef.get()?.context ?: SsgApplication.getContext()

    fun getRootBinding() = bindingLazy.value

    fun getCoordinator() = coordinatorLazy.value

    // The root binding exposes the coordinator that hosts the sheet
    private val bindingLazy = lazy {
        // ViewBinding is implemented by a lambda that returns its root, so the binding returned
        // from onCreateBindView has the coordinator as its root, not the sheet.
        ViewBinding { getCoordinator() }
    }

    /**
     * Built on first use with whatever getHostContext returns at that moment. It is the parent
     * that receives the sheet and that shows the dim color.
     */
    private val coordinatorLazy = lazy {
        CoordinatorLayout(getHostContext())
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners while one of the forEach loops
     * runs; each loop walks the snapshot taken when it started.
     */
    private val callbacks = CopyOnWriteArrayList<SheetListener>()

    /**
     * Installed by setupBehavior, so any collapse reported by the behavior closes the fragment
     * through onBackPressed. onCreateExitAnimation removes it before collapsing the sheet itself.
     */
    private val defaultCallback = object : BottomSheetBehavior.SlideCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                fragmentRef.get()?.onBackPressed()
            }
        }
    }

    /**
     * Uses the two-argument constructor because that one reads the scaled maximum fling velocity
     * from the context; the attribute set is null.
     */
    private val behaviorLazy = lazy {
        BottomSheetBehavior<SheetView>(getHostContext(), null)
    }

    init {
        // Removes itself on the first destroy event, then puts the status bar back to the color
        // given in Options, replacing the dim color set while the sheet was shown.
        fragment.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                val currentStatusBarColor = options.currentStatusBarColor
                val currentStatusBarLightMode = options.currentStatusBarLightMode
                if (currentStatusBarColor != null && currentStatusBarLightMode != null) {
                    NavigationBarHelper.setSystemBarColor(
                        color = currentStatusBarColor,
                        isLightMode = currentStatusBarLightMode
                    )
                }
            }
        })
        // Waits for the fragment's view lifecycle owner; ViewLifecycleObserver then dims the
        // system bar again each time the view reports that it is resumed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, ViewLifecycleObserver(fragment, this))
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice; call hasCallback
     * first to avoid that.
     */
    fun addCallback(callback: SheetListener) {
        callbacks.add(callback)
    }

    fun hasCallback(callback: SheetListener) = callbacks.contains(callback)

    fun removeCallback(callback: SheetListener) {
        callbacks.remove(callback)
    }

    fun requestLayout() {
        getCoordinator().requestLayout()
    }

    /**
     * Builds a zero-length animator that pauses as soon as it starts and resumes only when the
     * behavior reports STATE_COLLAPSED, so whoever runs the returned set sees it end after the
     * sheet has slid out. Returns null when the sheet is already collapsed, since no collapse
     * would ever come to resume it.
     */
    fun onCreateExitAnimation(): AnimatorSet? {
        return if (getBehavior().getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            val animator = ValueAnimator.ofInt(0).apply {
                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {
                        animation.pause()
                        getRootBinding().root.requestFocus()
                        // Removed first so that the collapse requested below does not trigger
                        // onBackPressed a second time while the fragment is already leaving.
                        getBehavior().removeBottomSheetCallback(defaultCallback)
                        getBehavior().addBottomSheetCallback(ResumeOnCollapseCallback(animation))
                        // setState may post the slide until a pending layout is done; the pause
                        // above keeps the set from finishing in the meantime.
                        getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) = Unit
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                })
                duration = 0
            }
            AnimatorSet().apply {
                play(animator)
            }
        } else {
            null
        }
    }

    /**
     * sheetBinding must be assigned before styleSheetRoot and attachSheetToCoordinator read it,
     * because reading the lateinit property earlier throws. The returned binding wraps the
     * coordinator, not the sheet.
     */
    fun onCreateBindView(binding: SheetBinding): ViewBinding {
        sheetBinding = binding
        styleSheetRoot()
        attachSheetToCoordinator()
        setupBehavior()
        // Posted because the coordinator's width is still 0 before its first layout, and a width
        // of 0 would always choose MATCH_PARENT.
        getRootBinding().root.post {
            applySheetWidth()
        }
        return getRootBinding()
    }

    /**
     * The whole slide-in happens inside the mutex. The callback added here calls unlock only once
     * the sheet reaches Options.initialState, so the mutex stays held until then.
     */
    fun onCreateEnterAnimation(mutex: AnimationMutex) {
        fragmentRef.get()?.postOnView {
            mutex.animate { unlock ->
                getBehavior().addBottomSheetCallback(InitialStateCallback(this@BottomSheetHelper, unlock))
                getBehavior().setState(options.initialState)
            }
        }
    }

    /**
     * Reapplies the width cap from a post on the fragment's view; nothing happens when the
     * fragment or its view is gone.
     */
    fun onConfigurationChanged() {
        fragmentRef.get()?.view?.post {
            applySheetWidth()
        }
    }

    /**
     * Sets the bar to the final dim color of an expanded sheet without waiting for a slide event.
     * With the default ratio of 0.6 the alpha is 0.6 × 255 = 153 on black. Other states leave the
     * bar unchanged.
     */
    fun setSystemBarDimmed() {
        if (getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
            val barColor = ColorUtils.setAlphaComponent(
                Color.BLACK,
                (options.dimRatio * 255).roundToInt()
            )
            // Light mode is requested only when the result is fully transparent, which happens
            // when dimRatio rounds to an alpha of 0.
            NavigationBarHelper.setSystemBarColor(barColor, barColor == Color.TRANSPARENT)
        }
    }

    /**
     * Runs from the coordinator's click listener. Taps on the sheet do not reach it because
     * styleSheetRoot makes the sheet root clickable.
     */
    private fun onClickDim(v: View) {
        // Clearing the listener first means further taps during the exit do nothing, so the
        // listeners and onBackPressed run at most once for each attach.
        v.setOnClickListener(null)
        callbacks.forEach {
            it.onClickDim()
        }
        fragmentRef.get()?.onBackPressed()
    }

    /**
     * Caps the sheet at Options.maxWidth on wide parents and lets it fill narrower ones. With
     * maxWidth 1680 px, a 2400 px coordinator gives the sheet 1680 px, while a 1080 px coordinator
     * gives MATCH_PARENT.
     */
    fun applySheetWidth() {
        val calculatedWidth = if (getRootBinding().root.width > options.maxWidth) {
            options.maxWidth
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Skipping an unchanged width avoids requesting another layout on every call.
        if (sheetBinding.root.layoutParams.width != calculatedWidth) {
            sheetBinding.root.updateLayoutParams { width = calculatedWidth }
        }
    }

    /**
     * Sets the expanded top and registers defaultCallback plus a dimming callback.
     * addBottomSheetCallback ignores a repeat of the same object, but the anonymous dimming
     * callback is a new object on each call.
     */
    fun setupBehavior() {
        // 0.84 lets the expanded sheet cover 84% of the parent. On a 2000 px parent the expanded
        // top is 2000 × 0.16 = 320 px, and onMeasureChild then limits the sheet to 1680 px.
        getBehavior().setExpandedRatio(0.84f)
        getBehavior().addBottomSheetCallback(defaultCallback)
        getBehavior().addBottomSheetCallback(object : BottomSheetBehavior.SlideCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Dims only while the expanded top lies below the parent's top and the offset is
                // between collapsed (0) and expanded (1). Offsets below the collapsed top are
                // negative and leave the colors as they are.
                if (getBehavior().getExpandedOffset() > 0 && slideOffset in 0f..1f) {
                    // With dimRatio 0.6 and slideOffset 0.5, dimValue is 0.3. The coordinator
                    // becomes black at alpha round(76.5) = 77, the bar color moves 30% of the way
                    // to black, and it keeps the captured light mode because 0.3 is not above 0.6
                    // / 2. Just past that point isLightMode becomes false.
                    val dimValue = slideOffset * options.dimRatio
                    getCoordinator().setBackgroundColor(
                        ColorUtils.setAlphaComponent(Color.BLACK, (dimValue * 255).roundToInt())
                    )
                    NavigationBarHelper.setSystemBarColor(
                        color = ColorUtils.blendARGB(systemBarColor, Color.BLACK, dimValue),
                        isLightMode = if (dimValue > options.dimRatio / 2f) false else lightStatusBar
                    )
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
        })
    }

    /**
     * Applies the sheet background drawable; onLayoutChild later reads its top padding when it is
     * a LayerDrawable. The other sides keep whatever padding setting the background leaves.
     */
    fun styleSheetRoot() {
        // Keep the original bottom padding after the background is applied
        val bottom = sheetBinding.root.paddingBottom
        sheetBinding.root.setBackgroundResource(R.drawable.shape_bottom_sheet_bg)
        sheetBinding.root.updatePadding(bottom = bottom)
        sheetBinding.root.isClickable = true // prevent onClickDim
        sheetBinding.root.isFocusable = true // prevent onClickDim
    }

    /**
     * Makes the coordinator fill its parent and adds the sheet to it, centred at the bottom with
     * this helper's behavior. The rest of the coordinator becomes the dim area, whose clicks close
     * the sheet.
     */
    fun attachSheetToCoordinator() {
        getCoordinator().run {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The sheet root must already have layout params, because the non-null cast throws
            // otherwise. Only their width and height are copied into the coordinator params, so
            // margins are not carried over.
            addView(sheetBinding.root, CoordinatorLayout.LayoutParams(
                sheetBinding.root.layoutParams as ViewGroup.LayoutParams
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                behavior = this@BottomSheetHelper.getBehavior()
            })
            setOnClickListener { onClickDim(it) }
        }
    }

    /**
     * Drives the sheet inside a CoordinatorLayout. onLayoutChild computes the offsets, and the
     * touch and nested-scroll overrides move the sheet between getExpandedOffset() and maxOffset.
     * Settling goes through a ViewDragHelper animation that ends in setStateInternal, which
     * notifies the SlideCallback objects and refreshes accessibility.
     */
    class BottomSheetBehavior<V : View?> : CoordinatorLayout.Behavior<V> {

        constructor() : super()

        /**
         * Only this constructor sets maxFlingVelocity; with the no-argument constructor it stays
         * 0.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
        }

        private var draggable = true
        /**
         * Id of the custom half-expand accessibility action, or -1 when none is registered. It is
         * kept so the next update can remove that action.
         */
        private var halfExpandedActionId = -1
        private var parentWidth = 0
        private var parentHeight = 0
        private var expandedRatio = 0F
        /**
         * Expanded top taken from expandedRatio, or set directly through setExpandedOffset.
         */
        private var expandedOffset = 0
        /**
         * Top of the sheet in the half-expanded state.
         */
        private var collapsedOffset = 0
        /**
         * Top at which the sheet's whole measured height is visible.
         */
        private var minOffset = 0
        /**
         * Collapsed top, equal to the parent height.
         */
        private var maxOffset = 0
        private var maxFlingVelocity = 0F
        /**
         * Set by onNestedPreScroll and cleared when a nested scroll starts or settles, so
         * onStopNestedScroll snaps only after the sheet itself handled a scroll.
         * lastNestedScrollDy keeps the direction of the last step.
         */
        private var nestedScrolled = false
        private var lastNestedScrollDy = 0
        /**
         * Pointer that went down on the scrolling child, or INVALID_POINTER_ID; tryCaptureView
         * compares against it.
         */
        private var activePointerId = 0
        /**
         * True from an ACTION_DOWN inside the scrolling child until up or cancel. Meanwhile
         * tryCaptureView refuses to grab the sheet, so the list keeps the gesture.
         */
        private var touchingScrollingChild = false
        private var viewDragHelper: ViewDragHelper? = null
        /**
         * Set when a gesture starts outside the sheet, or when the sheet is hidden or not
         * draggable. Then neither interception nor onTouchEvent consumes the gesture, so it
         * reaches the coordinator's click listener.
         */
        private var ignoreEvents = false
        private var initialY = 0
        /**
         * Snapshot of the siblings' accessibility importance, taken on expand and non-null only
         * while expanded.
         */
        private var childImportance: MutableMap<View, Int>? = null
        private var velocityTracker: VelocityTracker? = null

        private var settleRunnable: SettleRunnable? = null

        /**
         * -1 means the half-expanded top comes from halfExpandedRatio instead of an anchor view.
         */
        private var halfExpandedAnchorId = -1
        private var anchorOffset = 0

        private var halfExpandedRatio = 0.5f

        /**
         * Starts collapsed. A setState call before the first layout may replace this with a stable
         * state, which onLayoutChild then applies.
         */
        private var state = STATE_COLLAPSED

        private var hideable = false
        private var viewRef: WeakReference<V>? = null
        private var nestedScrollingChildRef: WeakReference<View>? = null

        private val callbacks = CopyOnWriteArrayList<SlideCallback>()

        val isDraggable get() = draggable

        /**
         * Reads 0 before the sheet is attached or after the weak reference has cleared.
         */
        val viewHeight get() = viewRef?.get()?.measuredHeight ?: 0

        /**
         * The expanded top is whichever value is lower on screen: the ratio-derived offset, or the
         * top at which the sheet's full height fits. With a 2000 px parent and offset 320, a 1000
         * px sheet expands to 1000 and a 1680 px sheet to 320.
         */
        fun getExpandedOffset(): Int = (parentHeight - viewHeight).coerceAtLeast(expandedOffset)

        /**
         * Returns the current state.
         *
         * @return One of [STATE_DRAGGING], [STATE_SETTLING], [STATE_EXPANDED], [STATE_COLLAPSED], [STATE_HALF_EXPANDED].
         */
        fun getState(): Int = state

        /**
         * Ignores a callback that is already registered, so each callback object receives each
         * dispatch once.
         */
        fun addBottomSheetCallback(callback: SlideCallback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }

        /**
         * Registers a custom action with the given label that calls setState(state), and returns
         * the id ViewCompat assigned to it.
         */
        fun addAccessibilityAction(
            child: V & Any,
            string: String,
            state: Int
        ) = ViewCompat.addAccessibilityAction(
            child,
            string,
            createAccessibilityCommand(state)
        )

        /**
         * Counts as a fast fling when the motion is mostly vertical and faster than 2500 in the
         * caller's units (pixels per second, both from ViewDragHelper and after
         * computeCurrentVelocity(1000)). The direction is not checked here.
         */
        fun isFastFling(xvel: Float, yvel: Float): Boolean {
            return abs(yvel) > abs(xvel) && abs(yvel) > 2500f
        }

        /**
         * Sets whether this bottom sheet should be draggable.
         *
         * @param draggable `false` to prevent dragging the sheet to collapse and expand
         */
        fun setDraggable(draggable: Boolean) {
            this.draggable = draggable
        }

        /**
         * Sets an additional offset for the expanded position of the sheet.
         *
         * Note: this clears a ratio set by [setExpandedRatio].
         */
        fun setExpandedOffset(offset: Int) {
            expandedOffset = offset
            expandedRatio = 0f
        }

        /**
         * Sets the expanded ratio for the sheet.
         *
         * `ratio` must be within the range `(0, 1)`, exclusive.
         *
         * Note: setting an [setExpandedOffset] will override this value.
         */
        fun setExpandedRatio(
            @FloatRange(from = 0.0, to = 1.0) ratio: Float
        ) {
            require(ratio > 0.0f && ratio < 1.0f) {
                ("ratio must be a float value between 0 and 1")
            }
            // Clearing expandedOffset makes the ratio the only source of the expanded top. A
            // non-null viewRef means the sheet has been laid out, so parentHeight is already
            // known.
            expandedOffset = 0
            expandedRatio = ratio
            if (viewRef != null) {
                // If sheet is already laid out, recalculate the expanded offset
                calculateExpandedOffset()
            }
        }

        /**
         * Sets an anchor view id to which the sheet should be aligned when half expanded.
         * The half-expanded state shows the lower part of the sheet just above the anchor view.
         *
         * @param anchorId an anchor view id to which the sheet should be aligned when half expanded.
         * @param offset 추가로 이동할 높이
         */
        fun setHalfExpandedAnchor(@IdRes anchorId: Int, @Px offset: Int = 0) {
            // The ratio is reset to 0.5, but calculateCollapsedOffset does not read it while an
            // anchor id is set.
            halfExpandedRatio = 0.5f
            halfExpandedAnchorId = anchorId
            anchorOffset = offset
            if (viewRef != null) {
                calculateCollapsedOffset()
            }
        }

        /**
         * Sets the ratio for the sheet when it is half expanded.
         *
         * `ratio` must be within the range `(0, 1)`, exclusive.
         *
         * Note: this clears an anchor set by [setHalfExpandedAnchor].
         */
        fun setHalfExpandedRatio(
            @FloatRange(from = 0.0, to = 1.0) ratio: Float
        ) {
            require(ratio > 0.0f && ratio < 1.0f) {
                ("ratio must be a float value between 0 and 1")
            }
            halfExpandedRatio = ratio
            halfExpandedAnchorId = -1
            anchorOffset = 0
            if (viewRef != null) {
                // If sheet is already laid out, recalculate the half expanded offset
                calculateCollapsedOffset()
            }
        }

        /**
         * Calculates the top offset of the sheet in the half-expanded state.
         */
        private fun calculateCollapsedOffset() {
            // With an anchor, the half-expanded top is the parent height minus the anchor's
            // bottom, plus anchorOffset; if the anchor is not found, that part counts as 0 and
            // only anchorOffset is left. Without an anchor, a 2000 px parent and ratio 0.5 give a
            // top of 1000.
            collapsedOffset = if (halfExpandedAnchorId != -1) {
                (viewRef?.get()?.findViewById<View?>(halfExpandedAnchorId)?.let { parentHeight - it.bottom } ?: 0) +
                        anchorOffset
            } else {
                ((parentHeight) * (1 - halfExpandedRatio)).toInt()
            }
        }

        /**
         * Calculates the expanded offset from the expanded ratio, if one is set.
         */
        fun calculateExpandedOffset() {
            // Runs on every layout. A ratio of 0 means the offset was set directly, so it is left
            // as it is.
            if (expandedRatio > 0) {
                // Calculate the expanded offset from the ratio
                expandedOffset =
                    ((parentHeight) * (1 - expandedRatio)).toInt()
            }
        }

        /**
         * minOffset never exceeds parentHeight, so the collapsed top is the parent's bottom edge
         * and a collapsed sheet lies wholly below the visible area.
         */
        private fun calculateMaxOffset() {
            maxOffset = parentHeight.coerceAtLeast(minOffset)
        }

        /**
         * Dropping the view and the drag helper on attach or detach makes the next onLayoutChild
         * bind to the new child and build a fresh ViewDragHelper for its parent.
         */
        override fun onAttachedToLayoutParams(layoutParams: CoordinatorLayout.LayoutParams) {
            super.onAttachedToLayoutParams(layoutParams)
            viewRef?.clear()
            viewRef = null
            viewDragHelper = null
        }

        override fun onDetachedFromLayoutParams() {
            super.onDetachedFromLayoutParams()
            viewRef?.clear()
            viewRef = null
            viewDragHelper = null
        }

        /**
         * Decides whether the coordinator takes the gesture from the sheet's children.
         * ViewDragHelper gets the first say. Otherwise a move that is outside the scrolling child
         * and has travelled past the helper's slop from the down point is claimed.
         */
        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: V & Any,
            event: MotionEvent
        ): Boolean {
            // A hidden or non-draggable sheet ignores the gesture, and every event of it returns
            // false.
            if (!child.isShown || !draggable) {
                ignoreEvents = true
                return false
            }
            val action = event.actionMasked
            // Record the velocity
            if (action == MotionEvent.ACTION_DOWN) {
                // Each new gesture starts with a fresh VelocityTracker and no tracked pointer.
                resetTouch()
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)

            var tempView: View?
            when (action) {
                // The end of a gesture releases the scrolling child's claim. If the gesture was
                // being ignored, the flag is cleared and this last event is not intercepted.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchingScrollingChild = false
                    activePointerId = MotionEvent.INVALID_POINTER_ID
                    // Reset the ignore flag
                    if (ignoreEvents) {
                        ignoreEvents = false
                        return false
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    val initialX = event.x.toInt()
                    initialY = event.y.toInt()
                    // While the sheet is settling, the scrolling child is not checked, so
                    // tryCaptureView can still grab the sheet in the middle of the animation.
                    if (state != STATE_SETTLING) {
                        tempView = nestedScrollingChildRef?.get()
                        if (tempView != null && parent.isPointInChildBounds(
                                tempView, initialX, initialY
                            )
                        ) {
                            activePointerId = event.getPointerId(event.actionIndex)
                            touchingScrollingChild = true
                        }
                    }
                    // A gesture that starts outside the sheet, and not on the scrolling child, is
                    // ignored and left to the coordinator's click handling.
                    ignoreEvents =
                        activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(
                            child,
                            initialX,
                            initialY
                        )
                }
                else -> {}
            }
            // Once ViewDragHelper asks for the gesture, the coordinator takes it and onTouchEvent
            // drives the drag from then on.
            if (!ignoreEvents && viewDragHelper?.shouldInterceptTouchEvent(event) == true) {
                return true
            }
            // Capture the sheet when the drag starts outside of the scrolling content.
            tempView = nestedScrollingChildRef?.get()
            val dragHelper = viewDragHelper
            return action == MotionEvent.ACTION_MOVE
                    && tempView != null
                    && !ignoreEvents
                    && state != STATE_DRAGGING
                    && !parent.isPointInChildBounds(
                tempView, event.x.toInt(), event.y.toInt()
            )
                    && dragHelper != null
                    && abs(initialY - event.y) > dragHelper.touchSlop
        }

        /**
         * Lays the sheet out, recomputes every offset from the parent's size, keeps the sheet's
         * earlier position across relayouts, and puts it where its state says. It also binds
         * viewRef and builds the drag helper on first use, and looks up the scrolling child on
         * every layout.
         */
        override fun onLayoutChild(
            parent: CoordinatorLayout,
            child: V & Any,
            layoutDirection: Int
        ): Boolean {
            if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                child.fitsSystemWindows = true
            }
            // First layout after attach: remember the sheet, register its accessibility actions
            // for the current state, and make it important for accessibility unless a value was
            // already chosen.
            if (viewRef == null) {
                viewRef = WeakReference<V>(child)
                updateAccessibilityActions()
                if (ViewCompat.getImportantForAccessibility(child)
                    == ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                ) {
                    ViewCompat.setImportantForAccessibility(
                        child,
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                    )
                }
            }
            if (viewDragHelper == null) {
                viewDragHelper =
                    ViewDragHelper.create(parent, run {
                        var sensitivity = 1f
                        val padding = Rect()
                        // raise the sensitivity until the background's top padding fits within the touch slop
                        (child.background as? LayerDrawable)?.getPadding(padding)
                        // With a 24 px top padding and a 16 px slop, the loop stops at a
                        // sensitivity of about 1.5. ViewDragHelper divides its slop by the
                        // sensitivity, giving roughly 10 px. Without a LayerDrawable background,
                        // or with no top padding, the sensitivity stays 1.
                        if (padding.top > 0) {
                            val slop = ViewConfiguration.get(parent.context).scaledTouchSlop
                            if (slop < padding.top) {
                                var sat = padding.top.toFloat()
                                while (sat > slop) {
                                    sensitivity += 0.01f
                                    sat = padding.top * (1 / sensitivity)
                                }
                            }
                        }
                        return@run sensitivity
                    }, dragCallback)
            }
            // Position before the parent lays the sheet out, used below to put it back where it
            // was after parent.onLayoutChild places it by gravity.
            val savedTop = child.top
            val savedBottom = child.bottom
            // First let the parent lay it out
            parent.onLayoutChild(child, layoutDirection)
            // Offset the bottom sheet
            parentWidth = parent.width
            parentHeight = parent.height
            // Never above the parent's top, even when the sheet is taller than the parent.
            minOffset = 0.coerceAtLeast(parentHeight - viewHeight)
            calculateExpandedOffset()
            calculateCollapsedOffset()
            calculateMaxOffset()

            var top = savedTop
            var bottom = savedBottom
            // A saved top of 0 is treated as the parent's bottom edge; this covers the first
            // layout, when the sheet has no earlier position.
            if (top == 0)
                top = parentHeight

            // When the kept top is at or below where the parent placed the sheet, bottom becomes
            // savedTop plus the new height: savedTop 600 with the sheet laid out at 400–2000 gives
            // 2200. Otherwise savedBottom is kept, or top + viewHeight if it was 0.
            if (top >= child.top) {
                if (savedTop > child.top)
                    bottom = child.bottom + (savedTop - child.top)
                else
                    bottom = child.bottom - (child.top - savedTop)
            } else if (bottom == 0)
                bottom = top + viewHeight

            // Once the parent has been laid out, a sheet that moved is put back at its old spot;
            // in the expanded and half-expanded states it then slides from there to the current
            // offset for that state. Before the parent's first layout it is shifted straight to
            // the offset.
            when (state) {
                STATE_EXPANDED -> {
                    if (parent.isLaidOut) {
                        if (child.top != top || child.bottom != bottom) {
                            layoutChildAt(child, top, bottom)
                            settleToStateNow(child, state)
                        }
                    } else {
                        // offsetTopAndBottom is relative, so this adds the offset to the top the
                        // parent just assigned.
                        ViewCompat.offsetTopAndBottom(child, getExpandedOffset())
                    }
                }
                STATE_COLLAPSED -> {
                    if (parent.isLaidOut) {
                        if (child.top != top || child.bottom != bottom) {
                            layoutChildAt(child, top, bottom)
                        }
                    } else {
                        ViewCompat.offsetTopAndBottom(child, maxOffset)
                    }
                }
                STATE_HALF_EXPANDED -> {
                    if (parent.isLaidOut) {
                        if (child.top != top || child.bottom != bottom) {
                            layoutChildAt(child, top, bottom)
                            settleToStateNow(child, state)
                        }
                    } else {
                        ViewCompat.offsetTopAndBottom(child, collapsedOffset)
                    }
                }
                STATE_DRAGGING, STATE_SETTLING -> {
                    // A drag or settle in progress keeps its position, so the relayout does not
                    // make the sheet jump under the finger or the animation.
                    ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
                }
            }

            // Searching again on every layout picks up a list that was added or made visible
            // later.
            nestedScrollingChildRef?.clear()
            nestedScrollingChildRef = WeakReference(getScrollingChild(child))
            return true
        }

        /**
         * Places the sheet between the given top and bottom at its current horizontal position.
         * With margin params, each edge has its own margin added.
         */
        fun layoutChildAt(child: V & Any, top: Int, bottom: Int) {
            val lp = child.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                child.layout(
                    child.left + lp.leftMargin,
                    top + lp.topMargin,
                    child.right + lp.rightMargin,
                    bottom + lp.bottomMargin
                )
            } else {
                child.layout(child.left, top, child.right, bottom)
            }
        }

        /**
         * Measures the sheet normally, then measures it again at exactly the height below
         * expandedOffset if it came out taller. A 2000 px parent with expandedOffset 320 caps the
         * sheet at 1680. expandedOffset is recomputed in onLayoutChild, so a measure pass uses the
         * value from the previous layout.
         */
        override fun onMeasureChild(
            parent: CoordinatorLayout,
            child: V & Any,
            parentWidthMeasureSpec: Int,
            widthUsed: Int,
            parentHeightMeasureSpec: Int,
            heightUsed: Int
        ): Boolean {
            val heightExcluded = View.MeasureSpec.getSize(parentHeightMeasureSpec) - expandedOffset
            parent.onMeasureChild(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
            if (child.measuredHeight > heightExcluded) {
                parent.onMeasureChild(
                    child,
                    parentWidthMeasureSpec,
                    widthUsed,
                    View.MeasureSpec.makeMeasureSpec(heightExcluded, View.MeasureSpec.EXACTLY),
                    heightUsed
                )
            }
            return true
        }

        /**
         * Accepts only vertical nested scrolls; each one starts with no recorded direction and
         * nothing handled yet.
         */
        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V & Any,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            lastNestedScrollDy = 0
            nestedScrolled = false
            return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
        }

        /**
         * For the tracked scroller, a fling is swallowed while the sheet is not expanded, so the
         * list cannot fling while the sheet moves; once expanded, the base behavior decides.
         * Flings from other views are not swallowed.
         */
        override fun onNestedPreFling(
            coordinatorLayout: CoordinatorLayout,
            child: V & Any,
            target: View,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return target === nestedScrollingChildRef?.get() && (
                state != STATE_EXPANDED ||
                super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
            )
        }

        /**
         * Lets the sheet take scroll distance before the list does. Upward steps raise the sheet
         * up to the expanded top; downward steps lower it only when the list is already at its
         * top. Each step that gets past the draggable checks reports the slide.
         */
        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V & Any,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                // Ignore fling here. The ViewDragHelper handles the fling for us.
                return
            }
            if (target !== nestedScrollingChildRef?.get()) {
                return
            }
            val currentTop = child.top
            val newTop = currentTop - dy
            // Sheet top 400, expanded top 320, dy 100: the new top of 300 would pass the limit, so
            // only 80 is consumed, the sheet stops at 320 as EXPANDED, and the list gets the
            // remaining 20.
            if (dy > 0) { // Upward
                if (newTop < getExpandedOffset()) {
                    consumed[1] = currentTop - getExpandedOffset()
                    ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    setStateInternal(STATE_EXPANDED)
                } else {
                    if (!draggable) {
                        // Prevent dragging
                        return
                    }
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(child, -dy)
                    setStateInternal(STATE_DRAGGING)
                }
            } else if (dy < 0) { // Downward
                // A list that can still scroll up keeps the downward scroll, and the sheet stays
                // where it is.
                if (!target.canScrollVertically(-1)) {
                    if (newTop <= maxOffset) {
                        if (!draggable) {
                            // Prevent dragging
                            return
                        }
                        consumed[1] = dy
                        ViewCompat.offsetTopAndBottom(child, -dy)
                        setStateInternal(STATE_DRAGGING)
                    } else {
                        // Beyond the collapsed top the step is cut short at that top and the state
                        // becomes collapsed, which also fires the helper's defaultCallback.
                        consumed[1] = currentTop - maxOffset
                        ViewCompat.offsetTopAndBottom(child, -consumed[1])
                        setStateInternal(STATE_COLLAPSED)
                    }
                }
            }
            // Also reached when the step moved nothing, such as while a list is still scrolling
            // up; nestedScrolled is set in that case too.
            dispatchOnSlide(child.top)
            lastNestedScrollDy = dy
            nestedScrolled = true
        }

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V & Any,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ) {
        }

        /**
         * Snaps the sheet after a nested scroll. If it already sits at the expanded top it just
         * becomes EXPANDED; otherwise, if the sheet handled the scroll, the direction of the last
         * step picks the target.
         */
        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V & Any,
            target: View,
            type: Int
        ) {
            if (child.top == getExpandedOffset()) {
                setStateInternal(STATE_EXPANDED)
                return
            }
            if (target !== nestedScrollingChildRef?.get() || !nestedScrolled) {
                return
            }
            var top: Int
            val targetState: Int
            var xVelocity: Float? = null
            var yVelocity: Float? = null
            // An upward last step expands. No movement picks whichever of minOffset and maxOffset
            // is nearer: top 1200 between 320 and 2000 is 880 from one and 800 from the other, so
            // it collapses. A downward last step collapses only on a fast fling.
            if (lastNestedScrollDy > 0) {
                top = minOffset
                targetState = STATE_EXPANDED
            } else if (lastNestedScrollDy == 0) {
                val currentTop: Int = child.top
                if (abs(currentTop - minOffset) < abs(currentTop - maxOffset)) {
                    top = minOffset
                    targetState = STATE_EXPANDED
                } else {
                    top = maxOffset
                    targetState = STATE_COLLAPSED
                }
            } else {
                // The tracker is fed by the coordinator's touch callbacks, so this reads the
                // finger speed in pixels per second; a missing tracker counts as slow, and the
                // sheet expands.
                velocityTracker?.computeCurrentVelocity(1000)
                xVelocity = velocityTracker?.xVelocity
                yVelocity = velocityTracker?.yVelocity
                if (xVelocity != null && yVelocity != null && isFastFling(xVelocity, yVelocity)) {
                    top = maxOffset
                    targetState = STATE_COLLAPSED
                } else {
                    top = minOffset
                    targetState = STATE_EXPANDED
                }
            }
            // Uses the posted smooth slide, because ViewDragHelper's settleCapturedViewAt is only
            // allowed for a captured view being released.
            settleToOffset(child, targetState, top, false)
            nestedScrolled = false
        }

        /**
         * Returns true for every event of a gesture that is not marked ignored, so the sheet keeps
         * receiving the rest of that gesture.
         */
        override fun onTouchEvent(
            parent: CoordinatorLayout,
            child: V & Any,
            event: MotionEvent
        ): Boolean {
            if (!child.isShown) {
                return false
            }
            val action = event.actionMasked
            // A new finger that lands during a drag is consumed without being passed to the
            // helper.
            if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
                return true
            }
            viewDragHelper?.processTouchEvent(event)
            // Record the velocity
            if (action == MotionEvent.ACTION_DOWN) {
                resetTouch()
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
            // The ViewDragHelper tries to capture only the top-most View. We have to explicitly tell it
            // to capture the bottom sheet in case it is not captured and the touch slop is passed.
            if (action == MotionEvent.ACTION_MOVE
                && !ignoreEvents
                && viewDragHelper?.let { return@let abs((initialY - event.y).toDouble()) > it.touchSlop} == true
            ) {
                viewDragHelper?.captureChildView(child, event.getPointerId(event.actionIndex))
            }
            return !ignoreEvents
        }

        /**
         * Restores only the state; the sheet is positioned from it at the next onLayoutChild. The
         * cast expects the SavedState produced by onSaveInstanceState.
         */
        override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V & Any, state: Parcelable) {
            val ss = state as SavedState
            ss.superState?.let {
                super.onRestoreInstanceState(parent, child, it)
            }
            // Intermediate states are restored as collapsed state
            this.state =
                if (ss.state == STATE_DRAGGING || ss.state == STATE_SETTLING) {
                    STATE_COLLAPSED
                } else {
                    ss.state
                }
        }

        override fun onSaveInstanceState(
            parent: CoordinatorLayout,
            child: V & Any
        ): Parcelable? {
            // Wraps the base state together with the current sheet state; a null base state means
            // nothing is saved.
            return super.onSaveInstanceState(parent, child)?.let { SavedState(it, this) }
        }

        /**
         * Maps a top to a slide offset: 0 at the collapsed top, 1 at the expanded top. With
         * maxOffset 2000 and expanded top 320, top 1160 gives 840 / 1680 = 0.5. Tops below
         * maxOffset, or an expanded top equal to it, use the second formula, and the result is
         * clamped to [-1, 1].
         */
        private fun dispatchOnSlide(top: Int) {
            viewRef?.get()?.let {
                val slideOffset = if (top <= maxOffset && maxOffset != getExpandedOffset()) {
                    (maxOffset - top) / (maxOffset - getExpandedOffset()).toFloat()
                } else {
                    (maxOffset - top) / (parentHeight - maxOffset).toFloat()
                }.let { offset ->
                    when {
                        offset > 1 -> 1F
                        offset < -1 -> -1F
                        else -> offset
                    }
                }
                callbacks.forEach { callback ->
                    callback.onSlide(it, slideOffset)
                }
            }
        }

        fun removeBottomSheetCallback(callback: SlideCallback) {
            callbacks.remove(callback)
        }

        /**
         * Replaces a standard action with a label-less one that calls setState(state).
         */
        private fun replaceAccessibilityAction(
            child: V & Any,
            action: AccessibilityActionCompat,
            state: Int
        ) {
            ViewCompat.replaceAccessibilityAction(
                child,
                action,
                null,
                createAccessibilityCommand(state)
            )
        }

        /**
         * The command reports success every time, even when setState ignores the request because
         * the state already matches.
         */
        private fun createAccessibilityCommand(
            state: Int
        ) = AccessibilityViewCommand { _, _ ->
            setState(state)
            return@AccessibilityViewCommand true
        }

        /**
         * Depth-first search that returns the view itself or its first scrollable descendant in
         * child order, or null when there is none.
         */
        private fun getScrollingChild(view: View?): View? {
            if (view == null) {
                return null
            }
            if (canScrollView(view)) {
                return view
            }
            if (view is ViewGroup) {
                for (i in view.children) {
                    val child = getScrollingChild(i)
                    if (child != null) {
                        return child
                    }
                }
            }
            return null
        }

        /**
         * A RecyclerView counts when its layout manager scrolls vertically; any other view counts
         * when nested scrolling is enabled. In both cases the view must also be visible.
         */
        private fun canScrollView(view: View): Boolean {
            return (
                view.let { v ->
                    if (v is RecyclerView) {
                        return@let v.layoutManager?.canScrollVertically() == true
                    } else {
                        return@let ViewCompat.isNestedScrollingEnabled(view)
                    }
                } && view.visibility == View.VISIBLE
            ).also {
                // Make sure the scrolling child dispatches nested scroll events to the sheet
                if (it) view.isNestedScrollingEnabled = true
            }
        }

        /**
         * Recycles the tracker, so a new one is obtained on the next event.
         */
        private fun resetTouch() {
            activePointerId = MotionEvent.INVALID_POINTER_ID
            velocityTracker?.recycle()
            velocityTracker = null
        }

        /**
         * Callbacks the ViewDragHelper uses while the sheet is captured directly, rather than
         * moved by nested scrolling.
         */
        private val dragCallback: ViewDragHelper.Callback =
            object : ViewDragHelper.Callback() {
                // How far the sheet's top is below the expanded top, never negative; read on
                // release.
                private var lastDragOffset = 0

                // Refuses a second capture in the middle of a drag, and any capture while the
                // gesture belongs to the scrolling child. An expanded sheet is grabbed by the
                // tracked pointer only when the list is at its top. Otherwise only the sheet view
                // itself can be captured.
                override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                    if (state == STATE_DRAGGING) {
                        return false
                    }
                    if (touchingScrollingChild) {
                        return false
                    }
                    if (state == STATE_EXPANDED
                        && activePointerId == pointerId) {
                        return nestedScrollingChildRef?.get()?.canScrollVertically(-1) == false
                    }
                    return viewRef?.get() === child
                }

                override fun onViewPositionChanged(
                    changedView: View,
                    left: Int,
                    top: Int,
                    dx: Int,
                    dy: Int
                ) {
                    // With an expanded top of 320, a top of 900 gives 580, and tops above 320 give
                    // 0.
                    lastDragOffset = abs(top).minus(getExpandedOffset())
                    if (lastDragOffset < 0)
                        lastDragOffset = 0
                    dispatchOnSlide(top)
                }

                override fun onViewDragStateChanged(state: Int) {
                    // Only the helper's dragging value, 1, is forwarded, and only for a draggable
                    // sheet; idle and settling changes are ignored here.
                    if (state == STATE_DRAGGING && draggable) {
                        setStateInternal(STATE_DRAGGING)
                    }
                }

                override fun onViewReleased(
                    releasedChild: View,
                    xvel: Float,
                    yvel: Float
                ) {
                    val halfHeight = viewHeight * 0.5f
                    // An upward release expands. A fast fling, or a drag of at least half the
                    // sheet height, collapses; anything shorter expands. A 1000 px sheet dragged
                    // 580 px below its expanded top collapses, while one dragged 400 px springs
                    // back.
                    val collapse = when {
                        yvel < 0 -> false // Moving up
                        isFastFling(xvel, yvel) -> true
                        lastDragOffset >= halfHeight -> true
                        lastDragOffset < halfHeight -> false
                        else -> lastDragOffset == maxOffset
                    }
                    val settleTop: Int
                    val targetState: Int
                    if (collapse) {
                        settleTop = maxOffset
                        targetState = STATE_COLLAPSED
                    } else {
                        settleTop = minOffset
                        targetState = STATE_EXPANDED
                    }
                    // Called from onViewReleased, where ViewDragHelper allows
                    // settleCapturedViewAt.
                    settleToOffset(releasedChild, targetState, settleTop, true)
                }

                // Keeps a dragged sheet between the expanded top and the collapsed top.
                override fun clampViewPositionVertical(
                    child: View,
                    top: Int,
                    dy: Int
                ): Int {
                    return MathUtils.clamp(
                        top, getExpandedOffset(),
                        maxOffset
                    )
                }

                // Horizontal drags are locked to the sheet's current left edge.
                override fun clampViewPositionHorizontal(
                    child: View,
                    left: Int,
                    dx: Int
                ): Int {
                    return child.left
                }

                // A non-zero range lets ViewDragHelper treat the sheet as vertically draggable and
                // sets how long its settle animation takes.
                override fun getViewVerticalDragRange(child: View): Int {
                    return viewHeight
                }
            }

        /**
         * Public entry for state changes. A request for the current state does nothing. Before the
         * first layout, only stable states are stored, for onLayoutChild to apply.
         */
        fun setState(state: Int) {
            if (state == this.state) {
                return
            }
            if (viewRef == null) {
                // The view is not laid out yet; store the state and let onLayoutChild handle it later
                if (state == STATE_COLLAPSED || state == STATE_EXPANDED || state == STATE_HALF_EXPANDED) {
                    this.state = state
                }
                return
            }
            requestStateChange(state)
        }

        /**
         * The single place where the state changes. Sibling accessibility importance is saved on
         * expand and restored on half expand or collapse, then the callbacks and actions follow.
         * The field changes even when the view is gone, but then no one is notified.
         */
        private fun setStateInternal(state: Int) {
            if (this.state == state) {
                return
            }
            this.state = state
            val bottomSheet = viewRef?.get() ?: return
            if (state == STATE_EXPANDED) {
                updateImportantForAccessibility(true)
            } else if (state == STATE_HALF_EXPANDED || state == STATE_COLLAPSED) {
                updateImportantForAccessibility(false)
            }
            callbacks.forEach {
                it.onStateChanged(bottomSheet, state)
            }
            updateAccessibilityActions()
        }

        /** Moves the sheet to the requested state, after a pending layout if there is one. */
        private fun requestStateChange(state: Int) {
            // Runs at once unless the parent has a layout pending while attached; in that case it
            // is posted, so the slide uses the offsets from that layout.
            val view = viewRef?.get() ?: return
            val parent = view.parent
            if (parent != null && parent.isLayoutRequested && ViewCompat.isAttachedToWindow(
                    view
                )
            ) {
                view.post {
                    settleToStateNow(view, state)
                }
            } else {
                settleToStateNow(view, state)
            }
        }

        /** Moves the sheet to the offset of the given state. */
        private fun settleToStateNow(child: View, state: Int) {
            // Only the three stable states have an offset and any other value throws, so setState
            // must be given one of them once the sheet is laid out.
            val top = when (state) {
                STATE_COLLAPSED -> maxOffset
                STATE_EXPANDED -> getExpandedOffset()
                STATE_HALF_EXPANDED -> collapsedOffset
                else -> throw IllegalArgumentException("Illegal state argument: $state")
            }
            settleToOffset(child, state, top, false)
        }

        /** Moves the sheet to the given offset, with the ViewDragHelper or a smooth slide. */
        fun settleToOffset(
            child: View, state: Int, top: Int,
            settleFromViewDragHelper: Boolean
        ) {
            // Released drags use settleCapturedViewAt. Every other caller posts a
            // smoothSlideViewTo to the sheet's message queue.
            if (settleFromViewDragHelper) {
                val startedSettling = (viewDragHelper != null && viewDragHelper?.settleCapturedViewAt(
                    child.left, top
                ) == true)
                handleSettleResult(startedSettling, child, state)
            } else {
                child.post {
                    performSettle(child, top, state)
                }
            }
        }

        /**
         * If an animation started, the state becomes SETTLING and a SettleRunnable advances it
         * each frame; a new target while it is posted only changes targetState. If nothing had to
         * move, the target state is set at once.
         */
        private fun handleSettleResult(startedSettling: Boolean, child: View, state: Int) {
            if (startedSettling) {
                setStateInternal(STATE_SETTLING)
                // Created with the first view that settles; later settles reuse it with that same
                // view.
                if (settleRunnable == null) {
                    settleRunnable = SettleRunnable(child, state)
                }
                settleRunnable?.let {
                    if (it.isPosted) {
                        it.targetState = state
                    } else {
                        it.targetState = state
                        ViewCompat.postOnAnimation(child, it)
                        it.isPosted = true
                    }
                }
            } else {
                setStateInternal(state)
            }
        }

        /**
         * Advances ViewDragHelper's settle animation once per animation frame and applies
         * targetState when the animation finishes.
         */
        inner class SettleRunnable(
            private val view: View, var targetState: Int
        ) : Runnable {

            var isPosted = false

            override fun run() {
                if (viewDragHelper != null && viewDragHelper?.continueSettling(true) == true) {
                    ViewCompat.postOnAnimation(
                        view,
                        this
                    )
                } else {
                    setStateInternal(targetState)
                }
                isPosted = false
            }
        }

        /**
         * smoothSlideViewTo returns false when the sheet already sits at that top, and
         * handleSettleResult turns that into an immediate state change.
         */
        private fun performSettle(child: View, top: Int, state: Int) {
            handleSettleResult(
                viewDragHelper != null && viewDragHelper?.smoothSlideViewTo(
                    child,
                    child.left,
                    top
                ) == true,
                child,
                state
            )
        }

        /**
         * Rebuilds the accessibility actions for the current state. It removes the earlier ones,
         * offers half expand unless already half expanded, offers expand when collapsed, expand
         * and collapse when half expanded, and collapse when expanded.
         */
        private fun updateAccessibilityActions() {
            val child = viewRef?.get() ?: return
            ViewCompat.removeAccessibilityAction(child, AccessibilityActionCompat.ACTION_EXPAND.id)
            ViewCompat.removeAccessibilityAction(
                child,
                AccessibilityActionCompat.ACTION_COLLAPSE.id
            )
            ViewCompat.removeAccessibilityAction(
                child,
                AccessibilityActionCompat.ACTION_DISMISS.id
            )
            if (halfExpandedActionId != -1) {
                ViewCompat.removeAccessibilityAction(child, halfExpandedActionId)
            }
            if (state != STATE_HALF_EXPANDED) {
                halfExpandedActionId = addAccessibilityAction(
                    child, "반만 펼치기", STATE_HALF_EXPANDED
                )
            }
            when (state) {
                STATE_COLLAPSED -> {
                    replaceAccessibilityAction(
                        child,
                        AccessibilityActionCompat.ACTION_EXPAND,
                        STATE_EXPANDED
                    )
                }
                STATE_HALF_EXPANDED -> {
                    replaceAccessibilityAction(
                        child,
                        AccessibilityActionCompat.ACTION_COLLAPSE,
                        STATE_COLLAPSED
                    )
                    replaceAccessibilityAction(
                        child,
                        AccessibilityActionCompat.ACTION_EXPAND,
                        STATE_EXPANDED
                    )
                }
                STATE_EXPANDED -> {
                    replaceAccessibilityAction(
                        child,
                        AccessibilityActionCompat.ACTION_COLLAPSE,
                        STATE_COLLAPSED
                    )
                    // A non-hideable sheet moves accessibility focus onto itself when it expands.
                    if (!hideable) {
                        ViewCompat.performAccessibilityAction(
                            child,
                            AccessibilityActionCompat.ACTION_ACCESSIBILITY_FOCUS.id, null
                        )
                    }
                }
                else -> {}
            }
        }

        /**
         * On expand, saves each sibling's importance once and, for a hideable sheet, hides the
         * siblings from accessibility. On any other call, restores the saved values for a hideable
         * sheet and drops the snapshot. Does nothing unless the sheet's parent is a
         * CoordinatorLayout.
         */
        private fun updateImportantForAccessibility(expanded: Boolean) {
            val viewParent = viewRef?.get()?.parent
            if (viewParent !is CoordinatorLayout) {
                return
            }
            val childCount = viewParent.childCount
            if (expanded) {
                // A second expand must not overwrite the snapshot with values the first expand
                // already changed.
                if (childImportance != null) {
                    return
                }
                childImportance = HashMap<View, Int>(childCount)
            }
            for (i in 0 until childCount) {
                val child = viewParent.getChildAt(i)
                if (child === viewRef?.get()) {
                    continue
                }
                if (expanded) {
                    // Saves the important for accessibility value of the child view so that it can
                    // be restored when the sheet is no longer expanded.
                    childImportance?.put(
                        child,
                        child.importantForAccessibility
                    )
                    if (hideable) {
                        ViewCompat.setImportantForAccessibility(
                            child,
                            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        )
                    }
                } else {
                    if (hideable && childImportance?.containsKey(child) == true) {
                        // Restores the original important for accessibility value of the child view.
                        childImportance?.get(child)?.let {
                            ViewCompat.setImportantForAccessibility(
                                child,
                                it
                            )
                        }
                    }
                }
            }
            if (!expanded) {
                childImportance = null
            } else if (hideable) {
                viewRef?.get()?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        /**
         * Parcels the sheet state as one int after the superclass data.
         */
        class SavedState : AbsSavedState {
            val state: Int

            constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
                state = source.readInt()
            }

            constructor(superState: Parcelable, behavior: BottomSheetBehavior<*>) : super(superState) {
                state = behavior.state
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeInt(state)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Creator that Parcelable requires; both variants build through the Parcel
             * constructor, the one without a loader passing null.
             */
            companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Subclasses must implement both methods. Dispatch runs over a copy-on-write list, so a
         * callback may remove itself inside onStateChanged, as InitialStateCallback does.
         */
        abstract class SlideCallback {
            /**
             * Called when the bottom sheet changes its state. The new state is one of
             * [STATE_DRAGGING], [STATE_SETTLING], [STATE_EXPANDED], [STATE_COLLAPSED] or [STATE_HALF_EXPANDED].
             */
            abstract fun onStateChanged(bottomSheet: View, newState: Int)

            /**
             * Called when the bottom sheet is being dragged.
             *
             * @param bottomSheet The bottom sheet view.
             * @param slideOffset Between 0 (collapsed) and 1 (expanded) above the collapsed offset,
             * negative below it, clamped to [-1, 1].
             */
            abstract fun onSlide(bottomSheet: View, slideOffset: Float)
        }

        /**
         * Plain int states: kept in the state field, written to SavedState, and compared with the
         * helper's Options.initialState.
         */
        companion object {
            /** The bottom sheet is dragging. */
            const val STATE_DRAGGING = 1

            /** The bottom sheet is settling. */
            const val STATE_SETTLING = 2

            /** The bottom sheet is expanded. */
            const val STATE_EXPANDED = 3

            /** The bottom sheet is collapsed. */
            const val STATE_COLLAPSED = 4

            /** The bottom sheet is half-expanded. */
            const val STATE_HALF_EXPANDED = 5

            /**
             * A utility function to get the [BottomSheetBehavior] associated with the `view`.
             *
             * @param view The [View] with [BottomSheetBehavior].
             * @return The [BottomSheetBehavior] associated with the `view`.
             */
            fun <V : View> from(view: V): BottomSheetBehavior<V> {
                // Each require throws IllegalArgumentException with the message shown. The final
                // cast is unchecked, so the generic view type is not verified.
                val layoutParams = view.layoutParams
                require(layoutParams is CoordinatorLayout.LayoutParams) {
                    "The view is not a child of CoordinatorLayout"
                }
                val behavior = layoutParams.behavior
                require(behavior is BottomSheetBehavior<*>) {
                    "The view is not associated with BottomSheetBehavior"
                }
                @Suppress("UNCHECKED_CAST")
                return behavior as BottomSheetBehavior<V>
            }
        }
    }

    companion object {
        /**
         * Looks only at the direct children of a CoordinatorLayout; any other view, including
         * null, gives false.
         */
        fun isContainingSheet(view: View?): Boolean {
            if (view is CoordinatorLayout) {
                for (child in view.children) {
                    val layoutParams = child.layoutParams as? CoordinatorLayout.LayoutParams
                    val behavior = layoutParams?.behavior
                    if (behavior is BottomSheetBehavior<*>) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Waits for the first non-null view lifecycle owner and then unregisters itself. After that it
     * observes isResumeFragment() for that view's lifetime, dimming the bar each time it reports
     * true. Views created later are not observed, because this observer is already gone.
     */
    private class ViewLifecycleObserver(
        private val fragment: BaseFragment,
        private val helper: BottomSheetHelper<*, *>
    ) : Observer<LifecycleOwner?> {

        companion object {
            /**
             * Only a resume dims the bar again; a false value leaves the bar as it is.
             */
            private fun dimOnResume(helper: BottomSheetHelper<*, *>, isResumed: Boolean) {
                if (isResumed) {
                    helper.setSystemBarDimmed()
                }
            }
        }

        override fun onChanged(value: LifecycleOwner?) {
            if (value != null) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                fragment.isResumeFragment().observe(fragment.viewLifecycleOwner) { resume: Boolean ->
                    dimOnResume(helper, resume)
                }
            }
        }
    }

    /**
     * One callback for each enter animation. The first time Options.initialState is reported, it
     * removes itself, tells the helper's listeners, and unlocks the AnimationMutex; if that state
     * is never reported, the mutex stays locked.
     */
    private class InitialStateCallback(
        private val helper: BottomSheetHelper<*, *>,
        private val unlock: () -> Unit
    ) : BottomSheetBehavior.SlideCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == helper.options.initialState) {
                helper.getBehavior().removeBottomSheetCallback(this)
                helper.callbacks.forEach {
                    it.onStateChangedToInitial()
                }
                unlock()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Resumes the paused exit animator on STATE_COLLAPSED so that the animator can end; it does
     * not remove itself afterwards.
     */
    private class ResumeOnCollapseCallback(private val animation: Animator) : BottomSheetBehavior.SlideCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                animation.resume()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
}
