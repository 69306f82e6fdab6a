/*
 * Declares a pair of operations for adding and removing a helpful mark.
 */
package unnamed

interface HelpfulActions {
    fun insertHelpful()

    fun removeHelpful()
}
