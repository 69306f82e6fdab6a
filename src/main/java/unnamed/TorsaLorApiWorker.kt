/*
 * Launches repository requests on the given scope with Dispatchers.Default: loadApi collects the
 * TorsaLor flow and hands results to onResult via MainDispatch.withContextMain, while
 * postTorsaLorHistory sends history without reporting back.
 */
package unnamed

import com.torsalor.service.entity.TorsaLorDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TorsaLorApiWorker(private val repository: TorsaLorRepositoryImpl,
                          private val scope: CoroutineScope) {

    fun loadApi(onResult: (TorsaLorDiData?) -> Unit) {
        scope.launch(Dispatchers.Default) {
            repository.reqTorsaLor().collect {
                // onResult runs once per SUCCESS or ERROR emission, with null for errors; LOADING
                // is skipped.
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        MainDispatch.withContextMain { onResult.invoke(it.data) }
                    }
                    ResourceStatus.ERROR -> {
                        MainDispatch.withContextMain { onResult.invoke(null) }
                    }
                    ResourceStatus.LOADING -> {}
                }
            }
        }
    }

    fun postTorsaLorHistory() {
        scope.launch(Dispatchers.Default) {
            repository.reqTorsaLorHistory()
        }
    }
}
