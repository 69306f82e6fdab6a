/*
 * One callback that asks the implementer to remove a task.
 */
package unnamed

interface TaskRemover {
    fun removeTask()
}
