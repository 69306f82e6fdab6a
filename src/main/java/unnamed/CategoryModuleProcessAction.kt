/*
 * Publishes a category module's react part to the shared LiveData as a module-data state, setting
 * it inside withContextMain. A null module or null react posts nothing.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData

internal class CategoryModuleProcessAction(private val workerAction: MutableLiveData<ContentState>) {
    private suspend fun CategoryModuleDiData.procReact() {
        react?.let { withContextMain { workerAction.value = ContentState.ModuleDataState(it) } }
    }

    suspend fun process(data: CategoryModuleDiData?) {
        data?.let { it.procReact() }
    }
}
