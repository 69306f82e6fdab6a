package com.minolio.feature.product.unit.data.entity

import java.util.ArrayList

/**
 * 상단 혜택 구성요소 목록을 담는 데이터 객체
 */
data class TopBenefitSet(
    val orderList: ArrayList<BenefitComponentInfo>
)
