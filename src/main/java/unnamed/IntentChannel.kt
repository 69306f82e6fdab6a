/*
 * Contract for a channel that receives intents of type T, passes them to a suspend handler in a
 * given coroutine scope, and emits events of type R.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

interface IntentChannel<T,R> {
    
    val eventChannelFlow: SharedFlow<R>

    suspend fun sendEvent(event:R)
    
    fun sendIntent(intent: T)
    
    fun startChannelFlow(scope: CoroutineScope, intent: suspend (Intent: T)-> Unit): Job?
    
    /**
     * 필요할때 호출되야 한다.
     */
    fun cancelChannel()
}
