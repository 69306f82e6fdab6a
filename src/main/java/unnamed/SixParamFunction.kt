/*
 * Functional interface for a six-argument call that a lambda can implement through Kotlin's fun
 * interface conversion.
 */
package unnamed

fun interface SixParamFunction<P1, P2, P3, P4, P5, P6, R> : ResultMarker<R> {
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5, sixth: P6): R
}
