/*
 * Requires a parallelism level of at least one, else throws.
 */
package unnamed

internal fun Int.checkParallelism() {
    require(this >= 1) { "Expected positive parallelism level, but got $this" }
}
