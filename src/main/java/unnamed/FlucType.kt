package unnamed

/**
 * How a ranking changed since the last count: up, down, unchanged, or new to the ranking.
 */
enum class FlucType {
    UP,
    DOWN,
    SAME,
    NEW
}
