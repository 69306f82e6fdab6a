/*
 * Loads the static config in the background, stores its app-config and static parts in two global
 * holders, and reports success or failure to the caller on the main thread. A first error sends a
 * message to Sentry and calls loadApi again with isRetry true. An error on that retry calls
 * onResult(false) instead.
 */
package unnamed

import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigStaticApiWorker constructor(
    private val repository: ConfigStaticRepository,
    private val scope: CoroutineScope,
) {

    fun loadApi(onResult: (Boolean) -> Unit = {}, isRetry: Boolean = false) {
        scope.launch(Dispatchers.Default) {
            repository.loadConfigStatic(isRetry).collect { response ->
                when (response.status) {
                    // LOADING is ignored, so only SUCCESS or ERROR reach onResult.
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.SUCCESS -> {
                        // Both holders are set even when data is null, and null parts are passed
                        // through as they are.
                        ConfigManager2.setData(response.data?.appConfig)
                        StaticDataHolder.setData(response.data?.appStatic)
                        withContextMain { onResult(true) }
                    }
                    ResourceStatus.ERROR -> {
                        // A response with no data is labelled a network error, and one that
                        // carries data is labelled a server error.
                        val errorType = if (response.data == null) {
                            "[Network Error]"
                        } else {
                            "[Server Error]"
                        }

                        // first failure is reported and retried once; a second failure is passed to the caller
                        if (!isRetry) {
                            Sentry.captureMessage("$errorType/common/ui/json/app/ssgunion_configStatic.json5m")
                            // The retry launches a new coroutine on the same scope, and this
                            // collect keeps running alongside it.
                            loadApi(onResult, true)
                        } else {
                            withContextMain { onResult(false) }
                        }
                    }
                }
            }
        }
    }
}
