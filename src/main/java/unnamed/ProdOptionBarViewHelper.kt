/*
 * Builds the product option bar and a calendar selection layer inside the given container, and
 * routes the bar's button events to the presenter and to analytics. On construction it creates
 * both layouts and adds them to the container. Cart, direct purchase, gift and restock-alarm taps
 * arrive through one callback object. Depending on the action, that callback sends a reacting log,
 * reports add-to-cart analytics, and then asks the presenter to act. Each layout's optBarStateType
 * decides whether open and close calls take effect, and a back press closes the calendar before
 * the option bar. Stock data is pushed into both layers later through updateViewData.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.CartActionCallback as Depth1Listener
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import com.minolio.feature.product.detail.presentation.optionbar.prod.ProdOptionBarPresenter
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarLayout
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.layer.CalendarSelectLayer
import unnamed.AddToCartEventSender as FacebookEventTracker

/**
 * Implements ProductDetailView by handing loading, live-screen and recycler-posting calls to the
 * optional viewCallback, so each one does nothing, or returns false, when viewCallback is null.
 */
class ProdOptionBarViewHelper(
    val prodOptBarPresenter: ProdOptionBarPresenter,
    val container: ViewGroup,
    val keyboardDetector: KeyboardDetector?,
    val onAppBarEventListener: AppBarEventListener,
    override val fragmentState: FragmentState,
    val videoEventListener: VideoEventListener,
    val viewCallback: ViewCallback?
) : ProductDetailView {

    /**
     * Set by initLayers during construction; every method that uses it relies on the init block
     * having run.
     */
    private lateinit var prodOptBarLayout: ProdOptBarLayout
    private lateinit var calendarSelectLayer: CalendarSelectLayer
    /**
     * Exposed through pDBrazeProperty and stays null until a caller assigns it.
     */
    var brazeProperty: ArrayMap<String, Any>? = null

    // Must be initialized before the layers are created, since the option bar layout takes it as its callback
    private val optionBarCallback = object : Depth1Listener {

        override fun onApplyInStockAlarm() {
            this@ProdOptionBarViewHelper.sendReacting(
                "t00060",
                getDefaultDtlInfo(unitTextValue = ALARM)
            )
            prodOptBarPresenter.requestInStockAlarm()
        }

        override fun onCartSave() {
            // Read once and passed to both the reacting log and the cart request, so both carry
            // the same value.
            val tareaCd = TimestampHelper.timeStamp
            val pdCommonHashMap = this@ProdOptionBarViewHelper.sendOptionBarReacting(
                TYPE_CART,
                tareaCd,
                null,
                TrscInfoFactory.getTrscInfo(prodOptBarPresenter.prodStockAction)
            )

            // Analytics read the option bar's current selected options and total price before the
            // presenter is asked to save the cart.
            AnalyticsTracker.logAddToCart(
                prodOptBarPresenter.prodStockAction,
                prodOptBarLayout.getSelectedOptItems(),
                prodOptBarLayout.totalPrice
            )

            FacebookEventTracker.sendEventAddedToCart(
                prodOptBarPresenter.prodStockAction,
                prodOptBarLayout.getSelectedOptItems(),
                prodOptBarLayout.totalPrice
            )

            prodOptBarPresenter.requestCartSave(
                TYPE_CART,
                Pair(pdCommonHashMap, tareaCd)
            )
        }

        // When sendReacting is false, no reacting log is sent, and the map paired with the
        // timestamp comes from getOptionBarTareaCd for the current screen instead.
        override fun onDirectPurchase(sendReacting: Boolean, btnText: String) {
            val tareaCd = TimestampHelper.timeStamp
            val pdCommonHashMap = if (sendReacting) {
                this@ProdOptionBarViewHelper.sendOptionBarReacting(
                    TYPE_DIRECT,
                    tareaCd,
                    btnText
                )
            } else {
                getOptionBarTareaCd(fragmentState.getScreen())
            }
            prodOptBarPresenter.requestDirectlyPurchase(Pair(pdCommonHashMap, tareaCd))
        }

        // Follows the same steps as onCartSave but uses TYPE_GIFT_CART and passes no transaction
        // info to the reacting log.
        override fun onGiftCartSave() {
            val tareaCd = TimestampHelper.timeStamp
            val pdCommonHashMap = this@ProdOptionBarViewHelper.sendOptionBarReacting(
                TYPE_GIFT_CART,
                tareaCd
            )

            AnalyticsTracker.logAddToCart(
                prodOptBarPresenter.prodStockAction,
                prodOptBarLayout.getSelectedOptItems(),
                prodOptBarLayout.totalPrice
            )

            FacebookEventTracker.sendEventAddedToCart(
                prodOptBarPresenter.prodStockAction,
                prodOptBarLayout.getSelectedOptItems(),
                prodOptBarLayout.totalPrice
            )

            prodOptBarPresenter.requestCartSave(
                TYPE_GIFT_CART,
                Pair(pdCommonHashMap, tareaCd)
            )
        }

        // Logs with the item detail info for the current fragment state, then asks the presenter
        // to send a gift.
        override fun onPresent() {
            this@ProdOptionBarViewHelper.sendReacting(
                "t00010",
                getItemDtlInfo(fragmentState.state)
            )
            prodOptBarPresenter.requestSendGift()
        }
    }

    /**
     * Runs after optionBarCallback is assigned, because Kotlin runs initializers in declaration
     * order. initLayers must come before addLayersToContainer, which reads both lateinit fields
     * and would throw if they were unset.
     */
    init {
        initLayers()
        addLayersToContainer()
    }

    /**
     * Acts only when the calendar layer is in STATE_OPTION; in any other state the call does
     * nothing.
     */
    private fun closeCalendarLayer() {
        if (calendarSelectLayer.optBarStateType == STATE_OPTION) {
            calendarSelectLayer.closeSelectBoxLayout()
        }
    }

    private fun addLayersToContainer() {
        // Clears the container first so that only these two layers remain. The calendar layer is
        // added last, which makes it the later child and so drawn over the option bar by default.
        container.removeAllViews()
        container.addView(prodOptBarLayout)
        container.addView(calendarSelectLayer)
    }

    fun createCalendarSelectLayer(): CalendarSelectLayer {
        val context = container.context
        return CalendarSelectLayer(context).apply {
            optionBarViewHelper = this@ProdOptionBarViewHelper
            // Choosing an item in the calendar layer calls openOptionBar, which only acts if the
            // bar is in STATE_CALENDAR.
            setCallback(object : CalendarSelectLayer.ItemSelectedCallback {
                override fun onItemSelected() {
                    openOptionBar()
                }
            })
        }
    }

    fun createOptionBarLayout(): ProdOptBarLayout {
        val context = container.context
        return ProdOptBarLayout(context).apply {
            siteNo = fragmentState.displayMall.siteNo
            prodOptBarViewHelper = this@ProdOptionBarViewHelper
            onPdHelperListener = (object : OnPdHelperListener {
                // Restock taps from here go straight to the presenter, without the reacting log
                // that onApplyInStockAlarm sends.
                override fun onStockApplyClicked() {
                    prodOptBarPresenter.requestInStockAlarm()
                }

                override fun showCalendarLayer(
                    option: DropDownGroupState,
                    selectedIndex: Int,
                    listener: SelectBoxListener?
                ) {
                    // The dropdown group's depth is passed as the select box position and its item
                    // list as the data.
                    openCalendarLayer(option.groupDepth, -1, option.itemList, listener)
                }
            })
            getTopAppbar().setAppBarEventListener(onAppBarEventListener)
            getBackAppbar().setAppBarEventListener(onAppBarEventListener)
            // Hands over the callback object above, so taps on the bar's buttons reach the
            // presenter through it.
            setDepth1BtnCallback(optionBarCallback)
        }
    }

    override fun clearSelectedOptionByCart() {
        prodOptBarLayout.clearSelectedOptionByCart()
    }

    /**
     * Closes the calendar layer before the option bar, the same order onBackPressed uses.
     */
    override fun closeAllOptionBar() {
        closeCalendarLayer()
        closeOptionBar()
    }

    override fun closeOptionBar() {
        // The handle is set to true only in STATE_OPTION, while openOptionBar sets it to false
        // only in STATE_CALENDAR.
        if (prodOptBarLayout.optBarStateType == STATE_OPTION) {
            prodOptBarLayout.setOptionBarHandle(true)
        }
    }

    fun initLayers() {
        prodOptBarLayout = createOptionBarLayout()
        calendarSelectLayer = createCalendarSelectLayer()
    }

    fun getOptionBarLayout(): ProdOptBarLayout {
        return prodOptBarLayout
    }

    override val pDBrazeProperty: ArrayMap<String, Any>?
        get() = brazeProperty

    fun getPromotionInfoView(): View {
        return prodOptBarLayout.getPromotionInfoView()
    }

    override fun hideLoadingView() {
        viewCallback?.hideLoadingView()
    }

    fun initDepth2State() {
        prodOptBarLayout.initDepth2BuyBtn()
        prodOptBarLayout.checkDropDownBoxState()
    }

    fun isPromotionInfo(): Boolean {
        return prodOptBarLayout.isPromotionInfo
    }

    override fun isLiveScreen(): Boolean {
        return viewCallback?.isLiveScreen() ?: false
    }

    /**
     * Returns true when the press was handled. The calendar is checked first because it sits above
     * the option bar, so each press closes at most one layer.
     */
    fun onBackPressed(): Boolean {
        // If the calendar layer is visible, close it
        if (calendarSelectLayer.isVisible &&
            calendarSelectLayer.optBarStateType == STATE_OPTION) {
            closeCalendarLayer()
            return true
        }

        // If the option bar is visible, close it
        if (prodOptBarLayout.isVisible &&
            prodOptBarLayout.optBarStateType == STATE_OPTION) {
            closeOptionBar()
            return true
        }

        // No layers were open, return false to allow normal back button behavior
        return false
    }

    /**
     * Opens the calendar selection view
     * @param selectBoxPos Select box position
     * @param selectedIndex Selected index
     * @param dataList Item list
     * @param listener Listener for date selection
     */
    fun openCalendarLayer(
        selectBoxPos: Int,
        selectedIndex: Int,
        dataList: Any?,
        listener: SelectBoxListener?
    ) {
        // Data is set before the select box opens; in any state other than STATE_CALENDAR both
        // steps are skipped.
        if (calendarSelectLayer.optBarStateType == STATE_CALENDAR) {
            calendarSelectLayer.apply {
                setData(selectBoxPos, selectedIndex, dataList, listener)
                openSelectBoxLayout()
            }
        }
    }

    fun openOptionBar() {
        if (prodOptBarLayout.optBarStateType == STATE_CALENDAR) {
            prodOptBarLayout.apply {
                checkDropDownBoxState()
                setOptionBarHandle(false)
            }
        }
    }

    /**
     * A null runnable is dropped here, and a missing viewCallback also turns the call into a
     * no-op.
     */
    override fun postOnRecyclerView(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        viewCallback?.postOnRecyclerView(runnable)
    }

    override fun showLoadingView() {
        viewCallback?.showLoadingView()
    }

    fun updateClipStatus() {
        prodOptBarLayout.getPDAppBar().updateClipStatus()
    }

    /**
     * Makes the option bar visible and gives both layers the same stock action. The calendar
     * receives the holiday list and the max dates as an Array<String>, with null entries replaced
     * by empty strings.
     */
    fun updateViewData(prodStockAction: ProdOptionListController) {
        prodOptBarLayout.apply {
            visibility = View.VISIBLE
            setPDStockAction(prodStockAction, fragmentState, videoEventListener, keyboardDetector)
        }

        calendarSelectLayer.apply {
            this.prodStockAction = prodStockAction
            initData(
                prodStockAction.stockService.holidayDataList,
                prodStockAction.stockService.calendarMaxDate.map { it.orEmpty() }.toTypedArray()
            )
        }
    }

    /**
     * The STATE_* values are compared with each layer's optBarStateType, and the TYPE_* values
     * select the request kind passed to sendOptionBarReacting and requestCartSave.
     */
    companion object {
        private const val ALARM = "원뎁스_입고알림"
        private const val STATE_CALENDAR = 1
        private const val STATE_OPTION = 0
        private const val TYPE_CART = 0
        private const val TYPE_DIRECT = 1
        private const val TYPE_GIFT_CART = 3
    }
}
