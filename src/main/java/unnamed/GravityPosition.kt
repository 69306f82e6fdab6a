package unnamed

/**
 * Where a product tag's label sits against the tag's point on the photo; [gravity] is the code a
 * [TagItem] gives for it.
 */
enum class GravityPosition(val gravity: String) {
    CENTER_BOTTOM("CENTER_BOTTOM")
}
