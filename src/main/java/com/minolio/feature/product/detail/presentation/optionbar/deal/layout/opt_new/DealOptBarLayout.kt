/*
 * Runs a deal product's bottom option bar. It shows depth1 buttons (like, gift, buy, cart) and a
 * layer that expands over the page inside a SwipeContainer. The layer holds an option header, a
 * RecyclerView of the options the user picked, a total sum and a keyboard spacer. The constructor
 * inflates the binding, then initHelper must run, then setDealStockAction, which builds the
 * buttons, the OptionBarLayer, the header and the adapter in that order. Picks arrive as callbacks
 * and go through addUserOption into DealOptionManager.userOptionItems and the adapter at the same
 * index; removal mirrors this. optBarStateType, set by the expand and collapse callbacks, decides
 * whether the layer is resized.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import com.minolio.feature.product.detail.presentation.cmpt.fragment.CmptDetailFragment
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeContainer
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.DealOptHeaderLayout
import com.tool.appbar.view.AppBarViewBack
import com.tool.appbar.view.AppBarViewTop
import com.tool.edittext.SsgEditText

import kotlin.math.min
import kotlin.math.roundToInt

import unnamed.AppBarActionDelegate
import unnamed.CartActionCallback
import unnamed.ClickGuard
import unnamed.DealOptionAdapter
import unnamed.DealOptionBarActionHelper
import unnamed.DealOptionCallback
import unnamed.DealOptionGroupUiData
import unnamed.DealOptionManager
import unnamed.DealOptionViewHolder
import unnamed.DealProdType
import unnamed.DealSelectBoxOptionItem
import unnamed.DensityUtils
import unnamed.ExpandCollapseListener3
import unnamed.FragmentState
import unnamed.KeyboardDetector
import unnamed.CmptItemCallback as OptBarCallback
import unnamed.OptBtnData
import unnamed.OptionBarBinding
import unnamed.OptionBarLayer
import unnamed.OptionBarPresenterView
import unnamed.DealOptType as OptionType
import unnamed.ParamFunction
import unnamed.ProdOptionInfo
import unnamed.ProductDetailView
import unnamed.Producer
import unnamed.R
import unnamed.SalestrOptionListener
import unnamed.SelectBoxListener
import unnamed.SpacingItemDecoration2
import unnamed.ToastManager
import unnamed.ViewUtils
import unnamed.getChildFragment
import unnamed.getCommaFormat
import unnamed.getDealOptionViewKey
import unnamed.getDefaultDtlInfo
import unnamed.getOptionBarBtnByIntro
import unnamed.sendReacting
import unnamed.toIntDef
import unnamed.toPx
import unnamed.updateOptionSelectViewState

/**
 * Implements several listener interfaces so the header, the adapter, the OptionBarLayer and the
 * SwipeContainer can call back into it; many of these callbacks only forward to
 * onDealHelperListener.
 */
class DealOptBarLayout : RelativeLayout, ExpandCollapseListener3, DealOptionCallback, OptBarCallback, SalestrOptionListener, SwipeBackLayout.OnSwipeBackListener {

    /**
     * Set by initHelper; any method that reads it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var dealOptBarViewHelper: ProductDetailView
    /**
     * Owns userOptionItems, which must stay index-aligned with selectedOptItemAdapter, because
     * every add and remove here touches both at the same position.
     */
    private lateinit var dealStockAction: DealOptionManager
    private var keyboardDetector: KeyboardDetector? = null
    /**
     * Stays null until setupButtonsAndListeners creates it, so the ?. calls on it do nothing
     * before then.
     */
    private var optBarLayer: OptionBarLayer? = null
    private lateinit var selectedOptItemAdapter: DealOptionAdapter
    private var dealOptHeaderLayout: DealOptHeaderLayout? = null
    /**
     * Must be assigned from outside before any forwarding callback such as onSelectBoxTab or
     * onCloseAllOptionBar runs; otherwise that callback throws.
     */
    lateinit var onDealHelperListener: DealOptionCallback
    private var depth1BtnCallback: CartActionCallback? = null
    /**
     * Set by onShowKeyboard and cleared by onHideKeyboard; dispatchTouchEvent checks it before
     * trying to hide the keyboard.
     */
    private var isKeyboardShown: Boolean = false
    private lateinit var swipeContainer: SwipeContainer
    private var optionBarHelper: DealOptionBarActionHelper? = null
    private val binding: OptionBarBinding


    private val appBarDelegate: AppBarActionDelegate

