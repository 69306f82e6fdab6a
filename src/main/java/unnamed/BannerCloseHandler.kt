/*
 * Wires a close button: each click sends a reacting log built through logProvider, then calls
 * onBackPressed on the bridge callback's screen.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.ButtonComponent
import java.lang.ref.WeakReference

class BannerCloseHandler(bridgeCallback: BridgeCallback, private val logProvider: ReactingBridgeHandler) {
    /**
     * Held weakly, so the handler does not keep the callback alive; once it is collected, clicks
     * still log but skip the back press.
     */
    private val bridgeCallbackRef: WeakReference<BridgeCallback> = WeakReference(bridgeCallback)

    fun initView(bcClose: ButtonComponent) {
        bcClose.setOnClickListener { view ->
            val logData = logProvider.getReactBuilder(
                ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "닫기")),
            )?.get()
            sendReacting("t00060", logData)
            bridgeCallbackRef.get()?.screen?.onBackPressed()
        }
    }
}
