/*
 * Declares the view contract for a product detail screen and fixes ProductDetailView5's section
 * type to ProdStickyConstants.ProdSection. It restates inherited members as abstract overrides and
 * adds URL preloading, sticky-bar data and option-bar setup. An implementing screen must therefore
 * supply loading and error display, alerts and confirm dialogs, refresh by section, tracking and
 * log builders.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.collection.ArrayMap
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

interface ProductDetailView2 : ProductDetailView5<ProdStickyConstants.ProdSection> {
    override fun getContext(): Context?

    fun preloadSizeUrl(url: String?)

    fun onPreLoadUrl(itemDescInfoUrl: String?, maxHeight: Int)

    override fun isEmptyChild(): Boolean

    fun setStickyData(prodStickyData: ProdStickyData?, logData: ReactingLogData?)

    override fun onSuccess()

    override fun onError(errorMessage: String?, action: PDAction?)

    override fun showAlertMessage(message: String?, finishAtExit: Boolean)

    /**
     * Refreshes the rows of one section, identified by its ProdSection rather than by adapter
     * positions.
     */
    override fun notifyItemRangeChanged(type: ProdStickyConstants.ProdSection)

    override fun notifyDataSetChanged()

    override fun showLoadingView()

    override fun hideLoadingView()

    override fun sendTracking(trackingParam: TrackingParam)

    /**
     * The four overloads differ only in whether they add commType and dtlInfo. Each may return
     * null, so callers must handle a missing builder.
     */
    override fun createPDLogBuilder(activityLog: ScreenContext, logPosition: String?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(activityLog: ScreenContext, logPosition: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(activityLog: ScreenContext, logPosition: String?, commType: CommType?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(activityLog: ScreenContext, logPosition: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder?

    override fun showConfirmDialog(message: String?, okListener: DialogInterface.OnClickListener?, canceledOnTouchOutside: Boolean)

    fun initOptionBar(stockAction: ProductOptionAction, stockData: ProdOptionCartParams, brazeProperty: ArrayMap<String, Any>?)

    fun openOptionBar()
}
