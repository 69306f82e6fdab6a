/*
 * Holds a named list of color set items with an expand flag.
 */
package unnamed

import java.util.ArrayList

data class ColorSetUiData(
    val colorSetNm: String,
    val colorSet: ArrayList<ComponentColorSetItemUiData>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isExpanded = false

    override fun toString(): String = "ComponentColorSetUiData(colorSetNm=$colorSetNm, colorSet=$colorSet)"
}
