/*
 * Loads frequently-used item data and reports it through three callbacks. One coroutine on the
 * Default dispatcher sends the display mall's siteNo and storeId, then collects the repository
 * flow. Each emission is handled by its status: SUCCESS sends the data to the processor method
 * that matches frequentlyType and then clears loading, ERROR calls onError, and LOADING turns
 * loading on. Every callback runs on the Default dispatcher, not the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ResourceStatus.ERROR
import unnamed.ResourceStatus.LOADING
import unnamed.ResourceStatus.SUCCESS

internal class FrequentlyInitWorker(
    private val repository: FrequentlyItemRepository,
    private val process: FrequentlyItemProcessor,
    private val scope: CoroutineScope,
    private val storeId: String?,
    private val frequentlyType: FrequentlyType,
    private val bridgeCallback: ScreenContext,
) {

    fun loadFrequentlyInit(
        onSuccess: (ProcResult<ArrayList<HolderInfo>, FrequentlyCtgListItemUiData?, FilterUiData2?>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            val params = RequestParams.create().apply {
                put("siteNo", bridgeCallback.displayMall.siteNo)
                put("commerceChannelType", storeId)
            }
            val flow = repository.reqFrequentlyData(bridgeCallback.displayMall, params)
            flow.collect {
                when (it.status) {
                    // 데이터 수신 성공
                    SUCCESS -> {
                        // Each type uses its own processor method, and each returns the list, the
                        // category item and the filter that make up the ProcResult.
                        when (frequentlyType) {
                            FrequentlyType.SSG -> {
                                onSuccess.invoke(process.procFrequentlyData(it.data))
                            }

                            FrequentlyType.GROCERY -> {
                                onSuccess.invoke(process.processFrequentlyGroceryData(it.data))
                            }

                            FrequentlyType.EMALL -> {
                                onSuccess.invoke(process.procFrequentlyEmartData(it.data))
                            }

                            FrequentlyType.BARO_QUICK -> {
                                onSuccess.invoke(process.processFrequentlyBaroQuickData(it.data))
                            }
                        }
                        // Loading is cleared only after onSuccess returns; it is cleared once per
                        // SUCCESS emission.
                        onLoading.invoke(false)
                    }

                    ERROR -> {
                        // On ERROR, onError is the only call made; onLoading is not invoked on
                        // this path.
                        onError.invoke()
                    }

                    LOADING -> {
                        // isLoading is nullable, so a value of null or false sends nothing.
                        if (it.isLoading == true) {
                            onLoading.invoke(true)
                        }
                    }
                }
            }
        }
    }

}
