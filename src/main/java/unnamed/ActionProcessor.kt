package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

/**
 * Turns a filter detail response into what the filter detail screen shows: its tabs and its
 * sections, and hands the response's react block to the screen as a [WorkerAction.Log].
 */
class ActionProcessor(private val workerAction: MutableLiveData<WorkerAction>) {

    private val sectionBuilder = FilterDetailSectionBuilder()

    /**
     * The react block (when there is one) is posted on the main thread first; then the tabs (null
     * when none can be built) and the sections are built from the same data.
     */
    suspend fun procInit(data: FilterDetailFrontDiData?): Pair<FilterDetailTabUiData?, ArrayList<SectionInfo>> {
        data?.react?.let {
            withContextMain {
                workerAction.value = WorkerAction.Log(it)
            }
        }
        return Pair(sectionBuilder.procTab(data), sectionBuilder.procItem(data?.dataList))
    }

    /**
     * Tabs and sections built after this call carry log data from [logProvider].
     */
    fun setProperty(logProvider: ReactingBridgeHandler) {
        sectionBuilder.setLogProvider(logProvider)
    }
}
