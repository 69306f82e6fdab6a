/*
 * Defines two list events: one carrying item data, optional log data and an Int-taking click
 * handler, and the singleton ScrollToTop.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData
import java.util.ArrayList

@StabilityInferred(parameters = 1)
sealed class ListEvent {
    @StabilityInferred(parameters = 0)
    class DataListEvent(
        val dataList: ArrayList<FrequentlyCtgListItemUiData>,
        val logData: ReactingLogData?,
        val onClickItem: ParamFunction<Int, Unit>,
    ) : ListEvent()

    /**
     * As a data object, ScrollToTop has a single instance compared by identity.
     */
    @StabilityInferred(parameters = 1)
    data object ScrollToTop : ListEvent()
}
