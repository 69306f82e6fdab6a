/*
 * Gives a coroutine scope on the given context, with Main as the default, backed by one
 * SupervisorJob, so a failing child does not cancel its siblings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class CoroutineScopeHolder(private val dispatchers: CoroutineContext = Dispatchers.Main): ReleasableCoroutineScope {

    override val job: Job = SupervisorJob()


    override val coroutineContext: CoroutineContext
        get() = dispatchers + job


    /**
     * Cancels only the children, so the scope can still launch; close() cancels the job itself,
     * after which new launches are cancelled at once.
     */
    override fun releaseCoroutine() = job.cancelChildren()

    fun close() = job.cancel()
}
