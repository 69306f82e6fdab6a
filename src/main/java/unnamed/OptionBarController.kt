/*
 * Wraps a DealOptionBarPresenter and its OptionBarPresenterView behind one API for the deal
 * screen's option bar. The constructor wires the two objects to each other, and each method then
 * hands its call to the view, the presenter, or both. Both objects share the component index, so
 * the view update and the presenter's cmptIndex change together. Call setData before relying on
 * isShowOptionBarHandle.
 */
package unnamed

import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.presentation.optionbar.deal.DealOptionBarPresenter

class OptionBarController(
    container: ViewGroup,
    fragmentState: FragmentState,
    keyboardDetector: KeyboardDetector?,
    mainEventListener: AppBarEventListener,
    viewCallback: ViewCallback?
) {

    private val optionBarLayout: OptionBarPresenterView
    /**
     * Built first, because the view's constructor takes the presenter.
     */
    private val presenter: DealOptionBarPresenter = DealOptionBarPresenter(fragmentState)

    init {
        optionBarLayout = OptionBarPresenterView(
            presenter,
            container,
            keyboardDetector,
            mainEventListener,
            fragmentState,
            viewCallback
        )

        // This back-link completes the two-way wiring; the view could not be passed in at the
        // presenter's construction because it did not exist yet.
        presenter.setView(optionBarLayout)
    }

    fun closeAllOptionBar() {
        optionBarLayout.closeAllOptionBar()
    }

    val appBarHeight: Int
        get() = optionBarLayout.optionBarLayout.getDealAppBar().height

    val optionBarHeight: Int
        get() = optionBarLayout.optionBarLayout.getOptionBarLayerHeight()

    /**
     * 옵션바 UI를 먼저 초기화한다.
     */
    fun initData(itemUnit: ItemUnit?) {
        if (itemUnit != null) {
            optionBarLayout.optionBarLayout.initBtnByIntro(itemUnit)
        }
    }

    /**
     * Falls back to false whenever any link in the chain is null, for example before setData has
     * supplied a stock action.
     */
    val isShowOptionBarHandle: Boolean
        get() = presenter.dealStockAction?.stockService?.dealInfo?.itemBuyBtnInfo?.isShowOptionBarHandle ?: false

    fun onBackPressed(): Boolean {
        return optionBarLayout.onBackPressed()
    }

    /**
     * 장바구니 클릭시, 컴포넌트 정보를 업데이트 한다.
     */
    fun onCartClicked(cmptIndex: Int, openOptionBar: Producer<Unit>) {
        // The view gets the new index first and may call back to open the bar; the presenter's
        // cmptIndex is stored afterwards.
        optionBarLayout.updateCmptData(cmptIndex) { openOptionBar() }
        presenter.cmptIndex = cmptIndex
    }

    fun openOptionBar(init: Boolean = false) {
        // Passing true resets the depth-2 buy button before the bar opens; the default false opens
        // it as it is.
        if (init) {
            optionBarLayout.initDepth2BuyBtn()
        }
        optionBarLayout.openOptionBar()
    }

    fun postOnOptionBar(runnable: Runnable?): Boolean {
        return optionBarLayout.optionBarLayout.post(runnable)
    }

    fun setAppBarTopVisibility(visibility: Int) {
        val appBarTop = optionBarLayout.optionBarLayout.getTopAppbar()
        // This skips a posted change when the visibility already matches; otherwise the change is
        // deferred to the view's message queue.
        if (appBarTop.visibility == visibility) return

        appBarTop.post { appBarTop.setVisibility(visibility) }
    }

    var brazeProperty: ArrayMap<String, Any>?
        get() = optionBarLayout.brazeProperty
        set(value) {
            optionBarLayout.brazeProperty = value
        }

    fun setData(stockAction: DealOptionManager?, stockData: DealCartParamBuilder?) {
        presenter.setData(stockAction, stockData)
    }

    fun updateClipStatus() {
        optionBarLayout.updateClipStatus()
    }

    /**
     * 컴포넌트 인덱스를 갱신한다.
     */
    fun updateCmptData(cmptIndex: Int) {
        // Same as onCartClicked but without the option-bar callback.
        optionBarLayout.updateCmptData(cmptIndex)
        presenter.cmptIndex = cmptIndex
    }
}
