/*
 * Wraps a Runnable as a submitted task whose run always calls taskContext.afterTask, even when the
 * block throws.
 */
package unnamed

internal class BlockingTask(
    private val block: Runnable,
    submissionTime: Long,
    taskContext: TaskCallback
) : SubmittedTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String =
        "Task[${block.classSimpleName}@${block.hexAddress}, $submissionTime, $taskContext]"
}
