package unnamed

/**
 * Where an ad icon sits: inside an AdGroupLayout (clicks report against the group's parent) or
 * anywhere else.
 */
enum class AdMode {
    Default,
    Grouped,
}
