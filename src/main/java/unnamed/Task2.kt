/*
 * Declares a single execute operation that takes no arguments and returns nothing.
 */
package unnamed

interface Task2 {
    fun execute()
}
