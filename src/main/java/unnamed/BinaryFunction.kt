/*
 * Two-argument function interface, callable with invoke syntax, that is also a ResultMarker of R.
 */
package unnamed

fun interface BinaryFunction<P1, P2, R> : ResultMarker<R> {

    operator fun invoke(p1: P1, p2: P2): R

}
