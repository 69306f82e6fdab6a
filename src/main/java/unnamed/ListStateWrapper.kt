/*
 * Holds one ListStateHolder and is visible only inside this module.
 */
package unnamed

internal class ListStateWrapper(
    val state: ListStateHolder
)
