package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * libuCnt is a nullable String, so convert it before any arithmetic or comparison.
 */
data class PostingDiData (
    val postngLibuTypeCd: String?, /*상품평설문유형코드 */
    val libuCnt: String?, /*도움돼요 상품평 항목 */
    val postngLibuYn: String?, /*도움돼요 이미 설문했는지 */
)
