package unnamed

/**
 * How a GlobalMapperView shows its tags: MAPPER_ONLY shows the speech bubbles alone,
 * POINT_AND_FADE shows the tagged points and fades the bubbles in and out. Matches the
 * mv_type attribute values 0 and 1.
 */
enum class GlobalMapperType {
    MAPPER_ONLY,
    POINT_AND_FADE
}
