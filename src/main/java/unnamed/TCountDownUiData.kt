/*
 * Holds a countdown end time and reports the time left against the system clock.
 */
package unnamed

data class TCountDownUiData(
    val endMillis: Long
) {
    val remainMillis: Long
        get() {
            val current = System.currentTimeMillis()
            // Returns 0 once the end has passed, so the result is never negative.
            return if (current < this.endMillis) {
                this.endMillis - current
            } else {
                0L
            }
        }
}
