/*
 * Holds nullable advertisement fields; as a plain class, its instances compare by reference, not
 * by content.
 */
package com.minolio.feature.abcmm.data.entity

class AdInfoDiData(
        val adidx : String?,
        val advertAcctId : String?,
        val advertBidId : String?,
        val advertBilngTypeCd : String?,
        val advertkindcd : String?

)
