package com.minolio.base.data.entity.template

/**
 * Only itemType and shppType have public setters. The other fields cannot be assigned outside this
 * class, not even by subclasses.
 */
open class BaseTemplateAreaItem {
    var reactPrefix: String? = null
        private set
    var apiUrl: String? = null
        private set
    var pageId: String? = null // 페이지 ID
        private set
    var dispCtgId: String? = null // 전시 카테고리 ID
        private set
    var cornrSetId: String? = null // 코너셋 ID
        private set
    var pageSetId: String? = null // 페이지셋 ID
        private set
    var pageCmptId: String? = null
        private set
    var unitType: String? = null // 유닛 타입
        private set
    var tareaCd: String? = null // 영역 코드
        private set
    var hasNext: String? = null // 다음페이지 여부
        private set
    var dataType: String? = null // 아이템 교체 타입
        private set
    var itemType: String? = null // 개별 아이템 타입
    var shppType: String? = null
}
