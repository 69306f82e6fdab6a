/*
 * Broadcast entry with nullable schedule and on-air strings and a required DealItemUnit; every
 * field is mutable.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

data class TvBroadCastItem(var brocOrgaId: String? = null,
                           var brocStrtDts: String? = null,
                           var brocEndDts: String? = null,
                           var onairYn: String? = null,
                           var itemUnit:DealItemUnit)
