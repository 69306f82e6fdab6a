/*
 * TaskCallback that reports the mode passed to its constructor and does nothing after a task.
 */
package unnamed

class FixedTaskMode(
    private val taskMode: Int
) : TaskCallback {
    override fun getTaskMode(): Int = taskMode

    override fun afterTask() { /* empty */
    }
}
