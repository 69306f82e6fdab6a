package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.IPrdInfoUrl
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoTxtItem

/**
 * 상품상세 상세영역 txtType 찾는 간편 확장 함수 (String)
 */
fun ArrayList<PrdInfoTxtItem>.findTxtType(txtType: String): Boolean {
    // Only the first item with a non-null txtTypeList is checked; later items are ignored, unlike
    // findTxtTypeAll.
    val prdTxtType = this.find { it.txtTypeList != null }?.txtTypeList
    val count = prdTxtType?.filter { it == txtType }?.size ?: 0
    return count > 0
}

/**
 * 상품상세 상세영역 txtType 찾는 간편 확장 함수 색상 뱃지용(배열에서 배열로 찾음)
 */
fun ArrayList<PrdInfoTxtItem>.findTxtTypeAll(txtType: String): Boolean {
    // 전 데이터 순회하면서 유효한 txtTypeList 배열 중 txtType 검색
    /**
     * !it.txtTypeList.isNullOrEmpty() value 가 비어있지 않은 것들에 한하여 apply content 적용
     * 적용 content : count += it.txtTypeList?.filter { it == txtType }?.size ?: 0
     */
    fun makeEachCount(): Int {
        var count = 0
        this.forEach { item ->
            if (!item.txtTypeList.isNullOrEmpty()) {
                count += item.txtTypeList?.filter { it == txtType }?.size ?: 0
            }
        }
        return count
    }

    // True when txtType appears at least once in any item's list.
    return makeEachCount() > 0
}

/**
 * 확장 대상(txtType) 으로 검색 조건 수행
 */
fun ArrayList<PrdInfoTxtItem>.searchExpandType(): IPrdInfoUrl? {
    return this.find { it.isExpandType() }
}

/**
 * 상세배맂에 보여야 하는 txtType box URL 찾는다
 */
fun ArrayList<PrdInfoTxtItem>.searchTxtBoxUrl(): PrdInfoTxtItem? {
    // Returns the first item whose list contains "box", or null.
    return this.find { !it.txtTypeList.isNullOrEmpty() && it.txtTypeList!!.filter { txtType -> txtType == "box" }.isNotEmpty() }
}

/**
 * txttype 에 link 가 들어있는지 확인
 */
fun ArrayList<PrdInfoTxtItem>.checkIncludeLink(): Boolean {
    // Items with a null txtTypeList never count, even with a valid urlType.
    return this.filter { item -> item.txtTypeList != null && item.urlType.isValid() }.isNotEmpty()
}
