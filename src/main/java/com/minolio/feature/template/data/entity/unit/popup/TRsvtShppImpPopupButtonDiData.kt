/*
 * Five nullable strings form one btnList entry; unlike its siblings it extends no base type.
 */
package com.minolio.feature.template.data.entity.unit.popup

data class TRsvtShppImpPopupButtonDiData(
    val title: String?,
    val type: String?,
    val bakgrndColrCdVal: String?,
    val textColrCdVal: String?,
    val lnkdUrl: String?,
)
