package com.minolio.feature.nontemplate.event.viewmodel

import unnamed.EventListDataParam
import unnamed.HolderInfo

sealed class LoadEvent {
    data object LoadData : LoadEvent() // 기획전 기본 데이터 가져오기

    data class LoadListCtg(val listData: EventListDataParam) : LoadEvent() // 기획전 상품 전시 카테고리 정보 가져오기

    /**
     * Takes the same EventListDataParam as LoadListCtg, plus a HolderInfo.IndexInfo.
     */
    data class LoadListMore(val listData: EventListDataParam, val indexInfo: HolderInfo.IndexInfo) : LoadEvent()  // 기획전 상품 전시 카테고리에 해당하는 상품 정보 가져오기

}
