/*
 * Holds up to two optional scroll lines and an isTwoLines flag.
 */
package unnamed

data class TQuickRoundScrollContentUiData(
    val first: TQuickRoundScrollLineUiData?,
    val second: TQuickRoundScrollLineUiData?,
    val isTwoLines: Boolean
)
