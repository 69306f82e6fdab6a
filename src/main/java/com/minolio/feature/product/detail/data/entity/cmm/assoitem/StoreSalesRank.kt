package com.minolio.feature.product.detail.data.entity.cmm.assoitem

/**
 * 스토어 판매 순위
 *
 * @property rank 순위 안내 문구
 */
data class StoreSalesRank(
    val rank : String?
)
