/*
 * Declares a result-marking function type that also exposes its arity.
 */
package unnamed

interface ArityFunction<out R> : ResultMarker<R> {
    val arity: Int
}
