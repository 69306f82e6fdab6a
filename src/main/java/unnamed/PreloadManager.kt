package unnamed

import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.search.data.datasource.ReqSearchNewResult
import com.minolio.feature.search.data.entity.SearchModule
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the first page of the all-search result while the keyword animation runs, so the result
 * screen can show it at once. preLoad returns the key the result screen passes back: only the
 * Loaded state with that key belongs to it. The state stays until finish is called.
 */
object PreloadManager {

    sealed class PreloadState(val uniqueKey: String) {
        class Loading(uniqueKey: String) : PreloadState(uniqueKey)
        class Loaded(
            uniqueKey: String,
            val data: ApiResponse<SearchModule<ModuleResultData>>
        ) : PreloadState(uniqueKey)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository by lazy { SearchRepository() }
    private val state = MutableStateFlow<PreloadState?>(null)
    private var parameters: RequestParams? = null
    private var job: Job? = null

    /** The parameters of the next preLoad (siteNo, query, page and the kept filters). */
    fun setParameters(params: RequestParams) {
        parameters = params
    }

    /**
     * Starts the request with the parameters set last and returns its key. A preload still
     * running is replaced.
     */
    fun preLoad(): String {
        val key = UUID.randomUUID().toString()
        val params = parameters ?: RequestParams.create()
        job?.cancel()
        state.value = PreloadState.Loading(key)
        job = scope.launch {
            repository.getResult(params.getString("siteNo"), ReqSearchNewResult.DEFAULT_URL, params)
                .collect { result ->
                    // A finish or a newer preload in the meantime drops this result.
                    val current = state.value
                    if (current?.uniqueKey == key) {
                        state.compareAndSet(current, PreloadState.Loaded(key, result))
                    }
                }
        }
        return key
    }

    /** True while a preload is loading or its result waits to be taken. */
    fun isPendingValue(): Boolean = state.value != null

    /** The preload state: null when none runs, then Loading and Loaded of the current key. */
    fun getPreLoadData(): Flow<PreloadState?> = state.asStateFlow()

    /** Ends the current preload: a running request is cancelled and its state cleared. */
    fun finish() {
        job?.cancel()
        job = null
        parameters = null
        state.value = null
    }
}
