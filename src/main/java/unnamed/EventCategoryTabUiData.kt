package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventTypeDtlCd

/**
 * 이벤트 카테고리 탭 UI 데이터: 탭 목록 상태와, 탭을 눌렀을 때 목록을 다시 불러올 요청 파라메터.
 * A data class, so a rebind with equal content counts as unchanged.
 */
data class EventCategoryTabUiData(
    val tabUiData: TabListState<EventTypeDtlCd>,
    val ctgData: EventListDataParam,
)
