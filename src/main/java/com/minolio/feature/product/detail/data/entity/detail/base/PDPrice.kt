package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 상품 가격 정보. type picks how the amounts are shown: "0001" 정가 기준, "0003" 직전 판매가 기준,
 * "0005", "0006" 렌탈(월 이용료, rentalInfoList). All amounts are strings as the server sends them.
 */
data class PDPrice(
    val type: String? = null,
    val fxprc: String? = null,
    val sellprc: String? = null,
    val bfSellprc: String? = null,
    val bestAmt: String? = null,
    val sellUnitPrc: String? = null,
    // 판매가 앞 문구, 가격 설명, 단품 동일가 여부("N"이면 옵션별 가격)
    val prcText: String? = null,
    val prcDesc: String? = null,
    val uitemSamePrcYn: String? = null,
    val monthUsgFee: String? = null,
    val rentalInfoList: ArrayList<RentalInfo>? = null,
    // 휴대폰 가격
    val factprc: String? = null,
    val pubSuppFnd: String? = null,
    val addSuppFnd: String? = null,
    val insprc: String? = null,
) {
    /**
     * 렌탈 안내 한 줄: title 항목명, txt 내용
     */
    data class RentalInfo(
        val title: String?,
        val txt: String?,
    )
}
