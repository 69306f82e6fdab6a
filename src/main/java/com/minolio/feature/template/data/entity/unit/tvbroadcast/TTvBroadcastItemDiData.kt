/*
 * Broadcast entry with nullable, mutable fields: brocOrgaId, start and end time strings, onairYn
 * and an optional DealItemUnit.
 */
package com.minolio.feature.template.data.entity.unit.tvbroadcast

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

data class TTvBroadcastItemDiData(
    var brocOrgaId: String?,
    var brocStrtDts: String?,
    var brocEndDts: String?,
    var onairYn: String?,
    var itemUnit: DealItemUnit?,
)
