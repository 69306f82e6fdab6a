/*
 * Immutable UI data holding a single alarm URL string.
 */
package unnamed

data class PromotionAlarmUiData(
        val alarmUrl: String
)
