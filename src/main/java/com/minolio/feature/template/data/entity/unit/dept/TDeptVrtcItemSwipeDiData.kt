package com.minolio.feature.template.data.entity.unit.dept

import com.minolio.feature.template.data.entity.unit.item.TImgItemSwipeDiData

/** 백화점에서 쓰이는 함께보면 좋을*/
data class TDeptVrtcItemSwipeDiData(
    val hasTitle: String?,

    val maiTitleNm1: String?, // 앞글자 검정색

    val maiTitleNm2: String? // 뒷글자 초록색
) : TImgItemSwipeDiData()
