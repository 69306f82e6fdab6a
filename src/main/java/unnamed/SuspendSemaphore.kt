package unnamed

/**
 * Semaphore for suspending functions.
 */
interface SuspendSemaphore {
    /**
     * Number of permits available for [acquire] immediately
     * without suspending.
     */
    val availablePermits: Int

    /**
     * Acquires a permit from this semaphore, suspending until one is available.
     */
    suspend fun acquire()

    /**
     * Tries to acquire a permit from this semaphore without suspending in [acquire].
     */
    fun tryAcquire(): Boolean

    /**
     * Releases permit, returning it into this semaphore.
     */
    fun release()
}
