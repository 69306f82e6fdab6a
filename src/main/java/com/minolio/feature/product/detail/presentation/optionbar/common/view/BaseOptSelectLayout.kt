/*
 * Provides an abstract bottom-sheet view for picking an option. It inflates a shared layout into
 * itself and wraps the option layer in a SwipeContainer for swipe-to-dismiss. It also hosts a
 * searchable RecyclerView whose adapter, item handling and hooks come from subclasses.
 * openSelectBoxLayout slides the sheet up and then attaches the search watcher;
 * closeSelectBoxLayout or a finished swipe hides it and detaches the watcher again. While the
 * keyboard is up, two ConstraintSets swap the sheet between normal and focused sizes, and a
 * transparent overlay routes taps, scrolls and flings over the list through a GestureDetector.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeContainer

import kotlin.math.roundToLong

import unnamed.AccessibilityUtils as AccessibilityChecker
import unnamed.BR
import unnamed.BaseOptSelectLayoutBinding
import unnamed.DisplayUtils as DisplayUtil
import unnamed.KeyboardDetector
import unnamed.LayoutIds
import unnamed.ScreenDensity
import unnamed.OnSelectBoxEventListener
import unnamed.SelectBoxAdapter
import kr.co.minolio.R
import unnamed.TextBoxHelper
import unnamed.ViewIds

/**
 * 옵션 선택 바텀시트를 위한 공통 레이아웃
 */
