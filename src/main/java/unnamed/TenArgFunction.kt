/*
 * Describes a ten-parameter callable, and its invoke operator lets instances be called like
 * functions.
 */
package unnamed

interface TenArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out R> :
    ResultMarker<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7, p8: P8, p9: P9, p10: P10): R
}
