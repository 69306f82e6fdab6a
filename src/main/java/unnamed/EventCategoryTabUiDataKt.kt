/*
 * Converts an event group into category tab data. Each detail type code becomes a tab keyed by its
 * code and name, inside a tab list state with a show-all sheet title. The tabs are paired with
 * list request parameters. A null group or an empty or null code list yields null.
 */
package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventGroup
import com.minolio.feature.nontemplate.event.data.entity.EventTypeDtlCd
import unnamed.ReactableTabItem as TabItem

/**
 * 이벤트 상세 유형 코드 목록으로 카테고리 탭 UI 데이터를 구성한다. 탭이 없으면 null.
 */
fun EventGroup?.getEventCategoryTabUiData(
    eventGroupType: EventGroupType
): EventCategoryTabUiData? {
    return this?.let { eventGroup ->
        val tabItems = ArrayList<TabItem<EventTypeDtlCd>>()
        //서브 카테고리 탭 구성 시작.
        eventGroup.nevntTypeDtlCdList?.takeIf { it.isNotEmpty() }?.forEach { eventTypeDtlCd ->
            tabItems.add(
                TabItem(
                    tabId = eventTypeDtlCd.nevntTypeDtlCd, tabNm = eventTypeDtlCd.nevntTypeDtlCdNm, origin = eventTypeDtlCd
                )
            )
        }
        //서브 카테고리 탭 구성 완성.

        if (tabItems.isEmpty()) {
            // This is a non-local return, so it exits the whole function with null and not just
            // the let block.
            return null
        }

        // The state wraps the tabs in list order.
        val tabListState = TabListState<EventTypeDtlCd>(tabItems).apply {
            this.sheetTitleId = StringResourceIds.store_tab_default_sheet_title_show_all
        }

        // A missing type code string, current page or page size is sent as an empty string.
        EventCategoryTabUiData(
            tabUiData = tabListState, ctgData = EventListDataParam(
                nevntTypeCds = eventGroup.nevntTypeCds ?: "", page = eventGroup.event?.curPage ?: "", pageSize = eventGroup.event?.pageSize ?: "", eventGroupType = eventGroupType
            )
        )
    }
}
