/*
 * Declares one operation, dispose, that implementers provide.
 */
package unnamed

interface Releasable {
    fun dispose()
}
