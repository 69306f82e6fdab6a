package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList

// 상품 옵션 정보
data class ProdOptionInfo (
    var depth: Int = 0,
    var idetifier: String? = null,                      // 유니크 값
    var optionName: String? = null,                     // 노출될 옵션명
    var groupName: String? = null,                      // 그룹명
    var uitemList: PDUItemList? = null,                 // 선택된 옵션 아이템 정보

    var totalQty: Int = 0,                                 // 선택 수량
    var childOptionMap: LinkedHashMap<String, ProdOptionInfo>? = null, // 하위 옵션 목록

    var enableDelete: Boolean = true,                      // 삭제 가능 여부
    var calcOptionName: String? = null,                 // 계산서 사용 옵션명
    var calcOptionPrice: String? = null,                // 계산서 사용 옵션 금액
    var calcVal1: String? = null,                       // 상품 개별 사용 값
    var calcVal2: String? = null                        // 상품 개별 사용 값
){
    /**
     * Copies every field except depth, so this object keeps its own level in the option tree. The
     * child map and item list are assigned by reference, so both objects then share them and later
     * edits show in each.
     */
    fun setData(target : ProdOptionInfo){
        this.idetifier = target.idetifier
        this.optionName = target.optionName
        this.groupName = target.groupName
        this.uitemList = target.uitemList
        this.childOptionMap = target.childOptionMap
        this.totalQty = target.totalQty
        this.enableDelete = target.enableDelete
        this.calcOptionName = target.calcOptionName
        this.calcOptionPrice = target.calcOptionPrice
        this.calcVal1 = target.calcVal1
        this.calcVal2 = target.calcVal2
    }

};
