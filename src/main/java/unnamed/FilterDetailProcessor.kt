package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

/**
 * Hands the react block of a front filter detail response to the screen as a Loaded state.
 */
class FilterDetailProcessor(
    private val workerAction: MutableLiveData<LayoutModuleState>
) {
    /**
     * Null data or a missing react block posts nothing. The value is set on the main thread, as
     * LiveData.setValue requires.
     */
    suspend fun process(data: FilterDetailFrontDiData?) {
        data?.react?.let {
            withContextMain {
                workerAction.value = LayoutModuleState.Loaded(it)
            }
        }
    }
}
