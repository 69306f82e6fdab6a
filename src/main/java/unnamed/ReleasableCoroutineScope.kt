package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A coroutine scope whose running children can be cancelled through releaseCoroutine while the
 * scope itself stays usable.
 */
interface ReleasableCoroutineScope : CoroutineScope {
    val job: Job

    fun releaseCoroutine()
}
