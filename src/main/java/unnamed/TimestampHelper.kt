package unnamed

class TimestampHelper {
    /**
     * Integer division truncates, so 1,999 ms gives 1 second.
     */
    companion object {
        /** Current time in seconds. */
        val timeStamp: Long
            get() = System.currentTimeMillis() / 1000
    }
}
