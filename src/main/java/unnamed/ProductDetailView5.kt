package unnamed

import android.content.Context
import android.content.DialogInterface
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

/**
 * SECTION names the enum whose values pick the section that notifyItemRangeChanged refreshes.
 */
abstract interface ProductDetailView5<SECTION : Enum<*>> : ContextProvider, PdLogBuilderFactory {
    /**
     * Log builder overloads return nullable values, so callers must handle a missing builder.
     */
    override fun createPDLogBuilder(bridgeCallback: BridgeCallback, code: String?): PdLog.Builder?

    override fun createPDLogBuilder(
        bridgeCallback: BridgeCallback,
        code: String?,
        params: ReactingLogData.Builder,
    ): PdLog.Builder?

    override fun createPDLogBuilder(
        bridgeCallback: BridgeCallback,
        code: String?,
        extra: PdLogExtra?,
    ): PdLog.Builder?

    override fun createPDLogBuilder(
        bridgeCallback: BridgeCallback,
        code: String?,
        extra: PdLogExtra?,
        params: ReactingLogData.Builder,
    ): PdLog.Builder?

    override fun getContext(): Context

    fun showLoadingView()
    fun hideLoadingView()
    fun onError(type: String?, action: PDAction?)
    fun notifyDataSetChanged()
    fun notifyItemRangeChanged(section: SECTION)
    fun isEmptyChild(): Boolean
    /**
     * The listener may be null, and cancelable sets whether the dialog can be dismissed without
     * confirming.
     */
    fun showConfirmDialog(
        message: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    )

    fun showAlertMessage(message: String?, forceBack: Boolean)
    fun onSuccess()
    fun sendTracking(trackingParam: TrackingParam)
}
