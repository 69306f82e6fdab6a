/*
 * Declares what a product detail screen must provide: log builder creation, loading and error
 * display, whole-list or per-section refresh, dialogs, success handling and tracking. SECTION is
 * an enum of the screen's sections, so notifyItemRangeChanged can refresh just one of them.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

abstract interface ProductDetailView5<SECTION : Enum<*>> : ContextProvider, PdLogBuilderFactory {
    /**
     * These overloads redeclare PdLogBuilderFactory's, adding optional extra and params; any of
     * them may return null, so callers must handle a missing builder.
     */
    override fun createPDLogBuilder(bridgeCallback: ScreenContext, code: String?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        code: String?,
        params: ReactingLogData.DtlInfo,
    ): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        code: String?,
        extra: CommType?,
    ): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        code: String?,
        extra: CommType?,
        params: ReactingLogData.DtlInfo,
    ): ReactingBuilders.ReactBuilder?

    /**
     * Nullable as Fragment.getContext() is, so a fragment implements it as it stands.
     */
    override fun getContext(): Context?

    fun showLoadingView()
    fun hideLoadingView()
    fun onError(type: String?, action: PDAction?)
    fun notifyDataSetChanged()
    fun notifyItemRangeChanged(section: SECTION)
    fun isEmptyChild(): Boolean
    fun showConfirmDialog(
        message: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    )

    fun showAlertMessage(message: String?, forceBack: Boolean)
    fun onSuccess()
    fun sendTracking(trackingParam: TrackingParam)
}
