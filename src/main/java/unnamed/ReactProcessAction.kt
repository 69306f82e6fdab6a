/*
 * Publishes the react part of filter detail data to a LiveData as a Loaded state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData

internal class ReactProcessAction(
    val workerAction: MutableLiveData<LayoutModuleState>
) {
    /**
     * Null data or a null react leaves the LiveData untouched. The assignment runs inside
     * withContextMain, because LiveData's value setter is meant for the main thread.
     */
    private suspend fun procReact(data: FilterDetailDiData) {
        data.react?.let {
            withContextMain {
                workerAction.value = LayoutModuleState.Loaded(it)
            }
        }
    }

    suspend inline fun process(data: FilterDetailDiData?) {
        data?.let {
            procReact(it)
        }
    }
}
