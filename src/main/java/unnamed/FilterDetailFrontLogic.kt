/*
 * Runs a filter detail payload through FilterDetailProcessor, which holds the worker LiveData, and
 * then builds tab and section UI data with FilterDetailSectionBuilder.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

class FilterDetailFrontLogic(workerAction: MutableLiveData<LayoutModuleState>) {

    private val processor = FilterDetailProcessor(workerAction)
    private val itemProcessor = FilterDetailSectionBuilder()


    /**
     * The processor runs first; the tab and section builders each get the payload or its dataList,
     * which may be null.
     */
    suspend fun procInit(data: FilterDetailFrontDiData?) : Pair<FilterDetailTabUiData?, ArrayList<SectionData>?>{
        processor.process(data)
        return Pair(itemProcessor.procTab(data), itemProcessor.procItem(data?.dataList))
    }

    fun setProperty(logProvider: ReactingBridgeHandler) {
itemProcessor.setLogProvider(logProvider)
    }


}
