/*
 * Reports whether the type, lowered if flexible, has a not-null supertype matching kak.c.b, using
 * a fresh checker state on each call.
 */
package unnamed

object SubtypeOfAnyChecker {
    fun isSubtypeOfAny(type: jjk): Boolean {
        val checkerState = TypeCheckingContext.newTypeCheckerState(false, true)
        return s3.hasNotNullSupertype(checkerState, lowerIfFlexible(type), kak.c.b)
    }
}
