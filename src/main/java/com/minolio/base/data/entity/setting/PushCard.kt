package com.minolio.base.data.entity.setting

/**
 * A payment card offered for benefit push alarms. selectedYn is "Y" for a card the user has
 * chosen and is changed in place as the user checks or unchecks it.
 */
data class PushCard(
    val crdCd: String?,
    val crdNm: String?,
    var selectedYn: String?
)
