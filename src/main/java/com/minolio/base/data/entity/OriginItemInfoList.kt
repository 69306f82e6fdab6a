package com.minolio.base.data.entity

/**
 * The count is held as text, so callers must parse it and handle failure.
 */
data class OriginItemInfoList(
    var itemTypeCode : String?, //상품구분
    var itemCnt : String? //data의 count
)
