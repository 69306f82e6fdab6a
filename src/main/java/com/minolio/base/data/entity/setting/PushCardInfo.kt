package com.minolio.base.data.entity.setting

/**
 * Answer of the card push API (/pushApi/info/card.ssg): "0000" in code means the request
 * succeeded; otherwise message tells why. cardList holds the cards on offer, null when absent.
 */
data class PushCardInfo(
    val code: String?,
    val message: String?,
    val cardList: ArrayList<PushCard>?
)
