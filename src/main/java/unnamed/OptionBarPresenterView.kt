/*
 * Builds the deal option bar and its select-box layer for a product detail screen, places both in
 * one container, and routes their user events to DealOptionBarPresenter. Taps in the bar either
 * refresh the layer's list in place or open it, and the buy, gift and cart buttons send reacting
 * logs before they call the presenter. The bar and the layer each keep an optBarStateType, and the
 * open, close and back handlers act only when that value matches what they check. updateViewData
 * hands one DealOptionManager to both layouts.
 */
package unnamed

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.presentation.optionbar.deal.DealOptionBarPresenter
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.DealOptBarLayout
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.dropdown.DealOptHeaderDropDownBox
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer.DealOptSelectLayout
import unnamed.DealOptType as OptionType
import unnamed.AddToCartEventSender as FacebookEventTracker

class OptionBarPresenterView(
    val dealOptBarPresenter: DealOptionBarPresenter,
    val container: ViewGroup,
    val keyboardDetector: KeyboardDetector?,
    val onAppBarEventListener: AppBarEventListener,
    override val fragmentState: FragmentState,
    val viewCallback: ViewCallback?,
) : ProductDetailView {

    val dealOptBarLayout: DealOptBarLayout = createDealOptBarLayout()
    private val dealOptSelectLayout: DealOptSelectLayout = createDealOptSelectLayout()

    /**
     * Returned through pDBrazeProperty and stays null until a caller assigns it.
     */
    var brazeProperty: ArrayMap<String, Any>? = null

    override val pDBrazeProperty: ArrayMap<String, Any>?
        get() = brazeProperty

    val optionBarLayout: DealOptBarLayout
        get() = dealOptBarLayout

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below both layout
     * properties or attachViews would add null views.
     */
    init {
        attachViews()
    }

    /**
     * Fragment 의 BackPressed 에서 호출용
     */
    private fun closeOptSelectIfIdle() {
        // Any state type other than 0 leaves the layer as it is, so callers such as
        // closeAllOptionBar may change nothing.
        if (dealOptSelectLayout.optBarStateType == 0) {
            dealOptSelectLayout.closeSelectBoxLayout()
        }
    }

    /**
     * 옵션바 생성 처리
     */
    private fun createDealOptBarLayout(): DealOptBarLayout {
        val context = container.context
        return DealOptBarLayout(context, this).apply {
            // 딜 상품 옵션바 내용 선택에 대한 이벤트 처리 리스너
            onDealHelperListener = object : DealOptionCallback.EmptyDealOptionCallback() {
                // A list-only update refreshes the layer in place, and only while the layer holds
                // a CMPT_HOPE_SHPP list; otherwise the call is dropped. Every other tap goes to
                // openSelectBox.
                override fun onSelectBoxTab(isOnlyListUpdate: Boolean, isKeyboardShow: Boolean, idx: Int, dealOptType: OptionType?, options: Any?, listener: SelectBoxListener?) {
                    if (isOnlyListUpdate) {
                        if (dealOptSelectLayout.dealOptType == OptionType.CMPT_HOPE_SHPP) {
                            dealOptSelectLayout.setOptionList(idx, dealOptType, options, listener)
                        }
                    } else {
                        openSelectBox(isKeyboardShow, idx, dealOptType, options, listener)
                    }
                }

                // Options are fetched only when bRequest is true, and updateView receives the
                // presenter's result; with bRequest false, updateView is never called.
                override fun onRequestDealCmptOption(bRequest: Boolean, data: DealCmptItemList, dispSiteNo: String?, selectOption: DealSelectBoxOptionItem, updateView: ParamFunction<in Boolean, Unit>) {
                    if (bRequest) {
                        dealOptBarPresenter.requestDealOption(data, dispSiteNo, selectOption) { updateView(it) }
                    }
                }

                override fun onStockApplyClicked(inStockAlarm: String?) {
                    requestStockAlarm(inStockAlarm)
                }

                override fun onCloseCmptOptionSelectBox() {
                    if (dealOptSelectLayout.optBarStateType == 0) {
                        closeOptSelectIfIdle()
                    }
                }

                // A hidden layer, or one showing a type other than CMPT, keeps its current index.
                override fun onUpdateCmptSelectBox(_position: Int) {
                    if (dealOptSelectLayout.isVisible && OptionType.CMPT == dealOptSelectLayout.dealOptType) {
                        dealOptSelectLayout.updateSelectedIndex(_position)
                    }
                }
            }

            // 앱바의 이벤트 리스너
            getTopAppbar().setAppBarEventListener(onAppBarEventListener)
            // Both app bars forward their events to the same listener.
            getBackAppbar().setAppBarEventListener(onAppBarEventListener)

            // 하단 버튼 클릭 이벤트 처리
            setDepth1BtnCallback(object : CartActionCallback {
                override fun onApplyInStockAlarm() {
                }

                override fun onDirectPurchase(showReacting: Boolean, btnText: String) {
                    // One timestamp is shared by the reacting log and the presenter request so the
                    // two match. With showReacting false, no reacting is sent, and the tracking
                    // data comes from getOptionBarTareaCd for the current screen.
                    val timestamp = TimestampHelper.timeStamp
                    val trackingData = when {
                        showReacting -> {
                            this@OptionBarPresenterView.sendOptionBarReacting(1, timestamp, btnText)
                        }

                        else -> {
                            getOptionBarTareaCd(fragmentState.screen)
                        }
                    }
                    dealOptBarPresenter.requestDirectlyPurchase(Pair(trackingData, timestamp))
                }

                override fun onPresent() {
                    // The reacting log is sent before the gift request.
                    this@OptionBarPresenterView.sendReacting("t00010", getItemDtlInfo(fragmentState.state))
                    dealOptBarPresenter.requestSendGift()
                }

                override fun onCartSave() {
                    // The order is: a reacting log with code 0 and trsc info built from the
                    // presenter's stock action, then two add-to-cart analytics events with the
                    // selected items, then the cart request with the same timestamp.
                    val timestamp = TimestampHelper.timeStamp
                    val trackingData = this@OptionBarPresenterView.sendOptionBarReacting(
                        0,
                        timestamp,
                        trscInfo = TrscInfoFactory.getTrscInfo(dealOptBarPresenter.dealStockAction)
                    )
                    AnalyticsTracker.logAddToCart(dealOptBarPresenter.dealStockAction, dealOptBarLayout.getSelectedOptItems())
                    FacebookEventTracker.sendEventAddedToCart(dealOptBarPresenter.dealStockAction, dealOptBarLayout.getSelectedOptItems())
                    dealOptBarPresenter.requestCartSave(Pair(trackingData, timestamp))
                }

                override fun onGiftCartSave() {
                }
            })
        }
    }

    /**
     * 셀렉트 박스 레이어 생성 처리
     */
    private fun createDealOptSelectLayout(): DealOptSelectLayout {
        val context = container.context
        return DealOptSelectLayout(context).apply {
            // The layer receives this view as its helper and the keyboard detector, which may be
            // null.
            optionBarViewHelper = this@OptionBarPresenterView
            setKeyboardDetector(this@OptionBarPresenterView.keyboardDetector)
            setCallback(object : DealOptSelectLayout.AdditionalCallback {
                // Logs with a detail entry for itemId and an extra unit text, then follows the
                // same alarm path as the bar's button.
                override fun onApplyAlarm(itemId: String?, inStockAlarm: String?) {
                    // 레이어에서 입고알림 신청 하기 눌렀을 때
                    val dtlInfo = ReactingLogData.DtlInfo("item", itemId).apply {
                        addUnitText(UnitTextInfo("tarea_addt_val", "입고알림"))
                    }
                    this@OptionBarPresenterView.sendReacting("t00060", dtlInfo)
                    requestStockAlarm(inStockAlarm)
                }

                // Picking an item reopens the bar, but only when the bar's state type is 1.
                override fun onItemSelected() {
                    openOptionBar()
                }
            })
        }
    }

    // region ==============> DealOption <==============

    private fun requestStockAlarm(inStockAlarm: String?) {
        // Both layers are closed only once the presenter runs this callback, and each close
        // depends on its own state check.
        dealOptBarPresenter.requestInStockAlarm(inStockAlarm) {
            closeAllOptionBar()
        }
    }

    // endregion <==============> DealOption <==============

    /**
     * 두 View 를 [container] 에 등록 한다.
     */
    private fun attachViews() {
        // Any earlier children are removed. The bar is added first and the layer second, so by
        // default the layer is drawn above the bar.
        container.removeAllViews()
        container.addView(dealOptBarLayout)
        container.addView(dealOptSelectLayout)
    }

    override fun showLoadingView() {
        viewCallback?.showLoadingView()
    }

    override fun hideLoadingView() {
        viewCallback?.hideLoadingView()
    }

    override fun isLiveScreen(): Boolean {
        // With no callback, this reports false.
        return viewCallback?.isLiveScreen() ?: false
    }

    override fun postOnRecyclerView(action: Runnable?) {
        // A null action is dropped, and any action is also dropped when there is no callback.
        if (action == null) return
        viewCallback?.postOnRecyclerView(action)
    }

    fun clearDealSelectTextBoxByCalc() {
        dealOptBarLayout.resetSelectBox()
    }

    fun updateCmptData(cmptPosition: Int) {
        dealOptBarLayout.onCmptItemSelected(cmptPosition)
    }

    fun updateCmptData(cmptPosition: Int, openOptionBar: () -> Unit) {
        dealOptBarLayout.onCmptItemCartClicked(cmptPosition, openOptionBar)
    }

    override fun clearSelectedOptionByCart() {
        dealOptBarLayout.clearSelectedOption()
    }

    fun initDepth2BuyBtn() {
        dealOptBarLayout.initDepth2BuyBtn()
    }

    fun updateClipStatus() {
        dealOptBarLayout.getDealAppBar().updateClipStatus()
    }

    /**
     * Closes the layer first and then the bar, and each step acts only when its own state type is
     * 0.
     */
    override fun closeAllOptionBar() {
        closeOptSelectIfIdle()
        closeOptionBar()
    }

    /**
     * The layer is checked before the bar, so one press closes one piece. For example, if both are
     * visible with state 0, the first press closes the layer and the next closes the bar. false
     * lets the caller handle the back press.
     */
    fun onBackPressed(): Boolean {
        return when {
            dealOptSelectLayout.isVisible && dealOptSelectLayout.optBarStateType == 0 -> {
                closeOptSelectIfIdle()
                true
            }
            dealOptBarLayout.isVisible && dealOptBarLayout.optBarStateType == 0 -> {
                closeOptionBar()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * 딜 옵션바 레이어를 Open 한다.
     */
    fun openOptionBar() {
        // openOptionBar passes false to setOptionBarHandle only when the state type is 1, and
        // closeOptionBar passes true only when it is 0.
        if (dealOptBarLayout.optBarStateType == 1) {
            dealOptBarLayout.setOptionBarHandle(false)
        }
    }

    /**
     * 딜 옵션바 레이어를 Close 한다.
     */
    override fun closeOptionBar() {
        if (dealOptBarLayout.optBarStateType == 0) {
            dealOptBarLayout.setOptionBarHandle(true)
        }
    }

    fun updateViewData(dealStockAction: DealOptionManager) {
        // The bar is made visible first. Both layouts get the same stock action, and the bar also
        // gets the fragment state and the keyboard detector.
        dealOptBarLayout.isVisible = true
        dealOptBarLayout.setDealStockAction(dealStockAction, fragmentState, keyboardDetector)
        dealOptSelectLayout.setDealStockAction(dealStockAction)
    }

    fun openSelectBox(isKeyboardShow: Boolean, idx: Int, dealOptType: OptionType?, options: Any?, listener: SelectBoxListener?) {
        // The CMPT_OPTION path needs a DealOptHeaderDropDownBox listener and a List of options, or
        // it returns silently. List entries that aren't DealItemBase are dropped, so three entries
        // with one string give two items. The group data is then marked SELECTED and expanded and
        // pushed to the dropdown. When groupUiData is null, that step is skipped but the bar is
        // still resized.
        if (dealOptType == OptionType.CMPT_OPTION) {
            val headerNormalSingleDropDBox = listener as? DealOptHeaderDropDownBox
            val optionList = options as? List<*>
            if (headerNormalSingleDropDBox == null || optionList == null) {
                return
            }
            val cmptItemBases = ArrayList<DealItemBase>().apply {
                optionList.forEach {
                    if (it is DealItemBase) add(it)
                }
            }
            headerNormalSingleDropDBox.groupUiData?.run {
                this.optionList = cmptItemBases
                		this.uiState.state = ColorState.SELECTED
                with(uiState) {
                    this.expand = true
                }
                headerNormalSingleDropDBox.updateData(this)
            }
            dealOptBarLayout.run {
                requestResizeOptionBarLayout()
            }
        } else {
            val cmptIndex = dealOptBarPresenter.cmptIndex
            // For CMPT with a negative idx, the presenter's cmptIndex is used when it is
            // non-negative. For example, idx -1 with cmptIndex 2 gives 2, idx -1 with cmptIndex -1
            // gives -1, and idx 3 stays 3.
            val index = if (dealOptType == OptionType.CMPT && idx < 0 && 0 <= cmptIndex) cmptIndex else idx
            // The list is set and the layer opened only when the layer's state type is 1. Both
            // open calls get the bar layer's height, and the keyboard variant is used when
            // isKeyboardShow is set.
            if (dealOptSelectLayout.optBarStateType == 1) {
                dealOptSelectLayout.setOptionList(index, dealOptType, options, listener)
                when {
                    isKeyboardShow -> dealOptSelectLayout.openSelectBoxLayoutWithKeyboard(dealOptBarLayout.getOptionBarLayerHeight())
                    else -> dealOptSelectLayout.openSelectBoxLayout(dealOptBarLayout.getOptionBarLayerHeight())
                }
            }
        }
    }
}
