package unnamed

/**
 * When a live broadcast of the live notice scroll starts, relative to now: on the air (LIVE),
 * later today, tomorrow, or any other day (DEFAULT). Each state picks its own display format.
 */
enum class LiveNotiDateState {
    DEFAULT,
    TODAY,
    TOMORROW,
    LIVE
}
