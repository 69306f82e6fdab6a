package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 상품 벤더 관계 목록 항목. Nothing reads its values yet, so it carries none.
 */
class PDItemVenRelList
