package unnamed

internal abstract class SubmittedTask(
    /**
     * Time at which the task was submitted
     */
    @JvmField var submissionTime: Long,

    /**
     * Context of the task
     */
    @JvmField var taskContext: TaskContext
): Runnable {

    /**
     * No-argument form with submission time 0 and NonBlockingContext.
     */
    constructor():
            this(0L, NonBlockingContext)

    /**
     * Returns a mode of the current task
     */
    internal val mode: Int
        get() = taskContext.getTaskMode()
}
