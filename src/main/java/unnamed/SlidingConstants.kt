package unnamed

/**
 * Timing shared by the views that slide the GNB and the top view up out of sight and back.
 */
object SlidingConstants {
    /** Milliseconds of one slide up or down, the same 250 ms that GnbAppBarAnimator uses. */
    const val UPDOWN_SLIDING_DURATION = 250
}
