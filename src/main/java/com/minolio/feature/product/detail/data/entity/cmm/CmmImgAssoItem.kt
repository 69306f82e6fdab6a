/*
 * Holds one associated item's values as ten nullable strings; price, rate and coordinate values
 * stay text, so arithmetic needs parsing and a null check first.
 */
package com.minolio.feature.product.detail.data.entity.cmm

data class CmmImgAssoItem(
                          val dataSeq: String?,
                          val itemId: String?,
                          val itemNm: String?,
                          val bestAmt: String?,
                          val sellprc: String?,
                          val url: String?,
                          val xcorVal: String?,
                          val ycorVal: String?,
                          val spbuTagDireNm : String?,
                          val dcRate: String?
)
