/*
 * Starts and cancels ad-unit requests. getAdUnit splits the URL into a path and parameters, asks
 * the repository for a flow on Dispatchers.Default and collects it with AdUnitDataCollector.
 * cancel stops the stored job and clears the repository's tasks.
 */
package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdUnitUseCase(
    private val repository: AssoAdUnitService
) {
    private var adJob: Job? = null

    fun cancel() {
        adJob?.cancel()
        repository.removeTasks()
    }

    /**
     * 광고 상품 유닛을 수신하는 함수
     */
    fun getAdUnit(
        viewModelScope: CoroutineScope,
        displayMall: DisplayMall,
        adCpcItemListUrl: String?,
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        callback: ParamFunction<ProdAdUiData?, Unit>
    ) {
        // A null or empty URL, or one that yields no path, returns without starting a job, so the
        // callback is never called.
        if (adCpcItemListUrl.isNullOrEmpty()) return
        val pathNParams = getPathNParameters(adCpcItemListUrl)
        if (pathNParams.first.isNullOrEmpty()) return

        // adJob keeps the latest launch for cancel to stop; if reqAdUnit returns null, nothing is
        // collected.
        adJob = viewModelScope.launch(Dispatchers.Default) {
            repository.reqAdUnit(
                displayMall = displayMall,
                assoUrl = pathNParams.first!!,
                params = pathNParams.second
            )?.collect(
                AdUnitDataCollector(bridgeCallback, tareaCd, callback)
            )
        }
    }
}
