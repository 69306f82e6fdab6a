/*
 * A single-method function type that maps a P parameter to an R result.
 */
package unnamed

fun interface ParamFunction<in P, out R> : ResultMarker<@UnsafeVariance R> {
    operator fun invoke(param: P): R
}
