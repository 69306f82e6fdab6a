package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.collection.ArrayMap
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

/**
 * The override lines restate ProductDetailView5 members. preloadSizeUrl, onPreLoadUrl,
 * setStickyData, initOptionBar and openOptionBar are the additions.
 */
interface ProductDetailView2 : ProductDetailView5 {
    /**
     * Nullable, so implementers may return null and callers must check it.
     */
    override val context: Context?

    fun preloadSizeUrl(url: String?)

    fun onPreLoadUrl(itemDescInfoUrl: String?, maxHeight: Int)

    override fun isEmptyChild(): Boolean

    fun setStickyData(prodStickyData: ProdStickyData?, logData: ReactingLogData?)

    override fun onSuccess()

    override fun onError(errorMessage: String?, action: PDAction?)

    override fun showAlertMessage(message: String?, finishAtExit: Boolean)

    override fun notifyItemRangeChanged(type: Enum<*>)

    override fun notifyDataSetChanged()

    override fun showLoadingView()

    override fun hideLoadingView()

    override fun sendTracking(tracking: TrackingInfo)

    /**
     * Every overload returns a nullable builder, so callers must handle null before logging.
     */
    override fun createPDLogBuilder(activityLog: IActivityLog, logPosition: String?): ReactingLog.ReactBuilder?

    override fun createPDLogBuilder(activityLog: IActivityLog, logPosition: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingLog.ReactBuilder?

    override fun createPDLogBuilder(activityLog: IActivityLog, logPosition: String?, commType: CommType?): ReactingLog.ReactBuilder?

    override fun createPDLogBuilder(activityLog: IActivityLog, logPosition: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingLog.ReactBuilder?

    override fun showConfirmDialog(message: String?, okListener: DialogInterface.OnClickListener?, canceledOnTouchOutside: Boolean)

    fun initOptionBar(stockAction: ProdStockAction, stockData: ProdStockData, brazeProperty: ArrayMap<String, Any>?)

    fun openOptionBar()
}
