/*
 * Forwards the react part of a FilterDetailFrontDiData to the shared LiveData as a Loaded state,
 * and posts nothing when the data or its react value is null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

class FilterDetailFrontProcessAction(
    private val workerAction: MutableLiveData<LayoutModuleState>
) {

    private suspend fun procReact(data: FilterDetailFrontDiData) {
        data.react?.let {
            // LiveData.setValue must run on the main thread, so the update switches there first.
            withContextMain { workerAction.value = LayoutModuleState.Loaded(it) }
        }
    }

    suspend fun process(data: FilterDetailFrontDiData?) {
        data?.let {
            procReact(it)
        }
    }
}
