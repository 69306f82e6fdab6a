/*
 * Holds a layer attribute's id, name and position, plus a selection flag.
 */
package unnamed

data class CustomInfoLayerAttrUiData(
    val layerAttrId: String,
    val layerAttrName: String,
    val position: Int
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
