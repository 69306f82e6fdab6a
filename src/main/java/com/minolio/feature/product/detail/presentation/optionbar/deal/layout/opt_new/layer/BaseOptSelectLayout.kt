/*
 * Hosts a sliding layer with a searchable option list inside a swipe container, and animates it
 * vertically in and out. openSelectBoxLayout sizes the container and slides the layer up, then
 * attaches the search watcher once the slide ends. The close button, clickInitName and the swipe
 * finish callback all clear the query, detach the watcher and hide the keyboard. While the
 * keyboard shows, the container grows by the keyboard height, capped at 80% of the display. A
 * touch overlay then sends taps over the list to the row under the finger. Subclasses supply the
 * adapter and react to search focus, option selection and the animated close.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeContainer
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.BindingBr
import kr.co.minolio.R
import unnamed.DecorationUtils
import unnamed.DensityUtils
import unnamed.DrawableRes2
import unnamed.KeyboardDetector
import unnamed.LayoutBaseOptSelectBinding
import unnamed.LayoutIds
import unnamed.ProductDetailView
import unnamed.ScreenDensity
import unnamed.SelectBoxAdapter
import unnamed.SelectBoxListener
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.setEndEllipsize
import unnamed.toPx

/**
 * setupOptionList reads selectBoxAdapter once, from the init block, and assigns it to rvOption.
 * The search watcher reads it again on each text change.
 */
abstract class BaseOptSelectLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    SelectBoxListener, SwipeBackLayout.OnSwipeBackListener {

    companion object {
        /**
         * Duration in milliseconds, shared by the open slide and the close slide.
         */
        const val ANIMATION_TIME = 300L
    }

    lateinit var optionBarViewHelper: ProductDetailView
    /**
     * openSelectBoxLayout sets this to 0; closeSelectBoxLayout and onFinish set it back to 1.
     */
    var optBarStateType = 1
    var onSelectBoxEventListener: SelectBoxListener? = null

    /**
     * Lazy, so the first access in initView inflates the layout and attaches it to this view.
     */
    val binding: LayoutBaseOptSelectBinding by lazy { inflateBinding() }
    private lateinit var swipeContainer: SwipeContainer
    /**
     * Last height given to the swipe container. Resizing always returns to this value when the
     * keyboard hides.
     */
    private var layerHeight: Int = 0
    /**
     * Set by onFinish so that the next open keeps the previous layerHeight instead of recomputing
     * it; the flag is consumed once.
     */
    private var skipNextOpen: Boolean = false

    /**
     * 80% of the display height, rounded; for a 2000 px display this gives 1600 px.
     */
    private val maxHeight: Int = run {
        val displayHeight = DensityUtils.getDisplayHeightWithBars(context)
        (displayHeight * 0.8).roundToInt()
    }

