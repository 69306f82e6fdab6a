/*
 * Cancellation exception that can carry the cancelled Job, which is marked transient so
 * serialization drops it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class ScopeCancellationException(message: String, @Transient val coroutine: Job?, ) :
    CancellationException(message), CopyableThrowable<ScopeCancellationException> {

    constructor(message: String) : this(message, null)

    /**
     * A copy keeps the Job, uses an empty message if none is set, and sets the original as its
     * cause.
     */
    override fun createCopy(): ScopeCancellationException =
        ScopeCancellationException(message.orEmpty(), coroutine).also { it.initCause(this) }
}
