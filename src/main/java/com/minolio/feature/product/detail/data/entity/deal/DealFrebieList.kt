package com.minolio.feature.product.detail.data.entity.deal

import unnamed.StringUtils2

/**
 * All values, quantities and prices included, are kept as nullable strings. itemNm is the one
 * mutable field and still takes part in equals, hashCode and copy. Changing it through setItemNm
 * while an instance is a hash key changes its hash. toString shows the stored name, not the
 * filtered one.
 */
data class DealFrebieList(
    val cmptItemId: String?,                    // 사은품 상품 ID
    val cmptTypeCd: String?,                    // 구성유형 코드
    val cmptTgtItemId: String?,                 // 구성대상 상품 ID
    val cmptTgtUitemId: String?,                // 구성대상 단품 ID
    private var itemNm: String?,                // 상품 명
    val mdlNm: String?,                         // 모델 명
    val invMngYn: String?,                      // 재고 관리 여부
    val invQtyMarkgYn: String?,                 // 재고 수량 표시 여부
    val sellUnitQty: String?,                   // 판매 단위 수량
    val ordQtyUnitCd: String?,                  // 주문 수량 단위 코드
    val minOnetOrdPsblQty: String?,             // 1회 주문 가능 최소 수량
    val maxOnetOrdPsblQty: String?,             // 1회 주문 가능 최대 수량
    val max1dyOrdPsblQty: String?,              // 1일 주문 가능 최대 수량
    val mndtyYn: String?,                       // 필수 여부
    val frebiePrvdStrtDts: String?,             // 사은품 제공 시작 일시
    val frebiePrvdEndDts: String?,              // 사은품 제공 종료 일시
    val frebiePrvdDate: String?,                // 사은품 제공 일시
    val enuriAlltrt: String?,                   // 에누리 할당 비율
    val cmptQty: String?,                       // 구성 수량
    val itemId: String?,                        // 상품 ID
    val uitemId: String?,                       // 단품 ID
    val salestrNo: String?,                     // 판매점 번호
    val salestrNm: String?,                     // 판매점 명
    val sellprc: String?,                       // 판매 가격
    val b2eSellprc: String?,                    // B2E 판매 가격
    val bestAmt: String?,                       // 최적 가격
    val usablInvQty: String?,                   // 사용 가능 재고 수량
    val sellStatCd: String?,                    // 판매 상태 코드
    val itemRegDivCd: String?,                  // 상품 등록 구분 코드
    val itemSalestrNo: String?,                 // 상품 판매점 번호
    val dualzSalestrNo: String?,                // 이원화 판매점 번호
    val bsplItemDivCd: String?,
    val speSalestrYn: String?,
    val soldOutYn: String?                      // 품절 여부
){
    // 상품 명은 필터 치환 후 반환하며, 없으면 빈 문자열
    fun getItemNm(): String = itemNm?.let { StringUtils2.replaceFilterWithString(it) } ?: ""

    // Stores the value unfiltered. getItemNm applies the filter on every read, and a stored null
    // reads back as "".
    fun setItemNm(itemNm: String?) {
        this.itemNm = itemNm
    }
}
