/*
 * Copies an EventGroupType's title and winner flag, plus winnerLink, into EventTitleUiData.
 */
package unnamed

fun getEventTitleUiData(eventGroupType: EventGroupType): EventTitleUiData = EventTitleUiData(
    titleRes = eventGroupType.titleRes,
    needWinner = eventGroupType.needWinner,
    winnerLink = winnerLink
)
