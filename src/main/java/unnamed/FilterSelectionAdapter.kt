/*
 * Subclasses LockFreeQueue for SubmittedTask items, passing false to its constructor.
 */
package unnamed

internal class FilterSelectionAdapter:LockFreeQueue<SubmittedTask>(false)
