/*
 * Turns filter detail data into a Loaded layout state and posts it to the shared LiveData on the
 * main context. Null data, and data without a react payload, are skipped.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData

@StabilityInferred(parameters = 0)
class FilterDetailReactProcessor(
    val workerAction: MutableLiveData<LayoutModuleState>,
) {
    private suspend fun procReact(data: FilterDetailDiData) {
        data.react?.let { react ->
            withContextMain { workerAction.value = LayoutModuleState.Loaded(react) }
        }
    }

    suspend fun process(data: FilterDetailDiData?) {
        data ?: return
        procReact(data)
    }
}
