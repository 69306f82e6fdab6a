package com.minolio.base.data.entity.template.unit.rollingbanr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * 백화점 메인 롤링배너 개별 템플릿 아이템
 * */
class TDeptMainRollingBannerDiData(
    val banrList: ArrayList<BannerList>?
) : BaseTemplateAreaItem()
