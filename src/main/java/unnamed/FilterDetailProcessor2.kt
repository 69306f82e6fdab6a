/*
 * Turns filter detail data into state for a filter detail screen. procInit hands the raw data to a
 * ReactProcessAction bound to the given LiveData. procScreen indexes the screen entries by filter
 * type. procTab builds tab UI data with the injected builder and attaches log data to each tab.
 * setLogProvider has to be called before procTab for the tabs to get log data.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData

/**
 * [buildTabs] builds the tabs: the brand front's by default; the client filter detail passes its own.
 */
class FilterDetailProcessor2(
    workerAction: MutableLiveData<LayoutModuleState>,
    private val buildTabs: (FilterDetailDiData?) -> FilterDetailTabUiData? = ::getFilterBrandFrontTabUiData
) {

    private val processor = ReactProcessAction(workerAction)

    /**
     * Null until setLogProvider is called; while it is null, procTab sets both log fields of every
     * tab to null.
     */
    private var logProvider : ReactingBridgeHandler? = null

    suspend fun procInit(data: FilterDetailDiData?) {
        processor.process(data)
    }

    fun procScreen(data: FilterDetailDiData?): HashMap<String, FilterDetailScreenDiData> {

        val screenFilterMap = hashMapOf<String, FilterDetailScreenDiData>()

        // A null data or a null list gives an empty map.
        val dataList = data?.dataList ?: return screenFilterMap

        dataList.forEach {
            // Entries with a null or empty filter type are skipped; a later entry with the same
            // type replaces an earlier one.
            if (it?.filterType.isNullOrEmpty()) {
                return@forEach
            }
            screenFilterMap[it?.filterType!!] = it
        }

        return screenFilterMap
    }

    fun procTab(data: FilterDetailDiData?): FilterDetailTabUiData? {
        // Returns null when no tab data can be built.
        val tabUiData = buildTabs(data) ?: return null

        tabUiData.tabList.forEach {
            // tabLogData uses the unit text label text and pagerLogData uses filter_name; both
            // carry the tab title and unit index.
            it.tabLogData = logProvider?.getReactBuilder(
                ReactingLogData.Builder("text").setUnitText(UnitTextInfo("text", it.title)).setUnitIndex(it.unitInx)
            )?.get()
            it.pagerLogData = logProvider?.getReactBuilder(
                ReactingLogData.Builder("text").setUnitText(UnitTextInfo("filter_name", it.title)).setUnitIndex(it.unitInx)
            )?.get()
        }

        return tabUiData
    }

    fun setLogProvider(logProvider: ReactingBridgeHandler) {
        this.logProvider = logProvider
    }

}
