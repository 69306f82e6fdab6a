/*
 * Fetches progress bar data from a service on a background coroutine and passes each result status
 * it emits to loading, success and error callbacks supplied by the caller. loadProgressBar
 * launches on Dispatchers.Default and requests data only when both codes are non-empty. It then
 * collects the returned flow with a ProgressBarCollector. The collector sends a SUCCESS carrying
 * usable uiData to onSuccess, and sends any other SUCCESS or an ERROR to onError. Every callback
 * runs inside withContextMain.
 */
package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult

class ProgressBarApiWorker(
    private val scope: CoroutineScope,
    private val repository: ProgressBarService
) {
    class ProgressBarCollector(
        private val scope: CoroutineScope,
        private val onLoading: (Boolean) -> Unit,
        private val onSuccess: (Pair2<ProgressBarUiData, ArrayList<BasePBItem>>) -> Unit,
        private val onError: () -> Unit,
    ) : FlowCollector<ApiResult<ProgressBarDiData>> {
        /**
         * On each terminal path, onLoading(false) runs before onSuccess or onError, so the caller
         * sees loading end before it gets the result.
         */
        override suspend fun emit(value: ApiResult<ProgressBarDiData>) {
            when (value.status) {
                ResourceStatus.SUCCESS -> {
                    val data = value.data
                    if (data != null) {
                        // procProgressBar may return null; a null result and a result whose uiData
                        // is null both take the error path.
                        val progressBar = data.procProgressBar()
                        if (progressBar?.uiData != null) {
                            withContextMain {
                                onLoading(false)
                                onSuccess(Pair2(progressBar.uiData, progressBar.productList))
                            }
                        } else {
                            withContextMain {
                                onLoading(false)
                                onError()
                            }
                        }
                    } else {
                        withContextMain {
                            onLoading(false)
                            onError()
                        }
                    }
                }

                ResourceStatus.ERROR -> {
                    withContextMain {
                        onLoading(false)
                        onError()
                    }
                }

                ResourceStatus.LOADING -> {
                    // isLoading is nullable, and only true triggers onLoading(true); false or null
                    // emits nothing.
                    if (value.isLoading == true) {
                        withContextMain {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }

    fun loadProgressBar(
        shppTypeDtlCd: String,
        siteNo: String,
        onSuccess: (Pair2<ProgressBarUiData, ArrayList<BasePBItem>>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            // If either code is empty, nothing is requested and no callback ever fires, so the
            // caller's loading state is left as it was.
            if (shppTypeDtlCd.length > 0 && siteNo.length > 0) {
                // The returned flow may be null; the safe call then skips collection, and again no
                // callback fires.
                repository.reqProgressBar(
                    shppTypeDtlCd = "${shppTypeDtlCd}",
                    siteNo = "${siteNo}"
                )?.collect(
                    ProgressBarCollector(
                        this,
                        onLoading,
                        onSuccess,
                        onError
                    )
                )
            }
        }
    }
}
