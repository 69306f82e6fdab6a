package com.minolio.feature.planshopdetail.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/*
기획전숍 - 여행 아이템 (ItemUnit 과 동일, 추가 필드 없음)
*/
class PlanShopTripItem : ItemUnit()
