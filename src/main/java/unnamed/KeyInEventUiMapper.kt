/*
 * Turns nullable event data into UI data, wrapping each non-null event. It returns null when the
 * input is null or when no event is left after null entries are dropped.
 */
package unnamed

import com.minolio.feature.search.home.keyin.module.data.entity.unit.event.KeyInEventDiData

fun getKeyInEventUiData(
    data: KeyInEventDiData?,
): KeyInEventUiData? {

    if (data == null) {
        return null
    }

    val eventItemList = mutableListOf<KeyInEventItemUi>()

    data.eventList?.forEach {
        it?.run {
            eventItemList.add(KeyInEventItemUi(this))
        }
    }

    // A title alone yields null.
    if (eventItemList.isEmpty()) {
        return null
    } else {
        return KeyInEventUiData(
            title = data.title,
            eventList = eventItemList
        )
    }

}
