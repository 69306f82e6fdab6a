/*
 * Rounds integer division up whenever a remainder is left: 7 ceilDiv 2 is 3 plus 1, giving 4.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
inline infix fun Int.ceilDiv(other: Int): Int {

    return (this / other) + (if (this % other == 0) 0 else 1)
}
