package unnamed

/**
 * Where an ad badge sits: inside a video unit (clicks report against the unit's parent) or
 * anywhere else.
 */
enum class AdPlacement {
    Default,
    VideoUnit
}
