package unnamed

/**
 * Chip list of a text filter. isFixedWidth sits outside the constructor, so equals, hashCode and
 * copy ignore it; fixed-width chips are all drawn 58 wide.
 */
data class TextFilterUiData(
    val filterList: ArrayList<TextFilterItemUiData>,
) {
    var isFixedWidth: Boolean = false
}
