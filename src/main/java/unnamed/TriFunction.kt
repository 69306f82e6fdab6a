/*
 * A functional interface that takes three arguments and returns an R.
 */
package unnamed

fun interface TriFunction<P1, P2, P3, R> : ResultMarker<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
