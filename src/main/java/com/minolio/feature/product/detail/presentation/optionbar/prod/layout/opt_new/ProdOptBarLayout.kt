/*
 * Hosts a product option bar as a RelativeLayout: a first-depth button row plus a draggable
 * second-depth layer holding option select boxes (header), the list of chosen options, a sum area
 * and a footer. prodOptBarViewHelper and siteNo must be assigned before setPDStockAction, which
 * fills the lateinit state and builds every sub-layout in a fixed order; onPdHelperListener must
 * be set before any forwarded callback arrives. Selections come in through the listener callbacks,
 * are checked against duplicates and order limits held by prodStockAction, and then pass through
 * addSelectedOptionItem, which inserts the same row into prodStockAction.userOptionItems and the
 * adapter at one index. optBarStateType records expanded (0) or collapsed (1) and gates both
 * height recalculations, while the keyboard, alternative-item and promotion panels keep their own
 * small state fields.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ViewDragHelper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.abcmm.GetCommonData
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.cmm.AlternativeItem
import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnEtcLinkInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebie
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemBuyInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDSaleStrList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown.DropDownOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout
import com.minolio.feature.product.detail.presentation.optionbar.common.view.title.CommonTitleBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterLayout
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderLayout
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.cmpt.ProdOptHeaderCmptTextSelectBox
import com.tool.appbar.view.AppBarViewBack
import com.tool.appbar.view.AppBarViewTop
import com.tool.edittext.SsgEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlin.math.min
import kotlin.math.roundToInt

import unnamed.AccessibilityUtils
import unnamed.AppBarActionDelegate
import unnamed.CartActionCallback
import unnamed.ClickGuard
import kr.co.minolio.R
import unnamed.ColorState
import unnamed.CommType
import unnamed.CommonUtils2
import unnamed.DecorationUtils
import unnamed.DensityUtils
import unnamed.DropDownGroupState
import unnamed.ExpandCollapseListener3
import unnamed.FragmentState
import unnamed.HolderInfo
import unnamed.KeyboardDetector
import unnamed.LayoutIds
import unnamed.OnPdHelperListener
import unnamed.OptBtnData
import unnamed.OptionBarLayer
import unnamed.OptionBarPresenter
import unnamed.OptionItemViewHolder2
import unnamed.OptionGroupType as OptionType
import unnamed.PDOptionListItem
import unnamed.PdOptBarBinding
import unnamed.ProdOptionBarViewHelper
import unnamed.ProdOptionInfo
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.ProdType
import unnamed.ProductOptionAdapter
import unnamed.ProductUnit
import unnamed.ProductUnitDataBuilder
import unnamed.ReactingBuilders
import unnamed.SalestrOptionListener
import unnamed.SelectBoxListener
import unnamed.StringResourceIds
import unnamed.StringUtils2
import unnamed.ToastManager
import unnamed.UrlOpener
import unnamed.VideoEventListener
import unnamed.ViewIds
import unnamed.actionFocusAccessibility
import unnamed.getDefaultDtlInfo
import unnamed.getFontTypeface
import unnamed.getOptionBarBtnByIntro
import unnamed.htmlToString
import unnamed.isSoldOut
import unnamed.sendReacting
import unnamed.toPx

class ProdOptBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle),
    ExpandCollapseListener3, OnPdHelperListener, SalestrOptionListener, SwipeBackLayout.OnSwipeBackListener {
    // 0: 펼침, 1: 접힘
    var optBarStateType: Int = 1
    /**
     * Drag controller for the second-depth layer. It stays null until initDepth1Listeners runs, so
     * every use here goes through a safe call or a null check.
     */
    private var optBarLayer: OptionBarLayer? = null
    /**
     * Inflated in init with this layout as parent and attachToParent true, so all option bar views
     * are children of this layout from construction on.
     */
    private val binding: PdOptBarBinding

    private lateinit var fragmentState: FragmentState
    lateinit var prodOptBarViewHelper: ProdOptionBarViewHelper
    /**
     * Supplies the product data (stockService) and the user's chosen rows (userOptionItems).
     * Assigned in setPDStockAction; reading it before that throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    private lateinit var prodStockAction: ProdOptionListController
    /**
     * Created in setPDStockAction and handed to both the header and the footer layouts; the lambda
     * it receives routes size changes back to updateOptionBarHeight.
     */
    private var actionHelper: OptionBarPresenter? = null
    /**
     * Chooses the selection path taken by onSelectedOptionItem, initOptionSelection and
     * clearSelectedOptionByCart; falls back to UNIT when the stock data carries no type.
     */
    private lateinit var prodType: ProdType
    lateinit var siteNo: String       // 사이트번호

    // 헤더&푸터 레이아웃
    private var headerLayout: ProdOptHeaderLayout? = null
    private var footerLayout: ProdOptFooterLayout? = null

    // 선택 옵션 리스트
    private lateinit var selectedOptItemAdapter: ProductOptionAdapter

    /**
     * Read at tap time by the buy and cart click handlers, so a callback set after the listeners
     * are installed still takes effect there.
     */
    private var appBarCallback: CartActionCallback? = null // 1뎁스 옵션바 콜백
    private val actionDelegate: AppBarActionDelegate // 접근성 포커스

    /**
     * Set by initOptionSelection when it auto-adds a single option row; clearSelectedOptionByCart
     * then leaves the sum as recomputed instead of forcing it to zero.
     */
    private var isSingleOption: Boolean = false
    /**
     * Consumed by checkDropDownBoxState on the first second-depth open; clearSelectedOptionByCart
     * sets it back to true so the next open expands the first box again.
     */
    var isFirstOpened = true // 최초 옵션바 OPEN 시 첫 번쨰 박스 default
    /**
     * Filled only for button type "10" in updateDepth1Buttons. While non-empty, the depth-1 buy
     * click opens this URL instead of opening the layer or purchasing.
     */
    private var linkUrl: String? = ""
    var isPromotionInfo = false
        private set
    private var keyboardDetector: KeyboardDetector? = null // 커스텀 키보드 감지
    /**
     * Set by onShowKeyboard and cleared by onHideKeyboard; dispatchTouchEvent checks for outside
     * taps only while this is true.
     */
    private var keyboardShown = false // 커스텀 키보드 활성 여부
    /**
     * -1 means the keyboard was raised for the calculation input box, so dispatchTouchEvent tests
     * taps against that box; any other value tests against the currently focused view.
     */
    private var keyboardPosition: Int = -1 // 커스텀 키보드 표시된 위치

    // 달력 레이어 처리 후 콜백
    lateinit var onPdHelperListener: OnPdHelperListener

    // 대체상품 영역 상태 (0: 열림, 1: 닫힘)
    private var alternativeInfoState = 0

    /**
     * True only while initOptionSelection auto-adds options; addSalestrOptionItem passes it to
     * validateOtherSalestrOptionItem during that pass.
     */
    private var isInitializing = false

    init {
        // The delegate built from the floating app bar root is shared by the achievement bar and
        // the progress tooltip; onDetachedFromWindow releases it again.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.layout_pd_opt_bar, this, true
        )
        // 접근성 포커스 delegate 생성
        actionDelegate = AppBarActionDelegate(binding.layoutFloating.getRoot())

        binding.vAchvBar.actionDelegate = actionDelegate
        binding.layoutFloating.vFloatingProgressTooltip.actionDelegate = actionDelegate
    }

    /**
     * 옵션바 헤더 영역 레이아웃 초기화
     */
    private fun initHeaderLayout() {
        // Builds a fresh header on every call and replaces whatever layoutOptHeader held, so a
        // second call drops the previous select boxes. It needs prodOptBarViewHelper,
        // prodStockAction, siteNo and keyboardDetector already set, which setPDStockAction ensures
        // by assigning them first.
        headerLayout =
            ProdOptHeaderLayout(
                context,
                prodOptBarViewHelper,
                prodStockAction,
                siteNo,
                keyboardDetector,
                this
            )
        headerLayout?.let { headerLayout ->
            headerLayout.updateLayout = { this.updateOptionBarHeight() }
            headerLayout.actionHelper = actionHelper
        }
        binding.layoutOptHeader.removeAllViews()
        binding.layoutOptHeader.addView(headerLayout)
    }

    private fun initDepth1Listeners() {
        // 드래그 가능한 레이어 초기화
        optBarLayer = OptionBarLayer(
            binding.swipeContainer,
            binding.btnDepth1.binding.btnBuy,
            (DensityUtils.getDisplayHeightWithBars(context) * 0.8).roundToInt(),
            0.toPx().roundToInt(),
            this
        )
        binding.btnDepth1.setOptionBarViewHelper(prodOptBarViewHelper)
        binding.btnDepth2.setOptionBarViewHelper(prodOptBarViewHelper)
        // Gift flow: show the gift notice (only if its text is non-empty), switch the second-depth
        // buttons to gift mode along with whether gift items may go to the cart (giftCartYn "Y"),
        // then open the layer.
        binding.btnDepth1.binding.btnGift.setOnClickListener(View.OnClickListener {
            sendOptBarLog("원덱스_선물하기")
            setGiftNoticeVisible(true)
            binding.btnDepth2.onClickedGift(
                true, "Y" == prodStockAction.stockService?.item?.itemBuyInfo?.giftCartYn
            )

            openDepth2Layer()
        })
        // The gift notice is hidden first so a previous gift tap does not leave it showing during
        // a normal purchase.
        binding.btnDepth1.binding.btnBuy.setOnClickListener(View.OnClickListener {
            setGiftNoticeVisible(false) // 선물하기 TXT 숨김용
            val itemBuyInfo = prodStockAction.stockService.item?.itemBuyInfo
            // When the item shows an option bar handle, the buy tap always opens the second depth.
            // The log label is the second button text with spaces turned into underscores, e.g. "A
            // B" becomes "A_B", or a fixed label when that text is empty.
            if (itemBuyInfo != null && itemBuyInfo.isShowOptionBarHandle) {
                sendOptBarLog(
                    if (!TextUtils.isEmpty(prodStockAction.getReactingDepth3By2ndBtnText()))
                        prodStockAction.getReactingDepth3By2ndBtnText().replace(" ", "_")
                    else "원덱스_구매하기"
                )
                initDepth2BuyBtn()
                openDepth2Layer()
                return@OnClickListener
            }

            // Otherwise the label is the title currently shown on the buy button. With no link
            // URL, an OPTION product in the collapsed state opens the second depth; every other
            // case, including an already expanded OPTION bar, calls onDirectPurchase(false).
            val buyBtnTitle: CharSequence = binding.btnDepth1.binding.tvBuyTitle.text
            if (buyBtnTitle.length > 0) sendOptBarLog(
                String.format("원덱스_%s", buyBtnTitle)
            )
            if (TextUtils.isEmpty(linkUrl)) {
                if (prodType == ProdType.OPTION && optBarStateType == 1) openDepth2Layer()
                else if (appBarCallback != null) appBarCallback!!.onDirectPurchase(false) // 즉시구매 (옵션선택X)
            } else UrlOpener.openUrl(linkUrl)
        })
        binding.btnDepth1.binding.btnCart.setOnClickListener(View.OnClickListener {
            setGiftNoticeVisible(false) // 선물하기 TXT 숨김용

            // Cart saving is entirely delegated; while no callback is stored the tap does nothing
            // beyond hiding the gift notice.
            if (appBarCallback != null) appBarCallback!!.onCartSave() // 장바구니 저장
        })

        binding.layoutCloseBtn.root
            .setOnClickListener(View.OnClickListener {
                sendOptBarLog("닫기")
                optBarLayer?.actionOptBarLayer(true)
            })
    }

    // 옵션바 드래그 & 스크롤 처리
    private fun initSwipeListeners() {
        // Tap on the dimmed background. ClickGuard filters rapid repeats. With the
        // alternative-item panel visible the tap toggles that panel instead of closing the bar;
        // otherwise every option bar is closed through the view helper.
        binding.rootLayout.setOnClickListener(View.OnClickListener {
            if (ClickGuard.checkDoubleClick()) return@OnClickListener
            if (binding.layoutDepth1AlternativeInfo.root
                    .getVisibility() == View.VISIBLE
            ) {
                toggleAlternativeInfo()
                binding.layoutDepth1AlternativeInfo.root
                    .draggingState = ViewDragHelper.STATE_DRAGGING
            } else {
                sendOptBarLog("닫기")
                prodOptBarViewHelper.closeAllOptionBar()
            }
        })
        // Starts non-clickable. onExpand and an opened alternative panel make it clickable;
        // onCollapsed and a closed alternative panel turn it off again, so background taps only
        // register in those open states.
        binding.rootLayout.setClickable(false)
        binding.swipeContainer.setUseType(100)
        // The container is dragged toward the top edge and reports to this class, whose onFinish
        // closes the bar.
        binding.swipeContainer.setDragDirection(SwipeBackLayout.DragDirection.TOP)
        binding.swipeContainer.setOnSwipeBackListener(this)

        // If the option content fits without scrolling in either direction, the whole layer may be
        // dragged; if it can scroll, dragging is switched off so the gesture scrolls the content.
        // Returning false leaves the event to the scroll view. onInterceptTouchEvent re-enables
        // drag before each event reaches this listener.
        binding.svOptContents.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
            if (!binding.svOptContents.canScrollVertically(-1)
                && !binding.svOptContents.canScrollVertically(1)
            ) {
                binding.swipeContainer.setDisableDrag(false)
            } else {
                binding.swipeContainer.setDisableDrag(true)
            }
            false
        })
        // Replaces the scroll area's accessibility info so it is not announced as clickable.
        ViewCompat.setAccessibilityDelegate(
            binding.svOptContents,
            OptContentsAccessibility()
        )
    }

    /**
     * Sets up the alternative-item panel: drag direction starts at ALTERNATIVE_TOP to match the
     * open state (alternativeInfoState 0), and both the drag finish and the close button flip the
     * state.
     */
    private fun initAlternativeInfo(videoEventListener: VideoEventListener) {
        binding.layoutDepth1AlternativeInfo.root
            .setDragDirection(SwipeBackLayout.DragDirection.ALTERNATIVE_TOP)
        binding.layoutDepth1AlternativeInfo.root
            .setOnSwipeBackListener(object : SwipeBackLayout.OnSwipeBackListener {
                override fun onCloseBtnClick() {
                    toggleAlternativeInfo()
                }

                override fun onViewPositionChanged(
                    fractionAnchor: Float,
                    fractionScreen: Float
                ) {
                }

                // A finished drag moves the content by pvSwipe's measured height through y
                // directly, then flips state: from open (0) it shifts down, becomes closed (1) and
                // accepts bottom drags; from closed it shifts back up and becomes open. Root
                // clickability follows the open state.
                override fun onFinish() {
                    if (alternativeInfoState == 0) {
                        binding.layoutDepth1AlternativeInfo.layoutAlternativeInfoReal
                            .setY(
                                binding.layoutDepth1AlternativeInfo.layoutAlternativeInfoReal
                                    .getY()
                                        + binding.layoutDepth1AlternativeInfo.pvSwipe
                                    .getMeasuredHeight()
                            )
                        binding.layoutDepth1AlternativeInfo.layoutAlternativeInfoReal
                            .requestLayout()
                        alternativeInfoState = 1
                        binding.layoutDepth1AlternativeInfo.root
                            .setDragDirection(SwipeBackLayout.DragDirection.ALTERNATIVE_BOTTOM)
                        binding.rootLayout.setClickable(false)
                    } else {
                        binding.layoutDepth1AlternativeInfo.layoutAlternativeInfoReal
                            .y = binding.layoutDepth1AlternativeInfo
                            .layoutAlternativeInfoReal.y - binding.layoutDepth1AlternativeInfo.pvSwipe
                            .measuredHeight
                        binding.layoutDepth1AlternativeInfo.layoutAlternativeInfoReal
                            .requestLayout()
                        alternativeInfoState = 0
                        binding.layoutDepth1AlternativeInfo.root
                            .setDragDirection(SwipeBackLayout.DragDirection.ALTERNATIVE_TOP)
                        binding.rootLayout.setClickable(true)
                    }
                }
            })
        binding.layoutDepth1AlternativeInfo.pvSwipe
            .initView(fragmentState, videoEventListener)

        binding.layoutDepth1AlternativeInfo.btnAlternativeClose
            .setOnClickListener(View.OnClickListener { v: View? -> toggleAlternativeInfo() })
    }

    /**
     * Logs the toggle, then animates translationY over 350 ms: open (0) slides down by pvSwipe's
     * height, closed (1) slides back to 0. The state, drag direction and root clickability change
     * only in the end action, so a tap during the slide still sees the old state and repeats the
     * same direction.
     */
    fun toggleAlternativeInfo() {
        prodOptBarViewHelper.sendReacting(
            "t00060", getDefaultDtlInfo(unitTextValue = "열기닫기"),
            "00006_000000212"
        )
        val alternativeInfoBinding = binding.layoutDepth1AlternativeInfo
        if (alternativeInfoState == 0) {
            // Cancelling first stops a running slide so two animations never fight over
            // translationY.
            alternativeInfoBinding.layoutAlternativeInfoReal
                .animate().cancel()
            alternativeInfoBinding.layoutAlternativeInfoReal
                .animate()
                .translationY(alternativeInfoBinding.pvSwipe.getHeight().toFloat())
                .setDuration(350)
                .withEndAction(Runnable {
                    alternativeInfoState = 1
                    alternativeInfoBinding.root
                        .setDragDirection(SwipeBackLayout.DragDirection.ALTERNATIVE_BOTTOM)
                    binding.rootLayout.setClickable(false)
                }).start()
        } else {
            alternativeInfoBinding.layoutAlternativeInfoReal
                .animate().cancel()
            alternativeInfoBinding.layoutAlternativeInfoReal
                .animate().translationY(0f).setDuration(350)
                .withEndAction(Runnable {
                    alternativeInfoState = 0
                    alternativeInfoBinding.root
                        .setDragDirection(SwipeBackLayout.DragDirection.ALTERNATIVE_TOP)
                    binding.rootLayout.setClickable(true)
                }).start()
        }
    }

    /**
     * 인트로 정보로 버튼 초기화
     * @param itemUnit ItemUnit
     */
    fun initBtnByIntro(itemUnit: ItemUnit) {
        // Applies a button configuration derived from intro data; when getOptionBarBtnByIntro
        // returns null the current buttons are left as they are.
        getOptionBarBtnByIntro(context, itemUnit)
            ?.let(binding.btnDepth1::setDepth1BtnType)
    }

    /**
     * 2뎁스 구매 버튼 초기화
     */
    fun initDepth2BuyBtn() {
        binding.btnDepth2.onClickedBuy()
    }

    /**
     * 버튼 초기화
     */
    fun updateDepth1Buttons() {
        // Rebuilds the depth-1 button list from itemBuyInfo: like and gift come first when their
        // flags are "Y", then addBuyButton appends buy and, depending on the type, cart and alarm
        // buttons.
        binding.btnDepth1.initDepth1Btn()

        // Must run after setPDStockAction has assigned fragmentState, otherwise the lateinit read
        // throws.
        binding.btnDepth1.setFragmentState(fragmentState)

        val itemBuyInfo: PDItemBuyInfo? = prodStockAction.stockService.item?.itemBuyInfo

        // 좋아요
        val btnLike = OptBtnData("like", "", "")
        val btnTitle = itemBuyInfo?.btnText

        // 버튼 생성
        val btnList = ArrayList<OptBtnData>()
        if ("Y" == itemBuyInfo?.clipBtnYn) {
            btnList.add(btnLike)
        }
        // 선물하기
        if ("Y" == itemBuyInfo?.giftSendYn) {
            btnList.add(
                OptBtnData(
                    "gift", context
                        .getString(StringResourceIds.optionbar_btn_gift), ""
                )
            )
        }

        // The type code picks the fallback title and enabled flag; a non-empty btnText replaces
        // every fallback title. Types "0" and "2" differ only in whether the second-depth cart
        // button is enabled.
        when (itemBuyInfo?.type) {
            // 구매가능
            "0" -> {
                binding.btnDepth2.setCartBtnState(true)
                addBuyButton(
                    btnList,
                    if (btnTitle.isNullOrEmpty()) context
                        .getString(StringResourceIds.optionbar_btn_buy) else btnTitle,
                    "true",
                    false,
                    false
                )
            }

            // 구매가능
            "2" -> {
                binding.btnDepth2.setCartBtnState(false)
                addBuyButton(
                    btnList,
                    if (btnTitle.isNullOrEmpty()) context
                        .getString(StringResourceIds.optionbar_btn_buy) else btnTitle,
                    "true",
                    false,
                    false
                )
            }

            // 구매불가(품절)
            "4" -> addBuyButton(
                btnList,
                if (btnTitle.isNullOrEmpty()) context
                    .getString(StringResourceIds.optionbar_btn_out_of_stock) else btnTitle,
                "false",
                false,
                false,
                false
            )

            // 임시품절
            "5" -> {
                // For the temporary sold-out types ("5" and "9") the alarm button is added only
                // when alarmBtnYn is "Y"; type "9" also adds a cart button. Both pass isSSGPAY
                // false, so no SSGPAY mode is set.
                val isShowNoticeButton =
                    "Y" == itemBuyInfo?.alarmBtnYn
                addBuyButton(
                    btnList,
                    if (btnTitle.isNullOrEmpty()) context
                        .getString(StringResourceIds.optionbar_btn_temp_out_of_stock) else btnTitle,
                    "false",
                    false,
                    isShowNoticeButton,
                    false
                )
            }

            // 임시품절, 장바구니
            "9" -> {
                val isShowNoticeButton =
                    "Y" == itemBuyInfo?.alarmBtnYn
                addBuyButton(
                    btnList,
                    if (btnTitle.isNullOrEmpty()) context
                        .getString(StringResourceIds.optionbar_btn_temp_out_of_stock) else btnTitle,
                    "false",
                    true,
                    isShowNoticeButton,
                    false
                )
            }

            // 멤버십일때
            "10" -> {
                // Membership items store the link URL that the depth-1 buy click opens, and mark
                // the buy button with the enable value "mbrspItem".
                linkUrl = itemBuyInfo?.btnLinkUrl
                addBuyButton(
                    btnList,
                    if (btnTitle.isNullOrEmpty()) context
                        .getString(StringResourceIds.optionbar_depth1_membershipVer2_buy) else btnTitle,
                    "mbrspItem",
                    false,
                    false
                )
            }

            else -> {
                // A missing or unknown type drops the like and gift buttons added above and leaves
                // only a disabled sold-out button, without the SSGPAY check.
                btnList.clear()
                addBuyButton(
                    btnList,
                    if (btnTitle.isNullOrEmpty()) context
                        .getString(StringResourceIds.optionbar_btn_out_of_stock) else btnTitle,
                    "false",
                    false,
                    false,
                    false
                )
            }
        }

        // The list is applied first, then the current callback and the clip data;
        // setAppBarCallback receives whatever callback is stored at this moment, which may be null
        // if setDepth1BtnCallback runs later.
        binding.btnDepth1.setDepth1BtnType(btnList)
        binding.btnDepth1.setAppBarCallback(appBarCallback)
        binding.btnDepth1.setDataForClip(prodStockAction)

        binding.btnDepth2.setAppBarCallback(appBarCallback)
    }

    /**
     * 옵션바 푸터 영역 레이아웃 초기화
     */
    private fun initFooterLayout() {
        // Replaces the footer contents with a new footer that shares the header's presenter and
        // keyboard detector.
        footerLayout =
            ProdOptFooterLayout(
                context,
                prodOptBarViewHelper,
                prodStockAction,
                keyboardDetector,
                this
            )
        // The non-null assertion cannot fail here because footerLayout was assigned just above.
        footerLayout!!.actionHelper = actionHelper
        binding.layoutOptFooter.removeAllViews()
        binding.layoutOptFooter.addView(footerLayout)
    }

    /**
     * 옵션바 선물 안내 문구
     * @param giftNoticeTxt String
     */
    private fun setGiftNotice(giftNoticeTxt: String?) {
        // Null text becomes an empty string, which keeps setGiftNoticeVisible from ever showing an
        // empty notice.
        binding.clDepth2GiftNotice.tvGiftGuide.text = if (giftNoticeTxt != null) giftNoticeTxt else ""
    }

    /**
     * 옵션바 선물 안내 문구 노출 여부 (문구가 있을 때만 노출)
     * @param show Boolean
     */
    private fun setGiftNoticeVisible(show: Boolean) {
        val giftNoticeTxt = binding.clDepth2GiftNotice.tvGiftGuide.text
        // Visible only when both conditions hold: the notice text is non-empty and show is true;
        // any other combination sets GONE.
        binding.clDepth2GiftNotice.getRoot().visibility =
            if (!giftNoticeTxt.isNullOrEmpty() && show) View.VISIBLE else View.GONE
    }

    /**
     * 옵션바 선택 내역 리스트 초기화
     */
    private fun initSelectedOptList() {
        // The adapter is fed through addData and removeData in step with
        // prodStockAction.userOptionItems, so positions in both must stay aligned for deletes and
        // focus to hit the right row.
        selectedOptItemAdapter =
            ProductOptionAdapter(prodOptBarViewHelper, prodStockAction, this)
        // With no item animator, inserted and removed rows change immediately, which keeps child
        // indices valid for the focus lookup in updateSelectedPosition.
        binding.rvOptSelected.setItemAnimator(null)
        binding.rvOptSelected.setLayoutManager(
            LinearLayoutManager(
                binding.rvOptSelected.context, RecyclerView.VERTICAL, false
            )
        )
        binding.rvOptSelected.addItemDecoration(
            DecorationUtils.getNLDecoration(
                binding.rvOptSelected
                    .context, 12, 1
            )
        )
        binding.rvOptSelected.setAdapter(selectedOptItemAdapter)
    }

    /**
     * 합계 금액 업데이트
     */
    override fun onUpdateSumView() {
        // Recomputed from every chosen row through prodStockAction, so it reflects quantity
        // changes as well as additions and removals.
        binding.layoutDepth2Sum.tvSum.text = StringUtils2
            .getCommaFormat(prodStockAction.getTotalSumInUserOptionItem())
    }

    /**
     * 거래처 옵션 전용
     * 다른 거래처 상품의 경우 다른 거래처로 추가
     * @param otherSalestrItem 선택 옵션
     */
    override fun onAddOtherSalestrOptionItem(otherSalestrItem: ProdOptionInfo) {
        // Used when the chosen option belongs to a salestr: it may first add that salestr's
        // freebie view and combo select boxes to the header, then adds the option at the index
        // prodStockAction picks for that salestr.
        val salestrNo: String? = otherSalestrItem.uitemList?.salestrNo
        val salestrNm: String? = otherSalestrItem.uitemList?.salestrNm

        var selectedSalestr: PDSaleStrList? = null
        val salestrLists = prodStockAction.stockService.salestrList
        if (salestrLists != null) {
            // Scans every entry without breaking, so if two entries match the number
            // case-insensitively the last one is used.
            for (salestrList in salestrLists) {
                if (salestrNo.equals(salestrList.salestrNo, ignoreCase = true)) {
                    selectedSalestr = salestrList
                }
            }
        }

        // Freebie and combo boxes are added only for a salestr other than the main item's own, and
        // each at most once per salestr number, as checked through the header.
        if (selectedSalestr != null && prodStockAction.stockService.item?.salestrNo.equals(
                salestrNo,
                ignoreCase = true
            ).not()
        ) {
            // 프리비는 한 거래처별 하나만 출력
            if (headerLayout?.hasFreebieView(salestrNo) != true) {
                val selectedFreebie: PDFreebie? = selectedSalestr.frebie
                if (selectedFreebie != null && "Y".equals(
                        selectedFreebie.isFrebie,
                        ignoreCase = true
                    )
                ) {
                    val freebieItemList: ArrayList<PDFreebieItem>? =
                        selectedFreebie.frebieItemList
                    if (freebieItemList != null && freebieItemList.size > 0) {
                        // Only the first freebie item is shown, and only when its soldOut flag is
                        // not "Y".
                        val freebieItem: PDFreebieItem = freebieItemList.get(0)
                        if (!"Y".equals(
                                freebieItem.soldOut,
                                ignoreCase = true
                            )
                        ) {
                            headerLayout?.makeFreebieView(freebieItem)
                        }
                    }
                }
            }
            if (headerLayout?.hasCmptSelectBox(salestrNo) != true) {
                val selectedSalestrCmptList: ArrayList<PDCmptList>? =
                    selectedSalestr.cmptList
                // No combo boxes are built when the salestr has no combo list.
                if (selectedSalestrCmptList != null) headerLayout?.makeCmptSelectBox(
                    salestrNm,
                    salestrNo,
                    selectedSalestrCmptList
                )
            }
        }

        // The insert index is computed before the add, so the new row lands among rows of the same
        // salestr as prodStockAction decides.
        addSalestrOptionItem(
            otherSalestrItem,
            prodStockAction
                .getIndexSalestrOptionItemInUserOptionItem(otherSalestrItem)
        )
    }

    /**
     * 거래처 옵션 추가 (최대 주문 수량, 품절, 거래처 검증 후 추가)
     * @param selectBoxOptItem ProdOptionInfo
     * @param insertPos Int
     */
    private fun addSalestrOptionItem(selectBoxOptItem: ProdOptionInfo, insertPos: Int) {
        // Order limit check: current total plus qtyMin must not exceed the smaller of the daily
        // and per-order limits, each defaulting to 1. Example: limits 10 and 5 give 5; with 4
        // already chosen and qtyMin 2 the total 6 exceeds 5, so the toast shows 5 and the select
        // box is reset.
        val totalItemOrdCount = prodStockAction.totalOptionItemOrderCountInUserOptionItem +
                StringUtils2.toIntDef(prodStockAction.stockService.item?.qtyMin, 1)
        val maxOrderCount = min(
            StringUtils2.toIntDef(
                prodStockAction.stockService.item?.max1dyOrdPsblQty, 1
            ),
            StringUtils2.toIntDef(
                prodStockAction.stockService.item?.maxOnetOrdPsblQty, 1
            )
        )

        if (totalItemOrdCount > maxOrderCount) {
            val toastMsg = String
                .format(
                    context
                        .getString(StringResourceIds.product_detail_toast_limit_max_count_option),
                    maxOrderCount
                )
            ToastManager.show(toastMsg)
            headerLayout?.resetOptionSelectBox()
            return
        }

        // Sold-out items return silently; unlike the limit and validation failures, the select box
        // is not reset here.
        if ("Y" == prodStockAction.stockService.item?.itemBuyInfo?.soldOut) {
            return
        }
        if ("Y" == prodStockAction.stockService.item?.itemBuyInfo?.soldOutPass) {
            return
        }

        val minOrderCount = StringUtils2
            .toIntDef(prodStockAction.stockService.item?.qtyMin, 1)
        // A missing or non-numeric usable stock quantity counts as 0.
        val usablInvQty = selectBoxOptItem.uitemList?.usablInvQty?.toIntOrNull() ?: 0
        if (!prodStockAction.validateOtherSalestrOptionItem(
                minOrderCount,
                usablInvQty,
                selectBoxOptItem,
                isInitializing,
                this
            )
        ) {
            // A failed validation resets the select box so the rejected choice is not left
            // displayed.
            headerLayout?.resetOptionSelectBox()
            return
        }

        // The new row starts at qtyMin (default 1), the same minimum used in the limit check, and
        // updateSelectedPosition then focuses it and refreshes the sum.
        addSelectedOptionItem(
            insertPos,
            selectBoxOptItem,
            StringUtils2.toIntDef(prodStockAction.stockService.item?.qtyMin, 1)
        )
        updateSelectedPosition(insertPos)
    }

    /**
     * 기본 옵션을 선택한 경우
     * @param item ProdOptionInfo
     */
    override fun onSelectedOptionItem(item: ProdOptionInfo?) {
        // Entry point for plain option picks; the product type decides whether to check duplicates
        // and limits, defer to a calculation input, or add directly.
        if (item == null) {
            return
        }
        if (prodType == ProdType.OPTION) {
            if (prodStockAction.existSameOptionInUserOptionList(item)) {
                ToastManager.show(context.getString(StringResourceIds.option_toast_same_option))
                headerLayout?.resetOptionSelectBox()
                return
            }

            // Same limit rule as addSalestrOptionItem but using mltSellQty as the step. Example:
            // limits 10 and 5 give 5; with 4 chosen and mltSellQty 2, 4 + 2 = 6 exceeds 5 and the
            // toast shows 5.
            val maxOrderCount = min(
                StringUtils2.toIntDef(
                    prodStockAction.stockService.item?.max1dyOrdPsblQty, 1
                ),
                StringUtils2.toIntDef(
                    prodStockAction.stockService.item?.maxOnetOrdPsblQty, 1
                )
            )
            val totalItemOrdCount = prodStockAction.totalOptionItemOrderCountInUserOptionItem
            val minItemOrdCount = StringUtils2
                .toIntDef(prodStockAction.stockService.item?.mltSellQty, 1)

            if ((totalItemOrdCount + minItemOrdCount) > maxOrderCount) {
                val toastMsg = String
                    .format(
                        context
                            .getString(StringResourceIds.product_detail_toast_limit_max_count_option),
                        maxOrderCount
                    )
                ToastManager.show(toastMsg)
                headerLayout?.resetOptionSelectBox()
                return
            }
            // New OPTION rows go to index 0, so the latest choice is listed first and receives
            // focus.
            addSelectedOptionItem(
                0,
                item,
                StringUtils2.toIntDef(
                    prodStockAction.stockService.item?.mltSellQty, 1
                )
            )
            updateSelectedPosition(0)
        } else if (prodType == ProdType.CALCULATE_ITEM) {
            // Calculation items are not added yet; the header requests the dimensions and the
            // finished entry returns through onSelectedOptionItemByInputCalc.
            headerLayout?.requestCalcEdt(item)
        } else { // 단품
            // UNIT items skip the duplicate and limit checks, start at qtyMin and are added at the
            // top; position -1 leaves no row focused.
            val minOrderCount = StringUtils2
                .toIntDef(prodStockAction.stockService.item?.qtyMin, 1)
            addSelectedOptionItem(0, item, minOrderCount)
            updateSelectedPosition(-1)
        }
    }

    // 거래처 옵션 전용
    // 기존선택된 상품 같은 거래처 상품의 경우 동일 거래처로 추가
    // 다른 거래처 상품의 경우 다른 거래처로 추가
    override fun onSelectedSalestrOptionItem(item: ProdOptionInfo?) {
        // Duplicate check across all salestrs; only a new option continues to the salestr-aware
        // add with its limit and stock checks.
        if (item == null) {
            return
        }

        // 옵션 전용 중복 체크 (거래처 상관없이)
        if (prodStockAction.existSameOptionInUserOptionList(item)) {
            ToastManager.show(context.getString(StringResourceIds.option_toast_same_option))
            headerLayout?.resetOptionSelectBox()
            return
        }

        addSalestrOptionItem(
            item,
            prodStockAction.getIndexSalestrOptionItemInUserOptionItem(item)
        )
    }

    // 계산형 옵션 상품
    // 입력한 길이와 가격이 곱해진 금액 표시
    override fun onSelectedOptionItemByInputCalc(
        uitemOptnCac: UitemOptnCac?,
        inputFirst: String?,
        inputSecond: String?,
        result: String?
    ) {
        // Fills the shared calculation entry before adding it. The name has the form "/name1:
        // value1unit1/name2: value2unit2", e.g. names W and H, inputs 120 and 80, unit cm give
        // "/W: 120cm/H: 80cm"; a null piece is formatted as "null".
        prodStockAction.selectedOptionItemByCalc?.calcVal1 = inputFirst
        prodStockAction.selectedOptionItemByCalc?.calcVal2 = inputSecond

        prodStockAction.selectedOptionItemByCalc?.calcOptionName = String
            .format(
                "/%s: %s%s/%s: %s%s",
                uitemOptnCac?.eaitemOptnCacNm1,
                inputFirst,
                uitemOptnCac?.cmakeMesurUnitNm1,
                uitemOptnCac?.eaitemOptnCacNm2,
                inputSecond,
                uitemOptnCac?.cmakeMesurUnitNm2
            )
        prodStockAction.selectedOptionItemByCalc?.calcOptionPrice = result

        // The duplicate check runs only after the name and price are filled in; on a duplicate
        // both the select box and the calculation input are cleared.
        if (prodStockAction.existSameOptionInUserOptionList(
                prodStockAction
                    .selectedOptionItemByCalc
            )
        ) {
            ToastManager.show(context.getString(StringResourceIds.option_toast_same_option))
            headerLayout?.resetOptionSelectBox()
            headerLayout?.resetCalcEdt()
            return
        }

        // Quantity starts at mltSellQty (default 1), and the calculation input is cleared after
        // the row is added.
        addSelectedOptionItem(
            0,
            prodStockAction.selectedOptionItemByCalc,
            StringUtils2.toIntDef(prodStockAction.stockService.item?.mltSellQty, 1)
        )

        headerLayout?.resetCalcEdt()
        updateSelectedPosition(0)
    }

    // 팩상품 총주문금액 갱신
    override fun onSumPackItem(count: Int) {
        // Pack total in Long: count times bestAmt, e.g. 3 packs at 4500 give 13500; a missing or
        // unparsable price counts as 0.
        val selectedTotalPrice: Long = count *
                StringUtils2
                    .toLongDef(prodStockAction.stockService.item?.price?.bestAmt, 0)
        binding.layoutDepth2Sum.tvSum.text = StringUtils2.getCommaFormat(selectedTotalPrice)
    }

    // 팩상품 총주문수량 갱신
    override fun onSelectedPackItem(isInitFirst: Boolean) {
        // Three cases against the pack size plnpckSellUnitQty (default 0): nothing chosen shows
        // the full size, too few shows the remainder, e.g. size 6 with 4 chosen shows 2, and a
        // full pack shows the size again and raises a toast.
        val totalOrderCount = prodStockAction.totalPackItemOrderCount
        val plnpckSellUnitQty = StringUtils2
            .toIntDef(prodStockAction.stockService.item?.plnpckSellUnitQty, 0)
        val packItemBinding = binding.layoutDepth2PackageItem

        if (totalOrderCount == 0) {
            packItemBinding.packItemTotalCount.text = String
                .format(
                    context.getString(StringResourceIds.pack_item_title_05),
                    plnpckSellUnitQty
                )
            packItemBinding.packItemTotalCountMsg.text =
                context.getString(StringResourceIds.pack_item_title_04)
        } else if (totalOrderCount < plnpckSellUnitQty) {
            packItemBinding.packItemTotalCount.text = String
                .format(
                    context.getString(StringResourceIds.pack_item_title_05),
                    (plnpckSellUnitQty - totalOrderCount)
                )
            packItemBinding.packItemTotalCountMsg.text =
                context.getString(StringResourceIds.pack_item_title_02)
        } else {
            packItemBinding.packItemTotalCount.text = String
                .format(
                    context.getString(StringResourceIds.pack_item_title_05),
                    plnpckSellUnitQty
                )
            packItemBinding.packItemTotalCountMsg.text =
                context.getString(StringResourceIds.pack_item_title_03)
            ToastManager.show(
                String
                    .format(
                        context
                            .getString(StringResourceIds.toast_pack_item_validation_03),
                        plnpckSellUnitQty
                    )
            )
        }

        // The two texts are joined into one content description so a screen reader reads the count
        // and message together.
        val descMsg = "" + packItemBinding.packItemTotalCount.text +
                packItemBinding.packItemTotalCountMsg.text
        packItemBinding.root.setContentDescription(descMsg)

        // 수량이 부족한 경우 접근성 안내 (최초 진입 시에는 호출되지 않도록 처리)
        if (!isInitFirst) {
            if (totalOrderCount < plnpckSellUnitQty) {
                AccessibilityUtils.sendAccessibilityEvent(context, descMsg)
            }
        }
    }

    // 콤보상품
    override fun onSelectedCmptOptionItem(item: PDCmptItem, selectBoxPos: Int) {
        // 중복 체크
        if (prodStockAction.existSameOptionInUserOptionList(item)) {
            // A duplicate combo resets only the select box it came from, identified by salestr
            // number and box position.
            ToastManager.show(
                context.getString(StringResourceIds.option_toast_same_cmpt)
            )

            headerLayout?.resetCmptSelectBox(item.salestrNo, selectBoxPos)
            return
        }

        // 주문 순서 체크
        if (prodStockAction.getCountOtherSalestrItemInUserOptionItem(item.salestrNo) == 0) {
            // A combo item may only be added after at least one non-combo row of the same salestr
            // exists; otherwise the toast names that salestr and the box is reset.
            ToastManager
                .show(
                    context.getString(
                        StringResourceIds.option_toast_first_option_second_cmpt,
                        item.salestrNm
                    )
                )
            headerLayout?.resetCmptSelectBox(item.salestrNo, selectBoxPos)
            return
        }

        // Combo rows are inserted just before the existing combo rows at the end, e.g. 3 rows of
        // which 1 is a combo gives index 2.
        val insertPosition = prodStockAction.userOptionItems.size -
            prodStockAction.getCmptCountInUserOptionItem()
        addSelectedOptionItem(
            insertPosition, item, StringUtils2
                .toIntDef(item.qtyMin, 1)
        )
        // false keeps the combo select boxes as they are instead of resetting the option select
        // box.
        updateSelectedPosition(insertPosition, false)

        // 접근성 포커스 처리, 선택시 다음 option 포커스 출력
        val map = prodStockAction.cmptViewMap[item.salestrNo ?: ""] as Pair<CommonTitleBox, ArrayList<ProdOptHeaderCmptTextSelectBox>>?
        if (map != null) {
            // Moves accessibility focus to the next combo box of the same salestr; after the last
            // box getOrNull returns null and nothing happens.
            if (map.second != null) {
                val cmptTextSelectBox: ProdOptHeaderCmptTextSelectBox? =
                    map.second.getOrNull(selectBoxPos + 1)

                if (cmptTextSelectBox != null) {
                    cmptTextSelectBox.actionGroupFocusAccessibility()
                }
            }
        }
    }

    override fun onDeleteItem(position: Int, isDelLastItem: Boolean /* 선택 옵션 마지막 아이템 삭제 */) {
        // An out-of-range position returns without touching either list, which also makes repeated
        // deletes at index 0 harmless once the list is empty.
        if (prodStockAction.userOptionItems.size <= position) {
            return
        }
        // The model row is removed first; the adapter row at this position stays until the end of
        // the method.
        val deleteItem: PDOptionListItem =
            prodStockAction.userOptionItems.removeAt(position)
        val orgDeleteData: Any? = deleteItem.data
        if (orgDeleteData is ProdOptionInfo) {
            prodStockAction.resetSelectBoxOptionItem(orgDeleteData)
            val salestrNo: String? = orgDeleteData.uitemList?.salestrNo

            // 거래처삭제 시 프리비, 콤보상품 제거
            // - 이전 삭제된 상품의 이전거래처 상품 없을 시
            if (prodStockAction.getCountOtherSalestrItemInUserOptionItem(
                    salestrNo
                ) == 0
            ) {
                // Freebie and combo views are removed only when no other row of this salestr
                // remains and it is not the main item's own salestr (compared case-sensitively).
                if (salestrNo != null && !salestrNo.isBlank()
                    && prodStockAction.stockService.item?.salestrNo.equals(
                        salestrNo,
                        ignoreCase = false
                    ).not()
                ) {
                    headerLayout?.removeFrebieView(salestrNo)
                    headerLayout?.removeCmptSelectBox(salestrNo)
                }
                // 거래처옵션삭제 시 콤보상품까지 전체 삭제
                for (i in prodStockAction.userOptionItems.size - 1 downTo 0) {
                    // Walks from the end so removing a row never shifts indices still to be
                    // visited, and deletes every combo row of the removed salestr from the model.
                    val resetData: Any? =
                        prodStockAction.userOptionItems.get(i).data
                    if (resetData is PDCmptItem) { // 콤보상품 위치검색
                        if (salestrNo.equals(
                                resetData.salestrNo,
                                ignoreCase = false
                            )
                        ) {
                            prodStockAction.userOptionItems.removeAt(i)
                            // The adapter still holds the row deleted at position, so for rows
                            // after it the adapter index is one higher than the model index.
                            selectedOptItemAdapter.removeData(i + 1)
                        }
                    }
                }
            }
        }

        // 콤보상품 삭제 시 콤보상품 선택 박스 초기화
        if (prodStockAction.getCmptCountInUserOptionItem() == 0) {
            // With no combo rows left every combo box is reset; otherwise only the box the deleted
            // combo came from is reset.
            headerLayout?.resetCmptSelectBox()
        } else if (orgDeleteData is PDCmptItem) {
            headerLayout?.resetCmptSelectBox(
                orgDeleteData.salestrNo,
                orgDeleteData.selectBoxPosition
            )
        }

        // The deleted row leaves the adapter last. delItemPosition gets -1 when the last row was
        // removed, else the deleted position.
        selectedOptItemAdapter.removeData(position)
        if (isDelLastItem) { // 마지막 아이템 삭제 시, 아래 탭이동 위해 처리
            selectedOptItemAdapter.delItemPosition(-1)
        } else {
            selectedOptItemAdapter.delItemPosition(position)
        }

        // Sum and layer height are recomputed after every delete so the expanded layer shrinks
        // with the list.
        refreshOptionSummary()

        // 선택된 단품 상품 모두 삭제된 경우 0으로 초기화
        if (prodStockAction.optionCountInUserOptionItem == 0) {
            // Zeroes the sum text when no option rows remain, even if combo rows still exist.
            binding.layoutDepth2Sum.tvSum.text = "0"
        }
        // The divider between header and list is hidden once no rows remain; addSelectedOptionItem
        // shows it again.
        if (prodStockAction.userOptionItems.isEmpty()) { // 옵션 내역 없음
            binding.sDivider.visibility = GONE
        }
    }

    /**
     * 합계 금액 및 옵션 영역 높이 갱신
     */
    private fun refreshOptionSummary() {
        onUpdateSumView()
        applyOptContentsHeight()
    }

    /**
     * 단품 선택 최초에 상품 옵션 확인 (단품, 단일옵션, 팩상품만 해당)
     */
    fun initOptionSelection() {
        // Auto-selects when a product has only one possible choice: a UNIT product whose optionMap
        // has key "00000", or an OPTION product with one option item and exactly two uitemList
        // entries. PACK_ITEM shows and registers the pack controls instead.
        isSingleOption = false
        isInitializing = true
        if (prodType == ProdType.UNIT) {
            // The single UNIT option is added through the salestr path when the stock data is
            // salestr-based, else through onSelectedOptionItem.
            if (prodStockAction.stockService.optionMap.containsKey("00000")) {
                isSingleOption = true
                val optionInfo: ProdOptionInfo? = prodStockAction.stockService.optionMap["00000"]
                if (optionInfo != null) {
                    if (prodStockAction.stockService.isSalestr) {
                        addSalestrOptionItem(optionInfo, 0)
                    } else onSelectedOptionItem(optionInfo)
                }
                updateSelectedPosition(-1)
            }
        } else if (prodType == ProdType.OPTION) {
            // 옵션상품 중 단일옵션
            if (prodStockAction.isOneOptionItem()) {
                if (prodStockAction.stockService.uitemList != null &&
                    prodStockAction.stockService.uitemList!!.size == 2
                ) {
                    isSingleOption = true
                    val optionSelectBoxCount = prodStockAction.stockService.optionSelectBoxCount
                    // Every select box takes its first option in order, as if the user had picked
                    // index 0 in each.
                    for (i in 0..<optionSelectBoxCount) {
                        val optionSelectBox =
                            prodStockAction.optionViewList.get(i)
                        val optionList = optionSelectBox.getGroupUiData()?.optionList
                        val selectedOption = optionList?.firstOrNull()
                        optionSelectBox.onSelectedSelectBox(0, selectedOption)
                    }
                    updateSelectedPosition(-1)
                }
                // This branch returns early, so it must clear isInitializing itself.
                isInitializing = false
                return
            }
        } else if (prodType == ProdType.PACK_ITEM) {
            // Pack products show the package summary and the pack control; the control is also
            // added to prodStockAction.packItemContorlViewList.
            binding.layoutDepth2PackageItem.root.visibility =
                VISIBLE
            binding.layoutDepth2PackItemControl.visibility = VISIBLE
            binding.layoutDepth2PackItemControl.initData(prodStockAction, this)
            prodStockAction.packItemContorlViewList
                .add(binding.layoutDepth2PackItemControl)
        }
        isInitializing = false
    }

    /**
     * 최초 1회 첫 번째 드롭다운 박스 펼침 처리
     * (옵션상품 중 단일옵션은 제외)
     */
    fun checkDropDownBoxState() {
        // 최초 1번 실행
        if (isFirstOpened) {
            // Cleared before any check, so this body runs once per reset of isFirstOpened even
            // when it returns early for a one-option product.
            isFirstOpened = false
            if (prodStockAction.stockService.prodType == ProdType.OPTION) {
                if (prodStockAction.isOneOptionItem()) {
                    return
                }
            }

            // Only the first option view is affected, and only when it is a DropDownOptionBox with
            // UI data.
            val actionGroup = prodStockAction.optionViewList.firstOrNull()

            if (actionGroup != null) {
                if (actionGroup is DropDownOptionBox) {
                    val groupUiData = actionGroup.getGroupUiData()
                    if (groupUiData != null) {
                        groupUiData.uiState.state = ColorState.SELECTED
                        // Calendar boxes are highlighted but left collapsed; every other option
                        // type is expanded.
                        groupUiData.uiState.expand = groupUiData.optionType != OptionType.CALENDAR
                        actionGroup.updateView()
                    }
                }
            }
        }
    }

    /**
     * 선택 위치 갱신 및 포커스 처리
     * @param position Int
     * @param resetOption Boolean 선택 박스 초기화 여부
     */
    fun updateSelectedPosition(position: Int, resetOption: Boolean = true) {
        // position -1 is passed to the adapter as well, but no child view is focused.
        selectedOptItemAdapter.updateCurrentItemPosition(position)

        if (position > -1) {
            // getChildAt indexes the attached child views; a missing view simply skips the focus
            // move.
            val view = binding.rvOptSelected.getChildAt(position)

            if (view != null) {
                view.actionFocusAccessibility()
            }
        }
        // The sum is always refreshed; the option select box is reset only when resetOption is
        // true.
        resetOptionState(resetOption)
    }

    /**
     * 합계 갱신 후 선택 박스 초기화
     * @param resetOption Boolean 선택 박스 초기화 여부
     */
    fun resetOptionState(resetOption: Boolean) {
        refreshOptionSummary()
        if (!resetOption) return
        headerLayout?.resetOptionSelectBox()
    }

    /**
     * 대체 상품 스와이프 영역 노출
     * @param itemUnitResponse GetCommonData<AlternativeItem>?
     */
    fun showAlternativeItems(itemUnitResponse: GetCommonData<AlternativeItem>?) {
        // Only the first recommendation group is used; with no groups, or when the builder returns
        // null, the panel stays hidden.
        val alternativeData = itemUnitResponse?.data

        val eaItemRcmdList = alternativeData?.eaitemRcmdList

        if (eaItemRcmdList != null && eaItemRcmdList.size > 0) {
            val unitList = eaItemRcmdList.get(0).itemList
            val swipeProductUnitData = ProductUnitDataBuilder.getSwipeProductUnitData(
                unitList, fragmentState, "COMPACT",
                null,
                { baseItem: HolderInfo, index: Int ->
                    this.setSwipeItemLogData(
                        baseItem,
                        index
                    )
                },
                true
            )  // 기본 스와이프 형태

            if (swipeProductUnitData != null) {
                binding.spaceMargin.visibility = GONE

                val alternativeInfoBinding = binding.layoutDepth1AlternativeInfo
                alternativeInfoBinding.pvSwipe
                    .setData(swipeProductUnitData)
                // Showing the panel is posted to the main dispatcher, so it happens after this
                // call returns when invoked on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    alternativeInfoBinding.root.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * 추가로그전송
     *
     * @param baseItem
     * @param position
     */
    private fun setSwipeItemLogData(baseItem: HolderInfo, position: Int) {
        // Attaches impression log data to each swipe item that holds a ProductUnit; other holder
        // types keep no log data.
        if (baseItem.data is ProductUnit) {
            val itemUnit = (baseItem.data as ProductUnit).itemUnit
            val state = fragmentState.state
            baseItem.logData = (ReactingBuilders.createBuilder(
                fragmentState,
                "00006_000000212", CommType.ITEM,
                state?.itemId, with(ReactingBuilders.ItemUnitReactHelper) {
                    itemUnit.getDtlInfo(position)
                }
            ))
                .setSiteNo(itemUnit.siteNo ?: "")
                .setSaleStrNo(itemUnit.salestrNo ?: "")
                .setImpression(false, true)
                .get()
        }
    }

    /**
     * 옵션바 구성에 따른 높이 갱신 (펼침 상태에서만)
     */
    fun updateOptionBarHeight() {
        // Only the expanded layer is resized; in the collapsed state the call does nothing.
        if (optBarStateType == 0) {
            if (optBarLayer != null) {
                optBarLayer!!.updateHeight(
                    CommonUtils2
                        .getViewHeight(binding.layoutOptnLayer, true)
                )
            }
        }
    }

    /**
     * 높이 측정을 통해 스크롤 영역 높이 세팅
     * - 주의 : 켜졌을 때에만 높이를 변경토록 함
     */
    private fun applyOptContentsHeight() {
        // 주의 : 닫힌 상태에서는 실행되지 않도록 처리
        if (optBarStateType == 0) {
            // Runs only while expanded: animates the layer to the measured content height and
            // makes the scroll area respect its constraints.
            if (optBarLayer != null) {
                optBarLayer!!.setAnimation(
                    CommonUtils2
                        .getViewHeight(binding.layoutOptnLayer, true)
                )
            }

            val layoutParams: ViewGroup.LayoutParams =
                binding.svOptContents.getLayoutParams()
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // With constrainedHeight the scroll view is limited by its ConstraintLayout
                // constraints rather than growing past them.
                if (!layoutParams.constrainedHeight) {
                    layoutParams.constrainedHeight = true
                }
            }
        }
    }

    /**
     * 뷰 위치(하단)에 따라 스크롤 이동 처리
     * @param y Int
     */
    private fun scrollOptContentsTo(y: Int) {
        // Posted so the scroll happens after the next layout pass has placed newly inserted rows.
        binding.svOptContents.post(Runnable {
            binding.svOptContents.smoothScrollTo(
                0, y
            )
        })
    }

    // 스크롤 위치에 따라 스와이프 드래그 상태 갱신
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before the child touch listener for each event: drag is re-enabled here and the
        // scroll view's listener disables it again when the content can scroll. Returning false
        // never steals the event.
        binding.swipeContainer
            .setListViewIsTop(binding.svOptContents.canScrollVertically(-1)) // 스크롤 최상단 여부 체크 전달
        binding.swipeContainer.setDisableDrag(false)
        return false
    }

    /**
     * 옵션바 2뎁스
     */
    fun openDepth2Layer() {
        // The first dropdown is expanded before the layer opens so it is already expanded when the
        // layer appears.
        checkDropDownBoxState()
        optBarLayer?.actionOptBarLayer(false)
    }

    /**
     * 상품 선택 처리
     * @param position Int
     * @param addData Any?
     * @param quantity
     */
    private fun addSelectedOptionItem(position: Int, addData: Any?, quantity: Int) {
        // The divider is shown unless the header has no child views.
        binding.sDivider.visibility =
            if (headerLayout?.childCount == 0) GONE else VISIBLE

        val resultData = prodStockAction
            .getPDOptionListItem(
                prodStockAction,
                addData, quantity
            )

        // Model and adapter receive the same row at the same index, keeping positions aligned for
        // later deletes.
        prodStockAction.addUserOptionItem(position, resultData)
        selectedOptItemAdapter.addData(position, resultData)

        val salestrNo: String?
        if (addData is ProdOptionInfo) {
            val uitemListInfo = addData.uitemList
            salestrNo = uitemListInfo?.salestrNo
        } else if (addData is PDCmptItem) {
            salestrNo = addData.salestrNo

        } else {
            salestrNo = ""
        }

        // 거래처 변경시에는 콤보상품 SelectBox 초기화
        val map = prodStockAction.cmptViewMap[salestrNo ?: ""] as Pair<CommonTitleBox, ArrayList<ProdOptHeaderCmptTextSelectBox>>?
        if (map != null) {
            val boxs = map.second
            if (boxs != null) {
                // Any combo boxes tied to this row's salestr are returned to the default colour
                // state.
                for (box in boxs) box.updateView(ColorState.DEFAULT)
            }
        }

        // Scrolls to the header's bottom edge, which is where the selected-option list begins.
        scrollOptContentsTo(binding.layoutOptHeader.bottom)
    }

    // 푸터 영역 하단까지 스크롤 이동
    override fun scrollHopeBox() {
        scrollOptContentsTo(binding.layoutOptFooter.bottom)
    }

    // 콤보상품 선택 박스가 보이도록 스크롤 이동
    override fun scrollCmptBox(salesStr: String, index: Int) {
        // Scrolls only as far as needed to show the bottom of the combo box: height 120 with
        // visible bottom 80 scrolls by 40; a fully visible box does not move.
        val map = prodStockAction.cmptViewMap[salesStr] as Pair<CommonTitleBox, ArrayList<ProdOptHeaderCmptTextSelectBox>>?
        if (map != null) {
            if (map.second != null) {
                val cmptTextSelectBox: ProdOptHeaderCmptTextSelectBox? =
                    map.second.getOrNull(index)

               if (cmptTextSelectBox != null) {
                   // 해당 콤포넌트를 표시하기 위해 스크롤 이동
                   binding.svOptContents.post(Runnable {
                       val rect = Rect()
                       cmptTextSelectBox.getLocalVisibleRect(rect)
                       if ( rect.bottom < cmptTextSelectBox.height ) {
                           // 하단 부분이 보이지 않는 경우
                           binding.svOptContents.scrollBy(0,
                            cmptTextSelectBox.height - rect.bottom)
                       }

                   })
               }
            }
        }
    }

    /**
     * 버튼 콜백
     * @param callback CartActionCallback
     */
    fun setDepth1BtnCallback(callback: CartActionCallback) {
        // Stored for later button taps; updateDepth1Buttons passes it to both button rows.
        appBarCallback = callback
    }

    /**
     * 옵션바 핸들 초기화
     * @param isCollapse Boolean
     */
    fun setOptionBarHandle(isCollapse: Boolean) {
        // Ignored until initDepth1Listeners has created the drag layer.
        optBarLayer?.setHandle(isCollapse)
    }

    /**
     * 1뎁스 옵션바 데이터 연결
     * @param data 옵션 데이터
     * @param fragmentState FragmentState
     * @param videoEventListener
     * @param keyboardDetector
     */
    fun setPDStockAction(
        data: ProdOptionListController,
        fragmentState: FragmentState,
        videoEventListener: VideoEventListener,
        keyboardDetector: KeyboardDetector?
    ) {
        // Assigns state first, then builds in an order the later steps depend on: buttons before
        // their listeners (linkUrl must be set), header before the selected list and
        // initOptionSelection (they use headerLayout), and the gift notice text last.
        this.prodStockAction = data
        this.fragmentState = fragmentState
        prodType = prodStockAction.stockService.prodType ?: ProdType.UNIT

        this.keyboardDetector = keyboardDetector

        // The presenter's height callback points back to updateOptionBarHeight.
        actionHelper =
            OptionBarPresenter(prodStockAction, { this.updateOptionBarHeight() }, this)

        initSwipeListeners() // 옵션바 스와이프 처리
        updateDepth1Buttons()
        initDepth1Listeners()

        initAlternativeInfo(videoEventListener)
        initPromotionInfo()

        initHeaderLayout()
        initSelectedOptList()
        initOptionSelection()
        initFooterLayout()

        // A null gift text becomes empty, so the gift notice stays hidden.
        setGiftNotice(
            data.stockService.item?.itemBuyInfo?.giftCartText
        )
    }

    /**
     * 프로모션 정보
     */
    fun initPromotionInfo() {
        // Two mutually exclusive modes: an external link block (type "t" plain text, type "p"
        // underlined text with an optional link) or, without it, the first promotion text for
        // items that are not sold out.
        val optnBarInfo: OptnBarInfo? = prodStockAction.stockService.optnBarInfo

        // 외부 연동
        if (optnBarInfo?.optnEtcLinkInfo != null) {
            val optnEtcLinkInfo: OptnEtcLinkInfo? = optnBarInfo.optnEtcLinkInfo
            // The text block is shown inside a main-dispatcher coroutine; a null text leaves it
            // hidden.
            if (optnEtcLinkInfo?.optnEtcLinkInfoType == "t") {
                val scope = CoroutineScope(Dispatchers.Main)
                scope.async {
                    // 텍스트형 안내 노출
                    val linkInfoTxt = optnEtcLinkInfo.optnEtcLinkInfoTxt
                    if (linkInfoTxt != null) {
                        binding.viewSameBlank.visibility = VISIBLE
                        binding.layoutDepth1SameItemInfo.root.visibility = VISIBLE
                        binding.layoutDepth1SameItemInfo.tvSameInfo.text = linkInfoTxt
                    }
                }.start()
            } else {
                if (optnEtcLinkInfo?.optnEtcLinkInfoType == "p") {
                    val promotionTxt = optnEtcLinkInfo.optnEtcLinkInfoTxt
                    if (promotionTxt != null) {
                        binding.viewSameBlank.visibility = VISIBLE
                        binding.layoutDepth1SameItemInfo.root.visibility = VISIBLE
                        // The text is wrapped in <u> tags and converted, so the promotion appears
                        // underlined.
                        val txt: String = "<u>$promotionTxt</u>"
                        binding.layoutDepth1SameItemInfo.tvSameInfo.text = txt.htmlToString()

                        val promotionUrl = optnEtcLinkInfo.optnEtcLinkInfoUrl
                        if (promotionUrl != null) {
                            binding.layoutDepth1SameItemInfo.btnSameInfo
                                .setOnClickListener(View.OnClickListener {
                                    sendOptBarLog("오픈마켓원부_더보기")
                                    UrlOpener.openUrl(promotionUrl)
                                })
                        }
                    }
                }
            }
        } else {
            // 단건형
            if (optnBarInfo != null && optnBarInfo.promInfoTxtList != null &&
                optnBarInfo.promInfoTxtList.size > 0 &&
                prodStockAction.stockService.item?.itemBuyInfo != null &&
                (isSoldOut(prodStockAction.stockService.item?.itemBuyInfo) == false)
            ) {
                // isPromotionInfo is set only in this branch and is readable from outside.
                isPromotionInfo = true
                val promInfoTxt: OptnBarInfo.PromInfoTxtItem = optnBarInfo.promInfoTxtList[0]

                binding.spaceMargin.visibility = GONE
                binding.layoutDepth1PromotionInfo.root.visibility = VISIBLE
                binding.layoutDepth2Promotion.root.visibility = VISIBLE

                // Membership promotions show the membership badge in both depths, use gray bold
                // text and pass empty prefixes, which hides the prefix views.
                if ("mbrspItem".equals(promInfoTxt.type)) {
                    setMembershipImage(binding.layoutDepth1PromotionInfo.sdvMembershipVer2)
                    setMembershipImage(binding.layoutDepth2Promotion.sdvMembershipVer2)
                    setPromotionColor(R.color.gray900)

                    setPromotionText(
                        binding.layoutDepth1PromotionInfo.tvPromotionInfoTxt,
                        promInfoTxt.infoTxt, Typeface.BOLD
                    )
                    setPromotionText(
                        binding.layoutDepth2Promotion.tvOptLayerPromotionInfoTxt,
                        promInfoTxt.infoTxt, Typeface.BOLD
                    )
                    setPromotionText(
                        binding.layoutDepth1PromotionInfo.tvPromotionInfoTxtPrefix,
                        "", Typeface.NORMAL
                    )
                    setPromotionText(
                        binding.layoutDepth2Promotion
                            .tvOptLayerPromotionInfoTxtPrefix,
                        "", Typeface.NORMAL
                    )
                } else {
                    // Other promotions use the depart_today colour for type "deliToday" and the
                    // primary colour otherwise, with normal weight for prefix and text.
                    val promotionColor =
                        if (("deliToday" == promInfoTxt.type))
                            R.color.depart_today
                        else R.color.primary
                    setPromotionColor(promotionColor)
                    setPromotionText(
                        binding.layoutDepth1PromotionInfo.tvPromotionInfoTxtPrefix,
                        promInfoTxt.preInfoTxt, Typeface.NORMAL
                    )
                    setPromotionText(
                        binding.layoutDepth2Promotion.tvOptLayerPromotionInfoTxtPrefix,
                        promInfoTxt.preInfoTxt, Typeface.NORMAL
                    )
                    setPromotionText(
                        binding.layoutDepth1PromotionInfo.tvPromotionInfoTxt,
                        promInfoTxt.infoTxt, Typeface.NORMAL
                    )
                    setPromotionText(
                        binding.layoutDepth2Promotion.tvOptLayerPromotionInfoTxt,
                        promInfoTxt.infoTxt, Typeface.NORMAL
                    )
                }
            }
        }
    }

    /**
     * 멤버쉽 이미지
     * @param sdvImage SimpleDraweeView
     */
    private fun setMembershipImage(sdvImage: SimpleDraweeView) {
        sdvImage.visibility = View.VISIBLE
        CommonUtils2.loadBadgeImage(sdvImage, "membership")
    }

    /**
     * 할인 색상
     * @param colorResId Int
     */
    private fun setPromotionColor(@ColorRes colorResId: Int) {
        // Resolves the colour once and applies it to both depths: as text colour on the main texts
        // and as background tint on the prefixes.
        val colorPromotion = ContextCompat.getColor(context, colorResId)
        binding.layoutDepth1PromotionInfo.tvPromotionInfoTxt.setTextColor(colorPromotion)
        binding.layoutDepth2Promotion.tvOptLayerPromotionInfoTxt
            .setTextColor(colorPromotion)
        binding.layoutDepth1PromotionInfo.tvPromotionInfoTxtPrefix.backgroundTintList =
            ColorStateList.valueOf(colorPromotion)
        binding.layoutDepth2Promotion.tvOptLayerPromotionInfoTxtPrefix.backgroundTintList =
            ColorStateList.valueOf(colorPromotion)
    }

    /**
     * 가격 정보 및 폰트
     * @param promotionInfoTxt TextView
     * @param precessText String?
     * @param typeface Int
     */
    private fun setPromotionText(
        promotionInfoTxt: TextView,
        precessText: String?, typeface: Int
    ) {
        // A null or empty text hides the view; the font is rebuilt from the base gothic face with
        // the requested style.
        promotionInfoTxt.visibility = if (precessText.isNullOrEmpty())
            View.GONE else View.VISIBLE
        promotionInfoTxt.text = precessText
        promotionInfoTxt.typeface = Typeface
            .create(getFontTypeface("gothic_base"), typeface)
    }

    override fun onSelectBoxTab(
        selectBoxPos: Int,
        selectedIndex: Int,
        initName: String?,
        dataList: Any?,
        listener: SelectBoxListener?,
        optionType: Int
    ) {
        // Forwarded unchanged to onPdHelperListener, which must already be set.
        onPdHelperListener.onSelectBoxTab(
            selectBoxPos,
            selectedIndex,
            initName,
            dataList,
            listener,
            optionType
        )
    }

    override fun showCalendarLayer(
        option: DropDownGroupState,
        selectedIndex: Int,
        listener: SelectBoxListener?
    ) {
        onPdHelperListener.showCalendarLayer(
            option,
            selectedIndex,
            listener
        )
    }

    /**
     * After closing, accessibility focus returns to the depth-1 buy button and background taps are
     * disabled.
     */
    override fun onCollapsed() {
        // 닫기 후 1뎁스 구매하기 버튼 포커스
        binding.btnDepth1.binding.btnBuy
            .performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
        binding.rootLayout.setClickable(false)
    }

    override fun onCollapse() {
        optBarStateType = 1
    }

    /**
     * After opening, focus goes to the package summary for pack products, else to the first option
     * view, else to the first selected row.
     */
    override fun onExpanded() {
        // 최상단 포커스
        if (prodType == ProdType.PACK_ITEM) {
            binding.layoutDepth2PackageItem.root.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
        } else {
            val optionView = prodStockAction.optionViewList.firstOrNull()

            if (optionView != null) {
                if (optionView is DropDownOptionBox) {
                    optionView.actionGroupFocusAccessibility()
                } else if (optionView is View) {
                    val background: View? =
                        optionView.findViewById<View>(ViewIds.rootView)
                    background?.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }
            } else {
                val selectedView = binding.rvOptSelected.getChildAt(0)
                selectedView?.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }
        }
    }

    /**
     * Marks the layer expanded first so applyOptContentsHeight is not skipped by its state check.
     */
    override fun onExpand() {
        optBarStateType = 0
        applyOptContentsHeight() // recyclerview 재측정 필요 처리
        binding.rootLayout.setClickable(true)
    }

    /**
     * A completed swipe closes the layer with the second flag false, unlike the close button,
     * which passes only true.
     */
    override fun onFinish() {
        sendOptBarLog("닫기")
        optBarLayer?.actionOptBarLayer(true, false)
    }

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
    }

    // 스크롤 영역 접근성 처리
    private class OptContentsAccessibility : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The scroll area is reported as not clickable to accessibility services.
            info.isClickable = false
        }
    }

    /**
     * Sends a reacting log event with the given unit text through the view helper.
     */
    fun sendOptBarLog(unitTextValue: String?) {
        prodOptBarViewHelper.sendReacting(
            "t00060", getDefaultDtlInfo(unitTextValue = unitTextValue)
        )
    }

    /**
     * 버튼 추가
     *
     * @param btnArray -버튼배열
     * @param btnTxt   -구매하기 버튼 텍스트
     * @param enable   -활성화 여부( true:활성화/false:비활성화/mbrspItem:멤버십 상품 )
     */
    fun addBuyButton(
        btnArray: ArrayList<OptBtnData>,
        btnTxt: String?, enable: String?, isCartBtn: Boolean,
        isNoticeBtn: Boolean, isSSGPAY: Boolean = true
    ) {
        // Appends the buy button, then cart and alarm buttons when requested. When isSSGPAY is
        // true, ssgpayBuyYn "Y" switches the second-depth buttons to SSGPAY mode; the second
        // button text is refreshed every time.
        val btnBuy = OptBtnData("buy", "", "")
        btnBuy.btnTitle = btnTxt
        btnBuy.enable = enable

        if (isSSGPAY) {
            // SSGPAY BTN 활성화
            val ssgpayBuyYn: String? = prodStockAction.stockService.item?.itemBuyInfo?.ssgpayBuyYn

            if ("Y" == ssgpayBuyYn) {
                binding.btnDepth2.setSSGPAYMode()
                btnBuy.ssgPayMode = "true"
            } else {
                btnBuy.ssgPayMode = "false"
            }
        }

        binding.btnDepth2.setBtn2ndText(prodStockAction.stockService.item?.itemBuyInfo?.btn2ndText)

        btnArray.add(btnBuy)
        if (isCartBtn) {
            btnArray
                .add(
                    OptBtnData(
                        "cart", context
                            .getString(StringResourceIds.optionbar_btn_cart), ""
                    )
                )
        }
        if (isNoticeBtn) {
            btnArray
                .add(
                    OptBtnData(
                        "alarm", context
                            .getString(StringResourceIds.optionbar_btn_alarm), ""
                    )
                )
        }
    }

    /**
     * 장바구니 선택 성공 후 옵션 초기화
     */
    fun clearSelectedOptionByCart() {
        // The range is fixed at the starting size; deletes that also remove combo rows shrink the
        // list faster, and the extra calls return at the guard.
        for (i in 0..<prodStockAction.userOptionItems.size) onDeleteItem(0, false)
        // Re-runs auto-selection so single-option products get their row back after the clear.
        initOptionSelection()
        // 단일 옵션이 아닌 경우 합계 초기화 (팩상품은 수량 초기화)
        if (!isSingleOption) {
            if (prodType == ProdType.PACK_ITEM) {
                binding.layoutDepth2PackItemControl.clearCount()
            } else {
                binding.layoutDepth2Sum.tvSum.text = "0"
            }
        }

        headerLayout?.resetOptionSelectBox()
        footerLayout?.resetOptionSelectBox()
        // Lets the next open expand the first dropdown box again.
        isFirstOpened = true // 재선택시 다시 박스별 포커스갱신하기 위해 초기화
    }

    // 계산옵션상품에서 다른 영역 터치 됐을때 키보드 숨김 처리
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // On finger-up while the custom keyboard is shown, a tap outside the relevant area hides
        // the keyboard after 250 ms and hides the cursor. super is always called, so the tap still
        // reaches its target.
        if (event != null && event.action == MotionEvent.ACTION_UP &&
            keyboardShown
        ) {
            val viewRoot = SsgApplication.sActivityContext.currentFocus
            if (viewRoot != null) {
                val rect = Rect()
                if (keyboardPosition == -1) {
                    // If calcBoxLayout is null the rect stays empty, contains returns false, and
                    // any tap counts as outside.
                    prodStockAction.calcBoxLayout?.getGlobalVisibleRect(rect) // 계산입력 박스 위치
                    if (rect.contains(event.getRawX().toInt(), event.getRawY().toInt()) == false) {
                        if (viewRoot is SsgEditText) {
                            Handler().postDelayed(Runnable {
                                viewRoot.hideKeyboard()
                                viewRoot.setCursorVisible(false)
                            }, 250)
                        }
                    }
                } else {
                    viewRoot.getGlobalVisibleRect(rect)
                    if (rect.contains(event.getRawX().toInt(), event.getRawY().toInt()) == false) {
                        if (viewRoot is SsgEditText) {
                            Handler().postDelayed(Runnable {
                                viewRoot.hideKeyboard()
                                viewRoot.setCursorVisible(false)
                            }, 250)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Clears the keyboard spacer and touch detector, then recomputes the content height.
     */
    override fun onHideKeyboard() {
        keyboardShown = false
        binding.vTouchDetector.visibility = View.GONE
        binding.layoutKeyboardArea.removeAllViews()

        applyOptContentsHeight()
    }

    /**
     * 커스텀 키보드 호출 후 높이 체크 처리
     * @param position
     * @param keyHeight
     * @param dealSelectedOptKey
     */
    override fun onShowKeyboard(
        position: Int, keyHeight: Int,
        dealSelectedOptKey: String?
    ) {
        // Adds a spacer view of the keyboard's height at the bottom so content can scroll above
        // the custom keyboard, then recomputes the content height.
        keyboardShown = true
        keyboardPosition = position

        binding.vTouchDetector.visibility = View.VISIBLE

        // 키보드 높이 setting
        val v = View(context)
        v.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, keyHeight
        )
        binding.layoutKeyboardArea.addView(v)


        // 키보드 위치에 따라 스크롤 이동 처리
        applyOptContentsHeight()

        // For a positioned input, scrolls down by the keyboard height after 300 ms, giving the
        // spacer time to be laid out.
        if (position > -1) {
            binding.svOptContents.postDelayed(
                {
                    binding.svOptContents
                        .smoothScrollTo(
                            0,
                            binding.svOptContents.getScrollY() + keyHeight
                        )
                },
                300
            ) // 대기 후 스크롤 이동
        }
    }

    override fun onStockApplyClicked() {
        onPdHelperListener.onStockApplyClicked()
    }

    override fun onCloseBtnClick() {
    }

    /**
     * Detaches the shared accessibility delegate from the achievement bar and clears its
     * reference.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.vAchvBar.actionDelegate = null
        actionDelegate.clearReference()
    }

    fun getPDAppBar(): PDOptBarBtnDepth1Layout {
        return binding.btnDepth1
    }

    /**
     * Collects only view holders currently attached to the list; rows scrolled off screen are not
     * included.
     */
    fun getSelectedOptItems(): ArrayList<OptionItemViewHolder2> {
        val itemList = ArrayList<OptionItemViewHolder2>()

        val recyclerView = binding.rvOptSelected
        val childCount = recyclerView.childCount
        // The range includes childCount; getChildAt returns null there and the null check skips
        // it.
        for (pos in 0..childCount) {
            val child = recyclerView.getChildAt(pos)

            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? =
                    recyclerView.getChildViewHolder(child)
                if (viewHolder is OptionItemViewHolder2) {
                    val itemHolder = viewHolder
                    itemList.add(itemHolder)
                }
            }
        }

        return itemList
    }

    fun getBackAppbar(): AppBarViewBack {
        return binding.layoutFloating.layoutBack
    }

    fun getTopAppbar(): AppBarViewTop {
        return binding.layoutFloating.layoutAppbarTop
    }

    fun getPromotionInfoView(): View {
        return binding.layoutDepth1PromotionInfo.root
    }

    fun getOptionBarLayerHeight(): Int {
        return binding.swipeContainer.measuredHeight
    }

    /**
     * Parses the displayed sum by keeping only digit characters, e.g. "12,300" becomes 12300.
     */
    val totalPrice: Int
        get() {
            val sum = binding.layoutDepth2Sum.tvSum.text

            val digits: String?
            if (sum != null) {
                val sb = StringBuilder()
                val length = sum.length
                for (i in 0..<length) {
                    val ch = sum.get(i)
                    if (Character.isDigit(ch)) {
                        sb.append(ch)
                    }
                }
                digits = sb.toString()
            } else {
                digits = null
            }
            return StringUtils2.toIntDef(digits, 0)
        }
}
