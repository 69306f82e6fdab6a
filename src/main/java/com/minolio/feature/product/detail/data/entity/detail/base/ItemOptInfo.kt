package com.minolio.feature.product.detail.data.entity.detail.base

import java.util.ArrayList

/**
 * 판매 섹터 별 옵션 정보
 * @param title 옵션 연동 정보 이름
 * @param optType 옵션 타입 정보
 */
data class ItemOptInfo(
    val title: String?
    ,val optType: String?
    ,val optList: ArrayList<ItemOptInfoItem>?
    ,val mainImgYn: String?
)
