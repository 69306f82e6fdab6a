/*
 * Runs KeyInModuleProcess.procLocal in the given scope on Dispatchers.Default and passes the
 * resulting HolderInfo list to onSuccess.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class InitLoader(
    private val scope: CoroutineScope, private val process: KeyInModuleProcess
) {

    fun loadInit(onSuccess: (datas: ArrayList<HolderInfo>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            // onSuccess is called on that background worker, not on the main thread.
            onSuccess(process.procLocal())
        }
    }

}
