/*
 * Turns brand store data into a pair: menu bar UI data tagged with reacting log data, and the
 * header holder list from the item processor. Null input gives null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.getBrandStoreMenuBarUiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import java.util.ArrayList

internal class BrandStoreHeaderProcessor4(
    private val logProvider: ReactingLogProvider,
    private val processItem: ItemProcessor
) {
    fun procHeader(data: BrandStoreDiData?): Pair<MenuBarUiData, ArrayList<HolderInfo>>? {
        return data?.let {
            getBrandStoreMenuBarUiData(it).apply {
                logData = logProvider.makeDefaultReactBuilder("00042_000000090", ReactingLogData.ActionInfo("text"))?.get()
                selectionUiData?.apply {
                    // The selection's own log data is set only when the menu bar has selection
                    // data. Otherwise this step is skipped.
                    logData = logProvider.makeDefaultReactBuilder("00013_000000002", ReactingLogData.ActionInfo("text"))?.get()
                }
            } to processItem.procHeaderItem(it)
        }
    }
}
