/*
 * Holds a title resource, plus a winner link when needWinner is set.
 */
package unnamed

data class EventTitleUiData(
    val titleRes : Int,
    val needWinner : Boolean,
    val winnerLink : String)
