/*
 * A callable that takes four parameters and returns R, and is also a ResultMarker of R.
 */
package unnamed

interface QuadFunction<P1, P2, P3, P4, R> : ResultMarker<R> {
    operator fun invoke(param1: P1, param2: P2, param3: P3, param4: P4): R
}
