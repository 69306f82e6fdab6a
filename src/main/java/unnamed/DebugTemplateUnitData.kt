package unnamed

/**
 * Template unit facts (depth id, data type, unit type, debug tag, target area) that the admin
 * debug overlay shows for a list row.
 */
data class DebugTemplateUnitData(
    val dpthId: String,
    val dataTp: String,
    val untTp: String,
    val debugTag: String?,
    val tareaCd: String? = null
)
