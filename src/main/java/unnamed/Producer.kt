/*
 * Function interface that returns an R and is also a ResultMarker of R.
 */
package unnamed

fun interface Producer<out R> : ResultMarker<@UnsafeVariance R> {
    operator fun invoke(): R
}
