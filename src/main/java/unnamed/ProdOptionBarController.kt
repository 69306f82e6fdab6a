/*
 * Wires a product option bar. The init block builds the view helper around the presenter and then
 * gives that view back to the presenter, so both are linked before any other call. Most methods
 * forward to the view helper or its option bar layout. Stock queries read the presenter's current
 * stock action, and they answer null or false while that action is absent.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemBuyInfo
import com.minolio.feature.product.detail.presentation.optionbar.prod.ProdOptionBarPresenter
import com.tool.appbar.view.AppBarViewTop

/**
 * 제공 : 상품 옵션바
 */
class ProdOptionBarController(
    container: ViewGroup,
    fragmentState: FragmentState, videoEventListener: VideoEventListener,
    scrollKeyboardDetector: KeyboardDetector?,
    mainEventListener: AppBarEventListener, viewCallback: ViewCallback?
) {
    val optionBarLayout: ProdOptionBarViewHelper
    /**
     * Initialized before the init block runs, because the view helper built there takes this
     * presenter.
     */
    private val presenter = ProdOptionBarPresenter(fragmentState)

    fun openOptionBar(initData: Boolean = false) {
        // The depth-2 state is reset only when asked, and before the bar opens.
        if (initData) {
            optionBarLayout.initDepth2State()
        }
        optionBarLayout.openOptionBar()
    }

    val appBarHeight: Int
        get() = optionBarLayout.getOptionBarLayout().getPDAppBar().getHeight()
    val promotionInfoView: View
        get() = optionBarLayout.getPromotionInfoView()
    val stockService: ProductOptionManager?
        get() {
            val presenterAction: ProductOptionAction? = presenter.prodStockAction
            // Null whenever the presenter has no stock action.
            return if (presenterAction != null) presenterAction.stockService else null
        }

    fun initData(itemUnit: ItemUnit?) {
        if (itemUnit != null) {
            optionBarLayout.getOptionBarLayout().initBtnByIntro(itemUnit)
        }
    }

    val isPromotionInfo: Boolean
        get() = optionBarLayout.isPromotionInfo()
    val isShowOptionBarHandle: Boolean
        get() {
            val presenterAction: ProductOptionAction? = presenter.prodStockAction
            if (presenterAction != null) {
                // Any missing link in the chain of action, stock service, item and buy info makes
                // the answer false.
                val itemService: ProductOptionManager = presenterAction.stockService ?: return false
                val itemInfo: PDItem? = itemService.item
                if (itemInfo != null) {
                    val itemBuyInfo: PDItemBuyInfo? = itemInfo.itemBuyInfo
                    if (itemBuyInfo != null) {
                        return itemBuyInfo.isShowOptionBarHandle
                    }
                }
            }
            return false
        }

    fun closeAllOptionBar() {
        optionBarLayout.closeAllOptionBar()
    }

    fun onBackPressed(): Boolean {
        return optionBarLayout.onBackPressed()
    }

    fun postOnOptionBar(runnable: Runnable?): Boolean {
        // Returns the result of post, which tells whether the runnable was queued.
        return optionBarLayout.getOptionBarLayout().post(runnable)
    }

    fun setAppBarTopVisibility(visibility: Int) {
        val topAppbar: AppBarViewTop = optionBarLayout.getOptionBarLayout().getTopAppbar()
        // Nothing is posted when the bar already has this visibility; otherwise the change is
        // queued with post instead of applied at once.
        if (topAppbar.visibility == visibility) return
        topAppbar.post { setAppBarVisibility(topAppbar, visibility) }
    }

    fun setBrazeProperty(brazeProperty: ArrayMap<String?, Any?>?) {
        optionBarLayout.brazeProperty = brazeProperty as ArrayMap<String, Any>?
    }

    fun setData(stockAction: ProductOptionAction, stockData: ProdOptionCartParams) {
        presenter.setData(stockAction, stockData)
    }

    fun updateClipStatus() {
        optionBarLayout.updateClipStatus()
    }

    companion object {
        private fun setAppBarVisibility(top: AppBarViewTop, visibility: Int) {
            top.visibility = visibility
        }
    }

    init {
        optionBarLayout = ProdOptionBarViewHelper(
            presenter, container, scrollKeyboardDetector,
            mainEventListener, fragmentState, videoEventListener, viewCallback
        )
        // Runs after optionBarLayout is assigned, so the presenter receives the finished view.
        presenter.setView(optionBarLayout)
    }
}