abstract class BaseOptSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SelectBoxAdapter.Listener,
    OnSelectBoxEventListener, SwipeBackLayout.OnSwipeBackListener {

    /**
     * Inflation waits until binding is first read, which happens in initViews during construction;
     * attachToRoot true makes the inflated layout a child of this view, and requireNotNull turns a
     * null binding into an exception.
     */
    private val bindingLazy = lazy {
        requireNotNull(
            DataBindingUtil.inflate<BaseOptSelectLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.layout_common_opt_select,
                this,
                true
            )
        )
    }

    val binding: BaseOptSelectLayoutBinding
        get() = bindingLazy.value

    /* Flinging animation */
    private lateinit var swipeContainer: SwipeContainer

    lateinit var optionBarViewHelper: TextBoxHelper

    /* ConstraintSet */
    private var normalConstraintSet: ConstraintSet? = null
    /**
     * Holds the constraints cloned from a separate layout resource, applied by
     * resizeSelectBoxLayout while the search keyboard is up.
     */
    private var focusedConstraintSet: ConstraintSet? = null
    /**
     * Shared by every resize; its listener blocks list touches for the 200 ms it runs.
     */
    private var transition: AutoTransition? = null
    /**
     * When true, openSelectBoxLayout ignores closedHeight and opens to the content height minus
     * 39dp.
     */
    var isCalendarType: Boolean = false

    /**
     * Read from the checkbox on each access, so it matches the current toggle.
     */
    override val isSoldOutExceptionChecked: Boolean
        get() = binding.cbSoldout.isChecked

    /**
     * Becomes 0 only at the end of the open animation, so it stays 1 while the sheet is still
     * sliding in; onFinish and the close animation set it back to 1.
     */
    var optBarStateType: Int = 1 // 0: 옵션바 표시 상태, 1: 비표시 상태
    var onSelectBoxEventListener: OnSelectBoxEventListener? = null

    abstract fun getSelectBoxAdapter(): SelectBoxAdapter<*>?

    override fun onFinish() {
        // Runs when the swipe-back gesture completes: unlike closeSelectBoxLayout, this hides the
        // sheet at once without sliding and never calls onCloseFinished.
        resizeSelectBoxLayout(false)
        // Clearing happens while searchTextWatcher is still attached, so the watcher hides the
        // clear icon and resets the adapter filter to empty text before it is removed.
        clearQuery()
        optBarStateType = 1 // 옵션바 비표시 상태
        binding.etSearch.removeTextChangedListener(searchTextWatcher)
        binding.etSearch.hideKeyboard()
        binding.rootLayout.visibility = View.GONE
        binding.vTouchDetector.visibility = View.GONE
    }

    override fun onSelectedSelectBox(position: Int) {
        // Subclass handling runs before the keyboard is hidden; position -1 comes from
        // clickInitName and means no selection.
        handleSelectBoxItem(position)
        binding.etSearch.hideKeyboard()
    }

    /**
     * 서브 클래스별 옵션 선택 처리 수행
     *
     * @param position 선택된 아이템 포지션
     */
    abstract fun handleSelectBoxItem(position: Int)

    override fun onCloseBtnClick() {
        // Nothing to do
    }

    init {
        initViews()
    }

    private fun bindSoldOutCheckListener() {
        // The subclass hook runs first, then the adapter drops or restores sold-out rows and
        // re-runs its filter; with a null adapter no filtering happens.
        binding.cbSoldout.setOnCheckedChangeListener { buttonView, isChecked ->
            onSoldOutToggled(buttonView, isChecked)
            // 아답터 필터링
            getSelectBoxAdapter()?.setNotShowingSoldOutItems(isChecked)
            getSelectBoxAdapter()?.refreshFilter()
        }
    }

    /**
     * 품절 제외 체크박스 토글 처리
     */
    abstract fun onSoldOutToggled(buttonView: CompoundButton, isChecked: Boolean)

    private fun setupOptionList() {
        binding.rvOption.apply {
            // Vertical, non-reversed list; the adapter may be null if the subclass returns none.
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = getSelectBoxAdapter()
        }
    }

    internal fun setSearchBoxIconVisibility(isNoInputText: Boolean) {
        // true means the search box is empty, so the clear icon is hidden.
        if (isNoInputText) {
            binding.ivClear.visibility = GONE
        } else {
            binding.ivClear.visibility = VISIBLE
        }
    }

    private fun setupSwipeContainer() {
        // layoutOptLayer 의 LayoutParam 을 swipeContainer 에 승계하기 위해 가져옴
        val parentParams = binding.layoutOptLayer.layoutParams

        // The container takes the id ViewIds.swipeContainer and the layer's own layout params, so
        // it occupies the layer's place; swipe-back callbacks such as onFinish and
        // onViewPositionChanged come back to this layout.
        swipeContainer = SwipeContainer(context, null, 0, true).apply {
            id = ViewIds.swipeContainer
            layoutParams = parentParams
            setUseType(100)
            setDragDirection(SwipeBackLayout.DragDirection.TOP)
            setOnSwipeBackListener(this@BaseOptSelectLayout)
        }

        // The layer must leave its parent before the container can adopt it, because an Android
        // view can have only one parent; the container is then added to that same parent.
        binding.layoutOptLayer.let {
            val parentView = it.parent as ViewGroup
            parentView.removeView(it)
            // swipeContainer 재구성
            swipeContainer.addChild(it)
            parentView.addView(swipeContainer)
        }
    }

    /**
     * Called from init, so it may use only fields declared above init; searchTextWatcher,
     * itemTouchInterceptor, optionListRect and gestureDetector are declared below and are read
     * only inside callbacks that run after construction.
     */
    private fun initViews() {
        binding.setVariable(BR.vm, this)
        // The sheet starts hidden; openSelectBoxLayout shows it at the start of its slide.
        binding.rootLayout.visibility = GONE
        binding.vTouchDetector.visibility = GONE

        // swipeContainer 설정
        setupSwipeContainer()

        // searchBox Clear 아이콘 visibility 설정
        setSearchBoxIconVisibility(true)

        // ConstraintSet 설정
        setupConstraintSets()

        // 옵션 리스트 설정
        setupOptionList()

        // 검색창  설정
        setupSearchListeners()

        // 품절 제외 체크박스 설정
        bindSoldOutCheckListener()

        // 접근성 설정
        AccessibilityChecker.setContentDescription(
            binding.ivClear,
            context.getString(R.string.optionbar_rplc_query_clear)
        )
    }

    /**
     * 검색어 초기화
     */
    fun clearQuery() {
        // Reaches searchTextWatcher only while it is attached, which is from the end of the open
        // animation until closing.
        binding.etSearch.setText("")
    }

    /**
     * 선택 없음(-1)으로 선택 처리
     */
    fun clickInitName() {
        // Goes through onSelectedSelectBox so the keyboard is hidden as well.
        onSelectedSelectBox(-1)
    }

    /**
     * SelectBox 레이어 닫기
     *
     * @param isReselect 닫기 완료 후 onCloseFinished 에 전달되는 값
     */
    fun closeSelectBoxLayout(isReselect: Boolean = false) {
        // Restores the normal size first, so the slide starts from the unfocused layout.
        resizeSelectBoxLayout(false)
        binding.rootLayout.apply {
            // post runs the slide on a later pass of the UI thread, after the resize has been
            // queued; the sheet moves down by this view's full height, below the bottom edge.
            post {
                animate()
                    .translationY(this@BaseOptSelectLayout.height.toFloat())
                    .setDuration(ANIMATION_TIME)
                    .withEndAction {
                        // The same reset as onFinish, done only after the slide ends so the
                        // content stays unchanged while it moves; the subclass then receives
                        // isReselect.
                        clearQuery()
                        optBarStateType = 1
                        binding.etSearch.removeTextChangedListener(searchTextWatcher)
                        binding.etSearch.hideKeyboard()
                        binding.rootLayout.visibility = GONE
                        binding.vTouchDetector.visibility = GONE
                        onCloseFinished(isReselect)
                    }
                    .start()
            }
        }
    }

    /**
     * 닫기 완료시 후처리 구현
     *
     * @param isReselect closeSelectBoxLayout 에 전달된 값
     */
    abstract fun onCloseFinished(isReselect: Boolean)

    /**
     * SelectBox 레이어 열기
     *
     * @param closedHeight 레이어를 닫혀있을 때 y 좌표 값
     */
    fun openSelectBoxLayout(closedHeight: Int) {
        // A multiplier of 1 in the percent formula, so it leaves the value unchanged.
        val zeroPercentHeight = 1.0f

        // 레이어 레이아웃 파라미터
        val lp = binding.layoutOptLayer.layoutParams as LayoutParams
        // measuredHeight is 0 before the first measure pass, so the fallback estimates the height
        // from the content area.
        val rootLayoutHeight =
            if (binding.rootLayout.measuredHeight != 0)
                binding.rootLayout.measuredHeight
            else // 루트 레이아웃 사이즈가 0 인 경우, 콘텐츠 높이에서 39dp 를 뺀 값으로 계산
                DisplayUtil.getContentHeight(context) - DisplayUtil.dpToPx(context, 39)

        // 캘린더의 경우 무조건 최대 비율로 오픈
        val selectBoxOpenHeight =
            if(isCalendarType)
                DisplayUtil.getContentHeight(context) - DisplayUtil.dpToPx(context, 39)
            else closedHeight
        // Floor for the sheet height: 60% of the root, e.g. 1200 for a 2000px root.
        val selectLayoutMinHeight =
            (0.6f * rootLayoutHeight).toInt()

        val openHeight: Int
        // openHeight 가 선택 레이어의 60% 보다 작을 때는 최소높이 고정
        if (selectBoxOpenHeight < selectLayoutMinHeight) {
            openHeight = selectLayoutMinHeight
            lp.matchConstraintPercentHeight = 0.6f
        } else {
            openHeight = selectBoxOpenHeight
            // 높이 퍼센트 계산
            lp.matchConstraintPercentHeight =
                (zeroPercentHeight * openHeight.toFloat() / rootLayoutHeight * 100
                    .toFloat())
                    .roundToLong() / 100f
        }
        // Reassigning the params makes the view lay out again with the new percent height.
        binding.layoutOptLayer.layoutParams = lp
        // Setting y shifts translationY so the top sits at openHeight, and animating translationY
        // to 0 slides the sheet back to its laid-out place; this also replaces the off-screen
        // offset left behind by closeSelectBoxLayout.
        binding.rootLayout.y = openHeight.toFloat() // 오픈 애니메이션을 위해 화면 밖으로 내놓음
        // Captures the constraints again after the percent change, so resizing back to normal
        // keeps this height rather than the one from setup.
        normalConstraintSet?.clone(binding.rootLayout)
        binding.rootLayout.animate()
            .translationY(0f)
            .setDuration(ANIMATION_TIME)
            .withStartAction {
                binding.rootLayout.visibility = VISIBLE
            }
            .withEndAction {
                optBarStateType = 0
                // The watcher is attached only after the slide finishes, so text changes made
                // before then neither filter the list nor toggle the clear icon.
                binding.etSearch.addTextChangedListener(searchTextWatcher)
                // 접근성 서비스가 켜져있는 경우
                // 첫번째 아이템 자동 포커싱(접근성)
                if (AccessibilityChecker.checkAccessibilityPermissions(context)) {
                    // The 500 ms delay gives the list time to lay out its rows; with no rows,
                    // getChildAt(0) is null and nothing gets focus.
                    binding.rvOption.postDelayed({
                        val viewHolder = binding.rvOption.getChildAt(0)
                        viewHolder?.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                    }, 500)
                }
            }.start()
    }

    /**
     * 두가지 타입의 ConstraintSet 을 만들어 둠.
     * 검색창 포커스가 들어가고 키보드가 올라온 상태일 때,
     * 안보일 상태일 때 박스 높이를 리사이징 하기 위함
     */
    fun setupConstraintSets() {
        normalConstraintSet = ConstraintSet()
        focusedConstraintSet = ConstraintSet()
        // The normal set starts from the constraints the inflated layout has now;
        // openSelectBoxLayout refreshes it on each open.
        normalConstraintSet?.clone(binding.rootLayout)
        focusedConstraintSet?.clone(context, LayoutIds.layout_pd_opt_select_focused)

        // ConstraintSet 애니메이션 및 Touch Event 막기 위한 OnItemTouchListener
        transition = AutoTransition().apply {
            duration = 200
            // The interceptor is attached while the transition runs, so taps on rows are swallowed
            // while the rows move, and it is removed when the transition ends.
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    binding.rvOption.addOnItemTouchListener(
                        itemTouchInterceptor
                    )
                }

                override fun onTransitionEnd(transition: Transition) {
                    binding.rvOption.removeOnItemTouchListener(
                        itemTouchInterceptor
                    )
                }
            })
        }

        // 터치 감지 오버레이 설정
        putTouchDetectorOverlay()
    }

    /**
     * 오버레이 터치가 옵션 리스트 영역 안일 때만 GestureDetector 로 전달
     */
    private fun putTouchDetectorOverlay() {
        // The overlay is shown only while the keyboard is visible. Touches inside the list's
        // on-screen rectangle go to gestureDetector; touches elsewhere return false, so this
        // listener does not consume them.
        binding.vTouchDetector.setOnTouchListener { _, event ->
            binding.rvOption.getGlobalVisibleRect(optionListRect)
            if (optionListRect.contains(
                    event.rawX.toInt(),
                    event.rawY.toInt()
                )
            ) {
                // 클릭 이벤트가 리스트 뷰 안에서 발생되면
                // GestureDetector 에서 직접 처리하도록 리턴
                gestureDetector.onTouchEvent(event)
            } else false
        }
    }

    /**
     * 검색창 리스너 설정
     */
    fun setupSearchListeners() {
        // 검색 완료 (액션 키)
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The false returned below leaves the action unconsumed, so the editor's default
                // handling still runs.
                binding.etSearch.hideKeyboard()
            }
            false
        }

        // 검색창 포커스 획득
        binding.etSearch.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            // 멀티 윈도우 모드에서는 포커스 변경에 따라 리사이징
            if (hasFocus && v.isPressed) {
                onSearchFocused()
                if (ScreenDensity.isInMultiWindowMode
                ) {
                    resizeSelectBoxLayout(true)
                }
            } else if (!hasFocus && ScreenDensity.isInMultiWindowMode
            ) {
                resizeSelectBoxLayout(false)
            }
        }

        // When the keyboard hides, focus is cleared, the normal set is applied and the overlay is
        // removed; when it shows, the focused set is applied and the overlay starts catching
        // touches over the list.
        binding.etSearch.setKeyboardCallback { visible, _, _ ->
            if (!visible) {
                binding.etSearch.clearFocus()
            }
            resizeSelectBoxLayout(visible)
            binding.vTouchDetector.visibility =
                if (visible) VISIBLE else GONE
        }
    }

    /**
     * 검색창 포커싱시 수행될 작업 정의
     */
    abstract fun onSearchFocused()

    /**
     * 검색창 포커스 상태에 따라 레이아웃 크기 변경
     * 애니메이션 적용
     */
    fun resizeSelectBoxLayout(isResizeFocused: Boolean) {
        binding.rvOption.apply {
            // Stopping any fling first keeps the list from scrolling while its bounds animate.
            stopScroll()
        }
        // beginDelayedTransition has to come before applyTo, or the constraint change would not be
        // animated.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        if (isResizeFocused) {
            focusedConstraintSet?.applyTo(binding.rootLayout)
        } else {
            normalConstraintSet?.applyTo(binding.rootLayout)
        }
    }

    /**
     * 키보드 Visibility 리스너 설정
     */
    fun setKeyboardDetector(detector: KeyboardDetector?) {
        binding.etSearch.setKeyboardDetector(detector)
    }

    /**
     * Drag progress is ignored; only a finished swipe, through onFinish, is handled.
     */
    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) = Unit

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing to do
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null || s.isEmpty()) {
                setSearchBoxIconVisibility(true)
            } else {
                setSearchBoxIconVisibility(false)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs after each edit, so the adapter filters by the full current text; with a null
            // adapter or filter nothing happens.
            getSelectBoxAdapter()?.filter?.filter(s.toString())
        }
    }

    /**
     * ViewHolder 영역에 item click Region이 있어도, ItemTouch 비활성화하여 ViewHolder 영역에 이벤트 접근 방지
     */
    private class ItemTouchInterceptor : RecyclerView.OnItemTouchListener {
        /**
         * Returning true claims every touch, so the events go to onTouchEvent, which drops them,
         * and no row ever sees them.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    private val itemTouchInterceptor = ItemTouchInterceptor()

    /**
     * Reused by the overlay listener on each touch, so no new Rect is made per event.
     */
    private val optionListRect = Rect()

    /**
     * GestureDetector
     * 리스트뷰 영역에 플링, 스크롤 이벤트가 발생했을 때는 오버레이와 키보드를 내림
     * 리스트 뷰 영역에서 터치 발생 시 해당 위치의 아이템 클릭 처리
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent?): Boolean {
            // GestureDetector reports the later tap, scroll and fling only if the down event
            // returns true.
            return true
        }

        override fun onShowPress(e: MotionEvent?) = Unit

        // The overlay is hidden before the hit test and click; onSingleTapUp receives the up
        // event, so the action check normally passes.
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // Overlay 보이는 것 막기 위함
            binding.vTouchDetector.visibility = View.GONE
            val view = findChildAt(e)
            if (e?.action == MotionEvent.ACTION_UP) {
                view?.performClick()
            }
            binding.etSearch.hideKeyboard()
            return true
        }

        // The overlay listener returns this true, so the drag is consumed here and does not reach
        // the list; once the overlay is gone, later drags reach the list.
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Overlay 보이는 것 막기 위함
            binding.vTouchDetector.visibility = View.GONE
            // 키보드 내림
            binding.etSearch.hideKeyboard()
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Overlay 보이는 것 막기 위함
            binding.vTouchDetector.visibility = View.GONE
            // 키보드 내림
            binding.etSearch.hideKeyboard()
            return true
        }

        override fun onLongPress(e: MotionEvent?) = Unit

        // Converts raw screen coordinates into the list's own coordinates by subtracting the
        // list's on-screen position, then returns the first child whose hit rect contains the
        // point. For example, a tap at raw (300, 900) on a list placed at (0, 600) tests point
        // (300, 300). The result is null for a null event or a point between rows.
        private fun findChildAt(e: MotionEvent?): View? {
            if (e != null) {
                val rect = Rect()
                val childCount = binding.rvOption.childCount
                val location = IntArray(2)
                binding.rvOption.getLocationOnScreen(location)
                val x = e.rawX.toInt() - location[0]
                val y = e.rawY.toInt() - location[1]
                for (i in 0 until childCount) {
                    val child = binding.rvOption.getChildAt(i)
                    child.getHitRect(rect)
                    if (rect.contains(x, y)) {
                        return child
                    }
                }
            }
            return null
        }

    }
    )

    companion object {
        // Milliseconds for both slide animations; constraint resizes use their own 200 ms.
        const val ANIMATION_TIME: Long = 300
    }
}