    // 옵션바 상태 (0: 펼침, 1: 접힘)
    var optBarStateType = 1
    /**
     * Together with selectedOptKey, records the row and key passed to the last onShowKeyboard; it
     * is -1 until then. optBarStateType above is 0 only between onExpand and onCollapse, and
     * requestResizeOptionBarLayout does nothing unless it is 0.
     */
    private var keyboardPosition = -1
    private var selectedOptKey: String = ""
    /**
     * onCmptItemSelected sets it back to true; checkCmptOpenState uses it once so that the first
     * close after a component selection first picks the header option.
     */
    var isCmptFirstOpened = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflates with attachToRoot true, so the layout becomes this view's child; the cast fails
        // if the layout's generated binding is not OptionBarBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_deal_opt_bar, this, true) as OptionBarBinding
        // One delegate is shared by the achievement bar and the floating progress tooltip;
        // onDetachedFromWindow releases it.
        appBarDelegate = AppBarActionDelegate(binding.layoutFloating.root)
        binding.vAchvBar.actionDelegate = appBarDelegate
        binding.layoutFloating.vFloatingProgressTooltip.actionDelegate = appBarDelegate
    }

    /**
     * Convenience constructor that also runs initHelper, so the caller only has to call
     * setDealStockAction afterwards.
     */
    constructor(context: Context, helper: ProductDetailView) : this(context) {
        initHelper(helper)
    }

    // 헬퍼 초기화
    fun initHelper(helper: ProductDetailView) {
        // Must be called before setDealStockAction, because setupButtonsAndListeners and
        // getOptionBarLayerHeight need the swipeContainer created here.
        dealOptBarViewHelper = helper

        // 딤 클릭 시 옵션바 닫기 처리
        setupSwipeContainer()
        // 전체 상품검색 클릭
        binding.layoutDepth2Search.tvSearch.setOnClickListener {
            // onProductSearchClick returns early when there is no productSelectView or group data,
            // so the tap can do nothing.
            onProductSearchClick(this)
        }
    }
    /**
     * 스와이프 컨테이너 설정: 배경 클릭 리스너, 드래그 방향, 옵션 레이어 감싸기 등
     */
    private fun setupSwipeContainer() {
        // 배경 클릭 시 close
        binding.rootLayout.setOnClickListener {
            // Tapping the dimmed background logs a close event and closes every option bar through
            // the helper.
            onRootClick(this)
        }
        // Starts not clickable so the background does not take touches while collapsed; onExpanded
        // turns it on and onCollapsed turns it off.
        binding.rootLayout.isClickable = false

        // swipeContainer 설정
        val bottomMargin = DensityUtils.dpToPx(context, 1)
        // The container starts 1 dp tall (the value called bottomMargin is used as its height), is
        // pinned to the parent's bottom, drags toward the top and reports swipe-back events to
        // this layout.
        swipeContainer = SwipeContainer(context, null, 0, true).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bottomMargin).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            setUseType(100)
            setDragDirection(SwipeBackLayout.DragDirection.TOP)
            setOnSwipeBackListener(this@DealOptBarLayout)
        }
        // A View can have only one parent, so the option layer is detached before it goes into the
        // container; addChild would otherwise fail on a view that already has a parent.
        val parentGroup = binding.layoutOptnLayer.parent as ViewGroup
        parentGroup.removeView(binding.layoutOptnLayer)
        swipeContainer.addChild(binding.layoutOptnLayer)
        // Adding the container last puts it at the end of the parent's children, so it draws above
        // its siblings; the scroll view's touch listener then switches drag on or off per touch.
        parentGroup.addView(swipeContainer)

        // 스크롤 가능 여부에 따른 container drag 처리
        binding.svOptContents.setOnTouchListener { v, event ->
            onOptContentsTouch(this, v, event)
        }
    }

    /**
     * 구성상품 상세 최초 진입 시 구성상품 옵션 선택 후 옵션바 접기
     */
    private fun checkCmptOpenState() {
        // Only acts when the helper is an OptionBarPresenterView; for any other helper the bar is
        // not closed at all.
        val optionBarPresenterView = dealOptBarViewHelper as? OptionBarPresenterView
        optionBarPresenterView?.let { view ->
            val childFragment = view.fragmentState.screen.getChildFragment()
            if (childFragment is CmptDetailFragment) {
                // First time in component detail: the header selects the presenter's cmptIndex and
                // closes the layer in its completion. The flag is cleared so later calls close
                // right away.
                if (isCmptFirstOpened) {
                    isCmptFirstOpened = false
                    dealOptHeaderLayout?.selectOption(view.dealOptBarPresenter.cmptIndex) {
                        closeOptBarLayer()
                    }
                } else {
                    closeOptBarLayer()
                }
            } else {
                closeOptBarLayer()
            }
        }
    }


    /**
     * 리액팅 로그 전송
     */
    private fun sendDealReacting(unitTextValue: String) {
        dealOptBarViewHelper.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = unitTextValue))
    }


    /**
     * 옵션바 접기 처리
     */
    private fun closeOptBarLayer() {
        // Passes false, the same value setOptionBarHandle forwards when its isCollapse argument is
        // false; it does nothing until the layer exists.
        optBarLayer?.actionOptBarLayer(false)
    }

    /**
     * 선택된 옵션 항목들 내 첫번째 아이템에 포커스
     */
    private fun focusFirstSelectedItem() {
        // getChildAt(0) is the first attached child view, not always adapter position 0; on an
        // empty list it is null and nothing happens.
        binding.rvOptSelected.getChildAt(0)?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * EditText 키보드 숨김 처리
     */
    private fun hideKeyboardOnEdit(v: View) {
        (v as SsgEditText).let {
            // The cast throws for anything that is not an SsgEditText; dispatchTouchEvent checks
            // the type before posting this.
            it.hideKeyboard()
            it.setCursorVisible(false)
        }
    }

    /**
     * 포커스된 EditText 바깥 영역을 터치한 경우 키보드 숨김 처리
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only a finger lift while the keyboard is shown is checked; a null event skips the check
        // and is still passed on.
        if (event?.action == MotionEvent.ACTION_UP && isKeyboardShown) {
            // The focused view comes from the app-wide activity context, not from this layout, so
            // it can lie outside this view tree.
            val currentFocusView = SsgApplication.sActivityContext.currentFocus
            currentFocusView?.let { view ->
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // Raw screen coordinates are compared with the global visible rectangle; both use
                // screen space, so only taps outside the focused field count.
                if (rect.contains(event.rawX.toInt(), event.rawY.toInt()).not()) {
                    if (view is SsgEditText) {
                        // The no-argument Handler binds to the current thread's looper, the UI
                        // thread during touch dispatch; the keyboard is hidden 250 ms later, after
                        // this event has been delivered.
                        val handler = Handler()
                        handler.postDelayed({ hideKeyboardOnEdit(view) }, 250)
                    }
                }
            }
        }
        // The event is always passed to super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the bar's link to the delegate and clears the delegate's own references when the
        // view leaves the window.
        binding.vAchvBar.actionDelegate = null
        appBarDelegate.clearReference()
    }

    /**
     * 플로팅(백, achv) 얻기
     */
    fun getBackAppbar(): AppBarViewBack {
        return binding.layoutFloating.layoutBack
    }

    /**
     * depth1 버튼 영역 리턴
     */
    fun getDealAppBar(): DealOptBarBtnDepth1Layout {
        return binding.btnDepth1
    }

    /**
     * 상단 앱바
     */
    fun getTopAppbar(): AppBarViewTop {
        return binding.layoutFloating.layoutAppbarTop
    }

    fun getHeaderOptLayout(): DealOptHeaderLayout? {
        return dealOptHeaderLayout
    }

    /**
     * 옵션바 레이어 높이
     */
    fun getOptionBarLayerHeight(): Int {
        // Is 0 until the container has been measured, and throws if initHelper has not created the
        // container yet.
        return swipeContainer.measuredHeight
    }


    /**
     * 인트로 정보로 depth1 버튼 초기화
     */
    fun initBtnByIntro(itemUnit: ItemUnit) {
        // A null result from getOptionBarBtnByIntro leaves the depth1 buttons as they were.
        getOptionBarBtnByIntro(context, itemUnit, true, true)?.let {
            binding.btnDepth1.setDepth1BtnType(it)
        }
    }

    fun initDepth2BuyBtn() {
        binding.btnDepth2.onClickedBuy()
    }

    /**
     * 사용자 선택 옵션에 아이템 추가
     */
    fun addUserOption(
        insertIdx: Int,
        dealProdType: DealProdType,
        itemSelectedOption: DealSelectBoxOptionItem?,
        itemSelectedUItem: DealUItemList?,
        itemSelectedFreebie: DealFrebieList?,
        initialCount: Int,
    ): Boolean {
        // Builds the row first; duplicates are rejected before anything is stored, so a rejected
        // duplicate changes no state apart from the toast and the select box reset.
        val data = dealStockAction.getDealOptionListItem(dealProdType, itemSelectedOption, itemSelectedUItem, itemSelectedFreebie, initialCount)

        // 같은 옵션 이미 존재 시 추가되지 않도록 하기
        if (dealStockAction.existSameOptionInUserOptionList(data)) {
            ToastManager.show(R.string.option_toast_same_option)
            resetSelectBox()
            return false
        }

        // 추가 후 구성상품의 총 선택 수량 계산
        dealStockAction.addUserOptionItem(insertIdx, data)
        // The new row is stored before summing, so the sum covers it plus every existing row of
        // the same component itemId; that is why each failed check below removes insertIdx again.
        val sum = dealStockAction.getCmptTotalCountInUserOptionItem(itemSelectedOption?.dealCmptItemList?.itemId)
        // Each limit is read through toIntDef with default 1. Example: a daily limit of 5 and a
        // per-order limit of 3 give maxCount 3; with 2 already chosen and initialCount 2 the sum
        // is 4, so the toast shows 3 and the row is removed.
        val maxCount = min(
            itemSelectedOption?.dealCmptItemList?.max1dyOrdPsblQty.toIntDef(1),
            itemSelectedOption?.dealCmptItemList?.maxOnetOrdPsblQty.toIntDef(1),
        )
        // 주문가능수량 체크
        if (sum > maxCount) {
            ToastManager.show(
                context.getString(R.string.deal_option_toast_limit_max_count_option).format(maxCount)
            )
            dealStockAction.userOptionItems.removeAt(insertIdx)
            resetSelectBox()
            return false
        }
        // 가용재고 체크
        if (sum > itemSelectedOption?.dealCmptItemList?.usablInvQty.toIntDef(1)) {
            ToastManager.show(
                context.getString(R.string.deal_option_toast_limit_usablinvqty).format(itemSelectedOption?.dealCmptItemList?.usablInvQty.toIntDef(1))
            )
            dealStockAction.userOptionItems.removeAt(insertIdx)
            resetSelectBox()
            return false
        }
        // The adapter is updated only after both checks pass, so a rollback only has to touch the
        // manager's list.
        selectedOptItemAdapter.addData(insertIdx, data)
        return true
    }

    /**
     * 지정된 위치의 아이템 제거
     */
    fun removeSelectedItem(removeIdx: Int) {
        // Removes from the adapter first and then from the manager at the same index, then deletes
        // the row's entries in the input and ship-day view maps. Any exception, such as an
        // out-of-range index, is caught and ignored.
        try {
            val item = selectedOptItemAdapter.removeData(removeIdx)
            dealStockAction.userOptionItems.removeAt(removeIdx)
            // userInputViewMap, hopeShppDayViewMap 데이터도 지움
            val key = getDealOptionViewKey(item)
            if (dealStockAction.userInputViewMap.containsKey(key)) {
                dealStockAction.userInputViewMap.remove(key)
            }
            if (dealStockAction.hopeShppDayViewMap.containsKey(key)) {
                dealStockAction.hopeShppDayViewMap.remove(key)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 선택된 아이템 리스트 리턴
     */
    fun getSelectedOptItems(): ArrayList<DealOptionViewHolder> {
        var result = arrayListOf<DealOptionViewHolder>()
        // The inclusive range reaches childCount, where getChildAt returns null and the let skips
        // it; only attached rows are collected, so rows scrolled out of view are missing.
        for (i in 0..binding.rvOptSelected.childCount) {
            val view: View? = binding.rvOptSelected.getChildAt(i)
            view?.let {
                val holder = binding.rvOptSelected.getChildViewHolder(it)
                if (holder is DealOptionViewHolder) {
                    result.add(holder)
                }
            }
        }
        return result
    }

    /**
     * 옵션바 레이아웃 크기 재계산
     */
    fun notifyDataSetChangedListView() {
        requestResizeOptionBarLayout()
    }

    /**
     * 선택 옵션에 추가되었을 때 각종 처리: 인덱스 업데이트, 헤더 새로고침 등
     */
    fun onSelectedItemUpdated(pos: Int) {
        // Any pos above -1 also moves accessibility focus to the first row 500 ms later on the
        // main looper, giving the list time to lay out the new row.
        selectedOptItemAdapter.updateCurrentItemPosition(pos)
        val mainHandler = Handler(Looper.getMainLooper())
        if (pos > -1) {
            mainHandler.postDelayed({
                focusFirstSelectedItem()
            }, 500)
        }
        refreshHeaderAndResize()
    }

    fun refreshHeaderAndResize() {
        // Resets the header's select box, then refreshes the sum and the layer height.
        dealOptHeaderLayout?.resetDealSelectBox()
        updateSumAndResize()
    }


    fun resetSelectBox() {
        // 옵션 선택 뷰가 없으면 헤더의 선택 박스를 초기화
        if (dealStockAction.optionSelectView == null) {
            dealOptHeaderLayout?.resetDealSelectBox()
        } else {
            onResetCmptOptionSelectBox()
        }
    }

    fun updateSumAndResize() {
        onUpdateSumView()
        requestResizeOptionBarLayout()
    }

    fun clearSelectedOption() {
        // The size is read once and the head is removed that many times from both the adapter and
        // the manager. Example: 3 rows give 3 passes, each removing index 0, and both lists end
        // empty.
        for (i in 0 until dealStockAction.userOptionItems.size) {
            selectedOptItemAdapter.removeData(0)
            dealStockAction.userOptionItems.removeAt(0)
        }
        dealStockAction.userInputViewMap.clear()
        dealStockAction.hopeShppDayViewMap.clear()
        selectedOptItemAdapter.notifyDataSetChanged()
        binding.layoutDepth2Sum.tvSum.text = "0"
    }


    /**
     * 옵션바 높이 설정
     */
    fun requestResizeOptionBarLayout() {
        // Resizes only while expanded; it measures layoutOptnLayer through ViewUtils and passes
        // that height to the layer's setAnimation.
        if (optBarStateType == 0) {
            optBarLayer?.apply {
                setAnimation(ViewUtils.getViewHeight(binding.layoutOptnLayer, true))
            }
        }
    }

    /**
     * 품절 안내 문구 노출 여부 설정
     */
    override fun setMainOptionBarSoldOut(bSoldout: Boolean, index: Int) {
        if (bSoldout) {
            (binding.layoutDepth2Search.tvSoldout.apply {
                // The index is put into the sold-out message; the layer is resized afterwards
                // because the notice changes its height.
                text = context.getString(R.string.deal_product_soldout, index)
                visibility = View.VISIBLE
            })
        } else {
            binding.layoutDepth2Search.tvSoldout.visibility = View.GONE
        }
        requestResizeOptionBarLayout()
    }

    /**
     * 초기 버튼 셋업
     */
    fun setupButtons(fragmentState: FragmentState) {
        // The button list is built from dealInfo.itemBuyBtnInfo. Like and gift are added when
        // their flags are "Y", then a buy button is added according to type. A missing type goes
        // to else, which drops like and gift.
        binding.btnDepth1.initDepth1Btn()
        binding.btnDepth1.setFragmentState(fragmentState)

        var btnArray = ArrayList<OptBtnData>()
        val likeBtnData = OptBtnData("like", "", "")
        val btnText = dealStockAction.stockService.dealInfo.itemBuyBtnInfo?.btnText

        // 찜 버튼
        if ("Y" == dealStockAction.stockService.dealInfo.itemBuyBtnInfo?.clipBtnYn) {
            btnArray.add(likeBtnData)
        }

        // 선물 버튼
        if ("Y" == dealStockAction.stockService.dealInfo.itemBuyBtnInfo?.giftSendYn) {
            btnArray.add(OptBtnData("gift", context.getString(R.string.optionbar_btn_gift), ""))
        }

        // An empty server text falls back to the default label for the case; otherwise the server
        // text is used for every case.
        val buyBtnText = if (TextUtils.isEmpty(btnText)) context.getString(R.string.optionbar_btn_buy) else btnText
        val deSoldoutBtn = if (TextUtils.isEmpty(btnText)) context.getString(R.string.optionbar_btn_deal_soldout) else btnText
        when (dealStockAction.stockService.dealInfo.itemBuyBtnInfo?.type) {
            "0" -> {
                // Types "0" and "2" differ only in the depth2 cart state; they are the only cases
                // that keep the default isSsgpay, so only they read the SSG PAY flag.
                binding.btnDepth2.setCartBtnState(true)
                addButtons(btnArray, buyBtnText, "true", false)
            }

            "2" -> {
                binding.btnDepth2.setCartBtnState(false)
                addButtons(btnArray, buyBtnText, "true", false)
            }

            "4" -> {
                addButtons(btnArray, deSoldoutBtn, "false", false, false)
            }

            "5" -> {
                val sTempOutBtn = if (TextUtils.isEmpty(btnText)) context.getString(R.string.optionbar_btn_temp_out_of_stock) else btnText
                addButtons(btnArray, sTempOutBtn, "false", false, false)
            }

            "9" -> {
                val sTempOutBtn = if (TextUtils.isEmpty(btnText)) context.getString(R.string.optionbar_btn_temp_out_of_stock) else btnText
                // Type "9" is the only case that appends a cart button after the disabled buy
                // button.
                addButtons(btnArray, sTempOutBtn, "false", true, false)
            }

            else -> {
                btnArray.clear()
                addButtons(btnArray, deSoldoutBtn, "false", false, false)
            }
        }

        // The list order sets the button order: like, gift, buy, then cart.
        binding.btnDepth1.setDepth1BtnType(btnArray)
        binding.btnDepth1.setAppBarCallback(depth1BtnCallback)
        binding.btnDepth1.setDataForClip(dealStockAction)
        binding.btnDepth2.setAppBarCallback(depth1BtnCallback)
    }

    /**
     * Sets ssgPayMode only when isSsgpay is true; the depth2 button is switched to SSG PAY mode as
     * a side effect when the flag is "Y". The second-line text is always copied.
     */
    private fun addButtons(btnArray: ArrayList<OptBtnData>, btnText: String?, enable: String, addCart: Boolean, isSsgpay: Boolean = true) {
        val buyBtnData = OptBtnData("buy", "", "")
        buyBtnData.btnTitle = btnText
        buyBtnData.enable = enable

        // SSG PAY 구매 여부에 따라 버튼 모드 설정
        if (isSsgpay) {
            buyBtnData.ssgPayMode = if ("Y" == dealStockAction.stockService.dealInfo.itemBuyBtnInfo?.ssgpayBuyYn) {
                binding.btnDepth2.setSSGPAYMode()
                "true"
            } else {
                "false"
            }
        }
        binding.btnDepth2.setBtn2ndText(dealStockAction.stockService.dealInfo.itemBuyBtnInfo?.btn2ndText)
        btnArray.add(buyBtnData)

        if (addCart) {
            // 장바구니 버튼 추가
            btnArray.add(OptBtnData("cart", context.getString(R.string.optionbar_btn_cart), ""))
        }
    }



    /**
     * 버튼 및 리스너 설정
     */
    fun setupButtonsAndListeners() {
        // The layer may take at most 80% of the display height including the bars, rounded;
        // 0.toPx() gives 0, the collapsed height.
        val maxHeightPer80 = (DensityUtils.getDisplayHeightWithBars(context) * 0.80).roundToInt()
        val optionBarHeight = 0.toPx().roundToInt()
        // The layer drives swipeContainer, anchors on the depth1 buy button and gets this layout
        // as its listener.
        optBarLayer = OptionBarLayer(swipeContainer, binding.btnDepth1.binding.btnBuy, maxHeightPer80, optionBarHeight, this)

        binding.btnDepth1.setOptionBarViewHelper(dealOptBarViewHelper)
        binding.btnDepth2.setOptionBarViewHelper(dealOptBarViewHelper)
        // 선물
        binding.btnDepth1.binding.btnGift.setOnClickListener {
            onGiftClick(this)
        }
        // 구매
        binding.btnDepth1.binding.btnBuy.setOnClickListener {
            onBuyClick(this)
        }
        // 장바구니
        binding.btnDepth1.binding.btnCart.setOnClickListener {
            onCartClick(this)
        }
        // 닫기
        binding.layoutCloseBtn.root.setOnClickListener {
            onCloseClick(this)
        }
    }

    /**
     * 선택된 옵션들을 담을 어댑터 및 헤더 레이아웃 설정
     */
    fun setupHeaderAndAdapter() {
        // 옵션 헤더 설정 (드랍다운)
        dealOptHeaderLayout = DealOptHeaderLayout(context, dealOptBarViewHelper, dealStockAction, this)
        // optionBarHelper is non-null only because setDealStockAction creates it before calling
        // this method.
        dealOptHeaderLayout?.optionBarHelper = optionBarHelper
        // Clearing first keeps a second setup from stacking a second header.
        binding.layoutOptHeader.removeAllViews()
        binding.layoutOptHeader.addView(dealOptHeaderLayout)

        // 선택된 옵션 리스트 어댑터 설정
        selectedOptItemAdapter = DealOptionAdapter(dealOptBarViewHelper, dealStockAction, keyboardDetector, this, this)
        binding.rvOptSelected.apply {
            // No item animator, so rows inserted or removed at index 0 appear at once.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration2(24, 12, 0))
            adapter = selectedOptItemAdapter
        }
    }

    /**
     * Order matters: the helper needs the manager; setupButtons reads dealInfo;
     * setupButtonsAndListeners needs the swipeContainer from initHelper; the adapter needs
     * keyboardDetector and the header needs the helper.
     */
    fun setDealStockAction(data: DealOptionManager, fragmentState: FragmentState, keyboardDetector: KeyboardDetector?) {
        dealStockAction = data
        this.keyboardDetector = keyboardDetector
        optionBarHelper = DealOptionBarActionHelper(data, { requestResizeOptionBarLayout() }, this)
        setupButtons(fragmentState)
        setupButtonsAndListeners()
        setupHeaderAndAdapter()
    }

    fun setDepth1BtnCallback(callback: CartActionCallback) {
        depth1BtnCallback = callback
    }

    fun setOptionBarHandle(isCollapse: Boolean) {
        // Expanding first runs the depth2 buy action, then the flag is passed to the layer.
        if (!isCollapse) {
            initDepth2BuyBtn()
        }
        optBarLayer?.actionOptBarLayer(isCollapse)
    }


    override fun onAddOtherSalestrOptionItem(otherSalestrItem: ProdOptionInfo) {
    }

    override fun onResetDealCmpt() {
        // Without a product select view there is nothing to reset and no bar is closed.
        if (dealStockAction.productSelectView == null) return
        dealOptHeaderLayout?.resetDealSelectBox()
        onDealHelperListener.onCloseAllOptionBar()
    }

    override fun onSelectBoxTab(bOnlyUpdateOptionList: Boolean, bShowKeyboard: Boolean, selectedIndex: Int, dealOptType: OptionType?, dataList: Any?, listener: SelectBoxListener?) {
        onDealHelperListener.onSelectBoxTab(bOnlyUpdateOptionList, bShowKeyboard, selectedIndex, dealOptType, dataList, listener)
    }

    // 옵션 선택 완료 후
    override fun onSelectedOptionItem(
        dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
        dealUItemList: DealUItemList?,
        dealFrebieList: DealFrebieList?,
        reset: Producer<Unit>
    ) {
        // New rows go to index 0 with the unit's qtyMin (default 1) as the starting count. Only on
        // success is the pick logged, the caller's reset invoked and the top row focused.
        if (addUserOption(0, DealProdType.OPTION, dealSelectBoxOptionItem, dealUItemList, dealFrebieList, dealUItemList?.qtyMin.toIntDef(1))) {
            sendDealReacting("옵션_선택")
            reset.invoke()
            onSelectedItemUpdated(0)
        }
    }

    // 단품 선택 시
    override fun onSelectedUItem(dealSelectBoxOptionItem: DealSelectBoxOptionItem?, dealFrebieList: DealFrebieList?, isNetworkComplete: Boolean) {
        // Before the network result, the unit is inserted at index 0; after it, the top row is
        // redrawn and the layer resized, since its data has arrived.
        if (isNetworkComplete.not()) {
            if (addUserOption(0, DealProdType.UNIT, dealSelectBoxOptionItem, null, dealFrebieList, dealSelectBoxOptionItem?.dealCmptItemList?.qtyMin.toIntDef(1))) {
                onSelectedItemUpdated(0)
            }
        } else {
            selectedOptItemAdapter.notifyItemChanged(0)
            requestResizeOptionBarLayout()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (::swipeContainer.isInitialized) {
            // Before each intercept decision, the scroll view's canScrollVertically(-1) result is
            // passed on and drag is enabled again. Returning false never steals touches from
            // children.
            swipeContainer.setListViewIsTop(binding.svOptContents.canScrollVertically(-1))
            swipeContainer.setDisableDrag(false)
        }
        return false
    }

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
    }

    override fun onCloseAllOptionBar() {
        onDealHelperListener.onCloseAllOptionBar()
    }

    override fun onStockApplyClicked(alarmUrl: String?) {
        onDealHelperListener.onStockApplyClicked(alarmUrl)
    }

    // 구성상품 선택
    override fun onCmptItemSelected(pos: Int) {
        // Re-arms the first-open handling. If the header shows another component, it is reset to
        // pos and returns early; otherwise only the option select state is refreshed.
        isCmptFirstOpened = true

        dealStockAction.productSelectView?.let {
            if (it.groupUiData?.selectOptionIndex != pos) {
                dealOptHeaderLayout?.resetDealSelectBox(pos)
                return
            }
        }
        updateOptionSelectViewState(dealStockAction, true)
    }

    override fun onCmptItemCartClicked(pos: Int, openOptionBar: Producer<Unit>) {
        dealStockAction.productSelectView?.let {
            if (it.groupUiData?.selectOptionIndex != pos) {
                // When the index differs, opening the bar is passed to the header reset as its
                // completion; otherwise it runs right away after the state refresh.
                dealOptHeaderLayout?.resetDealSelectBox(pos, true, openOptionBar::invoke)
                return
            }
        }
        updateOptionSelectViewState(dealStockAction, true)
        openOptionBar.invoke()
    }

    override fun addCmptOptionBox(itemId: String, expand: Boolean) {
        dealOptHeaderLayout?.makeCmptOptionSelectBox(itemId, expand)
        notifyDataSetChangedListView()
    }

    override fun onCollapsed() {
        // After collapsing, accessibility focus moves to the depth1 buy button and the background
        // stops taking taps.
        binding.btnDepth1.binding.btnBuy.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        binding.rootLayout.isClickable = false
    }

    override fun onCollapse() {
        optBarStateType = 1
    }

    override fun onExpanded() {
        dealStockAction.productSelectView?.actionGroupFocusAccessibility()
        binding.rootLayout.isClickable = true
    }

    override fun onExpand() {
        // The state is set to 0 before the resize call so the call is not skipped.
        optBarStateType = 0
        requestResizeOptionBarLayout()
    }

    override fun onFinish() {
        sendDealReacting("닫기")
        // A swipe-back finish logs a close and calls the layer with true and false.
        optBarLayer?.actionOptBarLayer(true, false)
    }

    override fun onDeleteItem(position: Int, isDelLastItem: Boolean) {
        // An index at or past the list size is ignored. A last-item delete passes -1 to
        // delItemPosition; an emptied list shows a sum of "0".
        if (dealStockAction.userOptionItems.size <= position) return
        removeSelectedItem(position)

        if (isDelLastItem) {
            selectedOptItemAdapter.delItemPosition(-1)
        } else {
            selectedOptItemAdapter.delItemPosition(position)
        }
        updateSumAndResize()
        if (dealStockAction.userOptionItems.size == 0) {
            binding.layoutDepth2Sum.tvSum.text = "0"
        }
    }


    //-------------------------------- Connect Action ----------------------------------//

    private fun onRootClick(layout: DealOptBarLayout) {
        // Repeated taps within ClickGuard's window are dropped.
        if (ClickGuard.checkDoubleClick()) return
        layout.sendDealReacting("닫기")
        layout.dealOptBarViewHelper.closeAllOptionBar()
    }

    private fun onOptContentsTouch(layout: DealOptBarLayout, v: View, event: MotionEvent): Boolean {
        // Dragging the container is allowed only when the content cannot scroll either way.
        // Returning false still lets the scroll view handle the touch.
        if (!layout.binding.svOptContents.canScrollVertically(-1) &&
            !layout.binding.svOptContents.canScrollVertically(1)
        ) {
            layout.swipeContainer.setDisableDrag(false)
        } else {
            layout.swipeContainer.setDisableDrag(true)
        }
        return false
    }

    private fun onCloseClick(layout: DealOptBarLayout) {
        layout.sendDealReacting("닫기")
        // The close button calls the layer with true, unlike closeOptBarLayer.
        layout.optBarLayer?.actionOptBarLayer(true)
    }

    private fun onGiftClick(layout: DealOptBarLayout) {
        layout.sendDealReacting("원뎁스_선물하기")
        layout.binding.btnDepth2.onClickedGift()
        // Gift opens through the depth2 gift action, then the component open state is checked.
        layout.checkCmptOpenState()
    }

    private fun onBuyClick(layout: DealOptBarLayout) {

        val itemBuyBtnInfo = layout.dealStockAction.stockService.dealInfo.itemBuyBtnInfo
        // 옵션바 핸들을 노출하는 경우 depth2 구매 처리
        if (itemBuyBtnInfo?.isShowOptionBarHandle == true) {
            // The reacting key is the second-button text with spaces turned into underscores, or
            // the default key when that text is empty.
            val reactingKey = if (!TextUtils.isEmpty(layout.dealStockAction.getReactingDepth3By2ndBtnText())) {
                layout.dealStockAction.getReactingDepth3By2ndBtnText().replace(" ", "_")
            } else "원뎁스_구매하기"
            layout.sendDealReacting(reactingKey)

            // 구매하기 이벤트 호출
            layout.binding.btnDepth2.onClickedBuy()

            layout.checkCmptOpenState()
        } else {
            // An empty title skips the log; a title "Buy" would log "원뎁스_Buy". Direct purchase is
            // requested with false either way.
            val eventValue = layout.binding.btnDepth1.binding.tvBuyTitle.text.ifEmpty { null }?.let { text ->
                "원뎁스_%s".format(text)
            }
            eventValue?.let { layout.sendDealReacting(it) }
            layout.depth1BtnCallback?.onDirectPurchase(false)
        }
    }

    private fun onCartClick(layout: DealOptBarLayout) {
        // The cart tap only runs the component open-state check.
        layout.checkCmptOpenState()
    }

    private fun onProductSearchClick(layout: DealOptBarLayout) {
        // Nothing is logged when there is no select view or group data.
        val selectView = layout.dealStockAction.productSelectView ?: return
        val groupUiData = selectView.groupUiData ?: return
        layout.sendDealReacting("상품_검색")
        // Opens the component select box with the keyboard, using the group's current index and
        // items, and the select view as the listener.
        layout.onSelectBoxTab(
            bOnlyUpdateOptionList = false,
            bShowKeyboard = true,
            selectedIndex = groupUiData.selectIndex,
            dealOptType = OptionType.CMPT,
            dataList = groupUiData.itemList,
            listener = selectView
        )
    }

    override fun onHideKeyboard() {
        isKeyboardShown = false
        binding.vTouchDetector.visibility = View.GONE
        // Removes the spacer views added by onShowKeyboard, then shrinks the layer back.
        binding.layoutKeyboardArea.removeAllViews()
        requestResizeOptionBarLayout()
    }

    override fun onShowKeyboard(position: Int, keyHeight: Int, dealSelectedOptKey: String?) {
        this.keyboardPosition = position
        this.selectedOptKey = dealSelectedOptKey ?: ""
        isKeyboardShown = true
        binding.vTouchDetector.visibility = View.VISIBLE
        // 키보드 영역의 뷰 레이아웃 업데이트
        binding.layoutKeyboardArea.addView(View(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyHeight)
        })

        requestResizeOptionBarLayout()
        // 300 ms after the resize, the content scrolls down by keyHeight; from scrollY 120 with
        // keyHeight 800 the target is 920.
        binding.svOptContents.postDelayed({
            binding.svOptContents.smoothScrollTo(0, binding.svOptContents.scrollY + keyHeight)
        }, 300)
    }

    override fun onUpdateSumView() {
        // Shows the manager's total for all chosen rows, formatted with commas.
        binding.layoutDepth2Sum.tvSum.text = getCommaFormat(dealStockAction.getTotalSumInUserOptionItem())
    }

    override fun onUpdateCmptSelectBox(selectedIndex: Int) {
        onDealHelperListener.onUpdateCmptSelectBox(selectedIndex)
    }

    override fun onRequestDealCmptOption(bRequest: Boolean, data: DealCmptItemList, dispSiteNo: String?, selectOption: DealSelectBoxOptionItem, updateView: ParamFunction<Boolean, Unit>) {
        onDealHelperListener.onRequestDealCmptOption(bRequest, data, dispSiteNo, selectOption, updateView)
    }

    override fun onRemoveCmptOptionSelectBox() {
        dealOptHeaderLayout?.removeCmptOptionSelectBox()
        // Rebinds every row and resizes, because removing the component box changes the layer's
        // content.
        selectedOptItemAdapter.notifyDataSetChanged()
        requestResizeOptionBarLayout()
    }

    override fun onResetCmptOptionSelectBox() {
        dealOptHeaderLayout?.resetCmptOptionSelectBox()
    }

    override fun onCloseCmptOptionSelectBox() {
        onDealHelperListener.onCloseCmptOptionSelectBox()
    }

    override fun onCloseBtnClick() {
    }

    override fun sendSelectReacting() {
        sendDealReacting("상품_선택")
    }

}
