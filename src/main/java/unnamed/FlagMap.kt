/*
 * Wraps Int-keyed QualifierAnnotations. copyForWarnings returns a new map with every value copied
 * with isWarning set to true.
 */
package unnamed

class FlagMap(
    val map: Map<Int, QualifierAnnotation>,
) {
    fun copyForWarnings(): FlagMap = FlagMap(map.mapValues { it.value.copy(isWarning = true) })
}
