/*
 * Posts module states to a LiveData on the main thread: first the loaded react action if one is
 * present, then always an empty state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData

class SearchKeyInModuleProcessAction(private val workerAction: MutableLiveData<ReactModuleState>) {
    private suspend fun procReact(data: SearchKeyInModuleDiData) {
        val action = data.react ?: return
        withContextMain {
            workerAction.value = ReactModuleState.ReactModuleLoaded(action)
        }
    }

    private suspend fun procScrollToTop() = withContextMain {
        workerAction.value = ReactModuleState.ReactModuleEmpty

    }

    suspend fun procAction(data: SearchKeyInModuleDiData?) {
        if (data == null) return

        procReact(data)
        // This runs after procReact, so Empty is the final value that observers keep.
        procScrollToTop()
    }
}
