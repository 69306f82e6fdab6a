/*
 * Declares a completion hook and an integer mode query for task callers.
 */
package unnamed

interface TaskCallback {
    fun afterTask()

    fun getTaskMode(): Int
}
