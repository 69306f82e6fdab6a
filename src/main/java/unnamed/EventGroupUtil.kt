package unnamed

import com.environs.SsgApplication
import com.minolio.base.data.entity.common.event.EventList
import kr.co.minolio.R

/**
 * The ongoing-event area of the legacy event main list, built from the response's event list.
 */
object EventGroupUtil {
    /**
     * The area titled title with every event, the first tab ("all") chosen; one more tab per event
     * kind (evntGbn) in the order the kinds first appear. A missing list gives an area without
     * events.
     */
    fun getEventGroupUiData(title: String, eventList: List<EventList>?): EventTabGroupUiData {
        val allTab = SsgApplication.getContext().getString(R.string.event_all)
        val groupList = eventList.orEmpty().map { toEventGroup(it) }
        val tabList = listOf(allTab) + groupList.map { it.tabName }.filter { it.isNotEmpty() }.distinct()
        return EventTabGroupUiData(title, tabList, 0, groupList)
    }

    private fun toEventGroup(event: EventList): EventGroup {
        // Dates come as the server formats them; a missing end shows the start only.
        val period = listOf(event.dispStrtDts, event.dispEndDts).filterNot { it.isNullOrEmpty() }.joinToString(" ~ ")
        return EventGroup(
            origin = event,
            tabName = event.evntGbn.orEmpty(),
            imgUrl = event.expsrImgUrl.orEmpty(),
            title = event.evntNm.orEmpty(),
            subTitle1 = event.subtitlNm1.orEmpty(),
            subTitle2 = event.subtitlNm2.orEmpty(),
            period = period,
            dday = event.evntDday.orEmpty(),
            isNew = "Y" == event.newIcoYn,
            iconList = event.eventIconList.orEmpty().mapNotNull { it.iconNm?.takeIf { name -> name.isNotEmpty() } },
            linkUrl = event.linkUrl.orEmpty()
        )
    }
}
