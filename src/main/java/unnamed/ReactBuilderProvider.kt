/*
 * Hands out react log builders for a screen while that screen is alive. The ScreenContext is kept
 * until the screen's lifecycle reports onDestroy; then the observer removes itself and the
 * reference is cleared, after which getReactBuilder returns null.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ReactingBuilders as ReactBuilders

class ReactBuilderProvider(bridgeCallback: ScreenContext?) {

    companion object {
        const val VC_LNB_SERV_TAREA_CD  = "VC_LNB_SERV_TAREA_CD"
        const val VC_LNB_CATE_TAREA_CD  = "VC_LNB_CATE_TAREA_CD"
    }

    private var bridgeCallback: ScreenContext? = null
    init {
        this.bridgeCallback = bridgeCallback

        this.bridgeCallback?.screen?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                this@ReactBuilderProvider.bridgeCallback = null
            }
        })
    }

    /**
     * Returns null when the context was null from the start or has been cleared on destroy;
     * otherwise the builder carries the given detail info.
     */
    fun getReactBuilder(tareaCd: String, dtlInfo: ReactingLogData.DtlInfo) =
        bridgeCallback?.let {
            ReactBuilders
                .createBuilder(it, tareaCd)
                .setDtlInfo(dtlInfo)
        }
}
