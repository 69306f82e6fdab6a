package unnamed

/**
 * Nine-parameter function type; R is covariant, so subtype-returning implementations fit.
 */
public interface k07<P1, P2, P3, P4, P5, P6, P7, P8, P9, out R> : e07<R> {
    /** Call the function with the specified [arguments]. */
    public operator fun invoke(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6,
        p7: P7,
        p8: P8,
        p9: P9
    ): R
}