    private inner class GestureListener : GestureDetector.OnGestureListener {
        override fun onShowPress(event: MotionEvent) {}

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // The overlay is hidden first so later touches reach the list directly.
            binding.vTouchDetector.visibility = GONE
            val view = findOptionAt(event)

            // The tapped row gets a click only on the up event and only if a row lies under the
            // finger.
            if (event.action == MotionEvent.ACTION_UP && view != null) {
                view.performClick()
            }
            binding.etSearch.hideKeyboard()

            return true
        }

        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            binding.vTouchDetector.visibility = GONE
            binding.etSearch.hideKeyboard()
            return true
        }

        override fun onScroll(
            event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            binding.vTouchDetector.visibility = GONE
            binding.etSearch.hideKeyboard()
            return true
        }

        override fun onLongPress(event: MotionEvent) {}

        /**
         * Raw screen coordinates are shifted by rvOption's screen position because getHitRect
         * reports child bounds in the list's own coordinates. For example, with the list at screen
         * y 600 and a tap at raw y 700, y becomes 100 and matches a row spanning 80 to 160.
         */
        private fun findOptionAt(event: MotionEvent?): View? {
            return event?.let {
                val hitRect = Rect()
                val childCount = binding.rvOption.childCount
                val location = IntArray(2)
                binding.rvOption.getLocationOnScreen(location)

                val x = it.rawX.toInt() - location[0]
                val y = it.rawY.toInt() - location[1]

                for (i in 0 until childCount) {
                    val child = binding.rvOption.getChildAt(i)
                    child.getHitRect(hitRect)
                    if (hitRect.contains(x, y)) {
                        return@let child
                    }
                }

                // A tap between rows or outside every child finds no view.
                null
            }
        }
    }

    private inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isTextEmpty = TextUtils.isEmpty(s)
            setSearchBoxIconVisibility(isTextEmpty)
        }

        override fun afterTextChanged(s: Editable?) {
            // Filters with the whole current text. Both close paths call clearQuery before
            // removing this watcher, so the filter is reset with an empty string.
            selectBoxAdapter?.filter?.filter(s.toString())
        }
    }

    /**
     * Reused on each touch so that no Rect is allocated per event.
     */
    private val touchRect = Rect()
    private val searchTextWatcher = SearchTextWatcher()
    /**
     * These fields are declared above the init block, so they exist before initView registers
     * listeners.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())

    init {
        initView()
    }

    private fun initView() {
        binding.setVariable(BindingBr.vm, this)
        // The layer starts hidden; the open animation makes it visible at its start.
        binding.rootLayout.visibility = GONE
        binding.vTouchDetector.visibility = GONE
        binding.clClose.root.setOnClickListener(::onCloseClick)

        // This must run before any resize, because resizeSelectBoxLayout and openSelectBoxLayout
        // use the lateinit swipeContainer.
        setupSwipeContainer()
        setSearchBoxIconVisibility(true)
        setupOptionList()
        setupSearchListeners()
        binding.vTouchDetector.setOnTouchListener(::onTouchOutside)

        AccessibilityUtils.setContentDescription(
            binding.ivIcon,
            context.getString(StringResourceIds.optionbar_rplc_query_clear)
        )
    }

    private fun inflateBinding(): LayoutBaseOptSelectBinding {
        // requireNotNull throws if inflation returns no binding.
        return requireNotNull(
            DataBindingUtil.inflate<LayoutBaseOptSelectBinding>(
                LayoutInflater.from(context),
                LayoutIds.layout_base_opt_select,
                this,
                true
            )
        )
    }

    abstract val selectBoxAdapter: SelectBoxAdapter<*>?

    abstract fun onSearchFocused()

    abstract fun onLayerClosed(isSelected: Boolean)

    abstract fun onOptionSelected(position: Int, data: Any?)

    /**
     * Slides the layer down by this view's height, then performs the non-animated cleanup.
     */
    private fun animateClose(isOpt: Boolean) {
        binding.rootLayout.animate()
            .translationY(height.toFloat())
            .setDuration(ANIMATION_TIME)
            .withEndAction { finishClose(isOpt) }
            .start()
    }

    private fun finishClose(isOpt: Boolean) {
        clearQuery()
        binding.etSearch.removeTextChangedListener(searchTextWatcher)
        binding.etSearch.hideKeyboard()
        binding.rootLayout.visibility = GONE
        binding.vTouchDetector.visibility = GONE
        // Only the animated close reaches this call; onFinish does its cleanup without notifying
        // the subclass.
        onLayerClosed(isOpt)
    }

    private fun setupOptionList() {
        binding.rvOption.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DecorationUtils.getNLDecoration(
                    context,
                    ContextCompat.getColor(context, R.color.gray150),
                    1,
                    1
                )
            )
            adapter = selectBoxAdapter
        }
    }

    private fun onSearchEditorAction(
        v: TextView?,
        actionId: Int, event: KeyEvent?
    ): Boolean {
        // The search action only hides the keyboard. Returning false leaves the default editor
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.etSearch.hideKeyboard()
        }

        return false
    }

    private fun onSearchFocusChange(
        keyListener: KeyListener?,
        view: View, hasFocus: Boolean
    ) {

        // Only focus gained while the field is pressed counts as a user focus. In multi-window
        // mode, the container is also resized when focus changes.
        if (hasFocus && view.isPressed) {
            onSearchFocused()

            if (ScreenDensity.isInMultiWindowMode) {
                resizeSelectBoxLayout(true)
            }
        } else if (!hasFocus && ScreenDensity.isInMultiWindowMode) {
            resizeSelectBoxLayout(false)
        }
        // Restores or changes the field's key listener through the one captured in
        // setupSearchListeners.
        binding.etSearch.setEndEllipsize(hasFocus, keyListener!!)
    }

    /**
     * Empty text shows a non-clickable search icon; otherwise a clickable clear icon is shown.
     */
    protected fun setSearchBoxIconVisibility(isTextEmpty: Boolean) {
        if (isTextEmpty) {
            binding.ivIcon.setImageResource(DrawableRes2.svg_search)
            binding.ivIcon.isClickable = false
        } else {
            binding.ivIcon.setImageResource(DrawableRes2.svg_circle_close_fill)
            binding.ivIcon.isClickable = true
        }
    }

    private fun onKeyboardVisibilityChanged(
        isOpen: Boolean,
        keyboardHeight: Int,
        keyboardOrientation: Int
    ) {
        // Clearing focus when the keyboard hides triggers onSearchFocusChange with hasFocus false.
        if (!isOpen) {
            binding.etSearch.clearFocus()
        }

        resizeSelectBoxLayout(isOpen)
        // The overlay is shown only while the keyboard is open, so touches over the list first
        // pass through the gesture detector, which dismisses the keyboard.
        binding.vTouchDetector.visibility = if (isOpen) VISIBLE else GONE
    }

    private fun onCloseClick(view: View) {
        closeSelectBoxLayout()
    }

    /**
     * Touches outside rvOption's visible area return false and go on to other views. Inside it,
     * onDown returning true makes the detector consume the gesture.
     */
    private fun onTouchOutside(view: View, event: MotionEvent): Boolean {
        binding.rvOption.getGlobalVisibleRect(touchRect)
        return if (touchRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            gestureDetector.onTouchEvent(event)
        } else {
            false
        }
    }

    private fun showRootLayout() {
        binding.rootLayout.visibility = VISIBLE
    }

    fun clearQuery() {
        binding.etSearch.setText("")
    }

    fun clickInitName() {
        closeSelectBoxLayout()
    }

    /**
     * The container is shrunk back to layerHeight before the slide. The slide is posted, so it
     * runs after the current message.
     */
    fun closeSelectBoxLayout(isSelected: Boolean = false) {
        optBarStateType = 1
        resizeSelectBoxLayout(false)
        binding.rootLayout.post { animateClose(isSelected) }
    }

    override fun onCloseBtnClick() {}

    /**
     * Called when a swipe finishes. It repeats the close cleanup without animation and without
     * calling onLayerClosed, and marks the next open to keep the current layerHeight.
     */
    override fun onFinish() {
        resizeSelectBoxLayout(false)
        clearQuery()
        optBarStateType = 1
        binding.etSearch.removeTextChangedListener(searchTextWatcher)
        binding.etSearch.hideKeyboard()
        binding.rootLayout.visibility = GONE
        binding.vTouchDetector.visibility = GONE
        skipNextOpen = true
    }

    /**
     * The subclass handles the selection before the keyboard is hidden.
     */
    override fun onSelectedSelectBox(index: Int, data: Any?) {
        onOptionSelected(index, data)
        binding.etSearch.hideKeyboard()
    }

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {}

    /**
     * The height argument is the minimum layer height; maxHeight is the upper bound.
     */
    fun openSelectBoxLayout(height: Int) {
        optBarStateType = 0
        var measuredHeight = binding.rlLayer.measuredHeight

        // Not measured yet: estimate the height from the item count
        if (measuredHeight <= 0) {
            val heightOffset = 179
            val adapterCount = selectBoxAdapter?.itemCount ?: 1
            // Estimate when rlLayer has no measured height yet, or the adapter is absent (count
            // taken as 1). For 3 items this is 179 + 231 = 410, converted by toPx.
            measuredHeight = (heightOffset + 77 * adapterCount).toPx().roundToInt()
        }

        if (!skipNextOpen) {
            // With maxHeight 1600: a measurement of 1800 gives 1600, a measurement of 300 with
            // height 500 gives 500, and anything in between is kept. The maxHeight check comes
            // first, so it wins over height.
            layerHeight = when {
                measuredHeight > maxHeight -> maxHeight
                measuredHeight < height -> height
                else -> measuredHeight
            }
        } else {
            skipNextOpen = false
        }

        swipeContainer.updateLayoutParams { this.height = layerHeight }

        // Offsets the layer downward before sliding translationY to 0. It becomes visible only
        // when the animation starts.
        binding.rootLayout.y = layerHeight.toFloat()
        binding.rootLayout.animate()
            .translationY(0f)
            .setDuration(ANIMATION_TIME)
            .withStartAction { showRootLayout() }
            .withEndAction { onOpenAnimationEnd() }
            .start()
    }

    private fun onOpenAnimationEnd() {
        // The watcher is attached only after opening, so setText while the layer is hidden does
        // not filter.
        binding.etSearch.addTextChangedListener(searchTextWatcher)
        if (AccessibilityUtils.checkAccessibilityPermissions(context)) {
            // After a 500 ms delay, accessibility focus goes to the first attached row, if there
            // is one.
            binding.rvOption.postDelayed({ focusFirstOption() }, 500L)
        }
    }

    private fun focusFirstOption() {
        binding.rvOption.getChildAt(0)?.performAccessibilityAction(
            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
        )
    }

    fun setupSearchListeners() {
        // The field's original key listener is captured once and reused on each focus change.
        val keyListener = binding.etSearch.keyListener
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.etSearch.setOnFocusChangeListener { view, isFocused ->
            onSearchFocusChange(
                keyListener,
                view,
                isFocused
            )
        }
        binding.etSearch.setKeyboardCallback { isOpen, keyboardHeight, keyboardOrientation ->
            onKeyboardVisibilityChanged(
                isOpen,
                keyboardHeight,
                keyboardOrientation
            )
        }
    }

    fun resizeSelectBoxLayout(isShown: Boolean) {
        binding.rvOption.stopScroll()
        // A layer already at maxHeight is never resized for the keyboard.
        if (layerHeight == maxHeight) {
            return
        }

        if (isShown) {
            val container = swipeContainer
            container.updateLayoutParams {
                // With layerHeight 600 and a keyboard of 700, the height becomes 1300. With
                // layerHeight 1000 and a keyboard of 800, the 1800 is capped to 1600 when
                // maxHeight is 1600.
                val desiredHeight = layerHeight + binding.etSearch.keyboardHeight
                height = if (desiredHeight > maxHeight) maxHeight else desiredHeight
            }
        } else {
            val container = swipeContainer
            container.updateLayoutParams { height = layerHeight }
        }
    }

    fun setKeyboardDetector(detector: KeyboardDetector?) {
        binding.etSearch.setKeyboardDetector(detector)
    }

    /**
     * Moves rlLayer into a new SwipeContainer that takes rlLayer's layout params. The container is
     * then added at the end of rlLayer's former parent and reports swipe events to this view.
     */
    fun setupSwipeContainer() {
        val layoutParams = binding.rlLayer.layoutParams
        swipeContainer = SwipeContainer(context, null, 0, true)
        swipeContainer.id = ViewIds.swipeContainer
        swipeContainer.layoutParams = layoutParams
        swipeContainer.setUseType(100)
        swipeContainer.setDragDirection(SwipeBackLayout.DragDirection.TOP)
        swipeContainer.setOnSwipeBackListener(this)

        val parent = binding.rlLayer.parent as ViewGroup
        parent.removeView(binding.rlLayer)
        swipeContainer.addChild(binding.rlLayer)
        parent.addView(swipeContainer)
    }
}
