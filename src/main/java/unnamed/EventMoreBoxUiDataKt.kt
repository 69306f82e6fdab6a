/*
 * Builds the data for an event list's "more" box. It returns null when there is no page info, the
 * counts are unusable, or every event is already shown. Otherwise it returns a "shown/total" label
 * and the params for fetching more.
 */
package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventPage
import java.util.Locale

fun getEventMoreBoxUiData(
    nevntTypeCds: String?,
    eventPage: EventPage?,
    eventGroupType: EventGroupType,
    selectedCtgId: String? = null,
): EventMoreBoxUiData? {

    if (eventPage == null) return null
    val curPage = eventPage.curPage
    // For example, curPage "2" and pageSize "20" give 40 shown; a missing pageSize gives 0, which
    // returns null.
    val curCount = curPage?.toInt()?.times(eventPage.pageSize?.toInt() ?: 0)
    val totalCount = eventPage.totalCount

    val isInvalidCount = curCount == null || curCount <= 0 || totalCount == null
    if (isInvalidCount) return null

    if (curCount!! >= totalCount!!) return null

    val curCountStr = String.format(Locale.getDefault(),"%d/%d","$curCount".toInt(), "$totalCount".toInt())
    val params = EventListDataParam(
        nevntTypeCds ?: "",
        eventPage.curPage ?: "",
        eventPage.pageSize ?: "",
        eventGroupType,
        selectedCtgId
    )

    return EventMoreBoxUiData(curCountStr, params)
}
