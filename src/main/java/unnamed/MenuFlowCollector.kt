/*
 * Translates each menu-loading result into the caller's callbacks. On success the data goes
 * through the loader's menuProcess to build holders, which go to onSuccess, and then
 * onLoading(false) is called. On error, only onError is called; onLoading is not reset there.
 */
package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.flow.FlowCollector

class MenuFlowCollector(
    val onSuccess: (ArrayList<HolderInfo>) -> Unit,
    val menuLoader: MenuLoader,
    val onLoading: (Boolean) -> Unit,
    val onError: () -> Unit
) : FlowCollector<Resource<MLNBDiData>> {
    override suspend fun emit(result: Resource<MLNBDiData>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                onSuccess.invoke(menuLoader.menuProcess.processMenu(result.data))
                onLoading.invoke(false)
            }

            // A LOADING result whose isLoading is false or null triggers no callback.
            ResourceStatus.LOADING -> if (result.isLoading == true) {
                onLoading.invoke(true)
            }

            ResourceStatus.ERROR -> {
                onError.invoke()
            }
        }
    }
}
