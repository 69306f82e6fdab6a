/*
 * Loads URL test cases from the repository's flow and reports each emitted resource through the
 * success, loading and error callbacks.
 */
package unnamed

import com.admin.feature.urltest.data.entity.UrlTestCaseDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch

class UrlTestCaseLoader(
    private val repository: UrlTestCaseRepository,
    private val scope: CoroutineScope
) {

    private val mapper = UrlTestCaseMapper()

    fun loadInit(
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        // Collection runs on Dispatchers.Default, while the callbacks run in coroutines launched
        // with the scope's own context.
        scope.launch(Dispatchers.Default) {
            repository.loadApi()
                .cancellable()
                .collect { res ->
                    // 수집한 항목마다 scope에서 별도 코루틴으로 처리
                    scope.launch {
                        when (res.status) {
                            ResourceStatus.SUCCESS -> {
                                val data = res.data
                                // The payload must be a UrlTestCaseDiData, otherwise the cast
                                // throws; this res shadows the outer resource and holds the mapped
                                // list.
                                val res = mapper.process(data = data as UrlTestCaseDiData)

                                // A null mapping result goes to onError instead of onSuccess.
                                res?.also {
                                    onSuccess(it)
                                } ?: onError()

                                // Loading ends after either outcome.
                                onLoading(false)
                            }

                            ResourceStatus.ERROR -> {
                                onLoading(false)
                                onError()
                            }


                            ResourceStatus.LOADING -> {
                                // Only a true isLoading shows loading; false or null is ignored.
                                res.isLoading?.also {
                                    if (it) {
                                        onLoading(true)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }
}
