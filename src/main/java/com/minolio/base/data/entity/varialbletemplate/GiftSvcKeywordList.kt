package com.minolio.base.data.entity.varialbletemplate

/**
 * 선물하기 - 키워드
 */
data class GiftSvcKeywordList(
    var activatedPosition: Int? = 0, // 선택한 ktwrd 의 인덱스
    var activatedItem: GiftSvcKeyword? = null // 선택한 아이템
): ArrayList<GiftSvcKeyword>()
