/*
 * Builds a reacting log entry with a fixed code and "text" detail for the given screen context;
 * the result may be null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

class ReactingLogHelper(private val bridgeCallback: ScreenContext) {

    fun getReactingLogData(): ReactingLogData? =
        ReactingBuilders.createBuilder(
            bridgeCallback,
            "00297_000000090",
            dtlInfo = ReactingLogData.DtlInfo("text")
        ).get()
}
