/*
 * Passes the react part of brand-product module data to a shared LiveData, wrapped as a
 * ReactDiModuleState.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData

class BrandProductsProcessAction(
    private val workerAction: MutableLiveData<ReactDiState>,
) {
    private suspend fun procReact(react: ClientModuleReactDiData) {
        // LiveData's value setter must be called on the main thread, so the assignment runs inside
        // withContextMain.
        withContextMain { workerAction.value = ReactDiState.ReactDiModuleState(react) }
    }

    /**
     * Does nothing when data or its react is null.
     */
    suspend fun process(data: BrandProductModuleDiData?) {
        data?.let { model ->
            model.react?.let { react -> procReact(react) }
        }
    }
}
