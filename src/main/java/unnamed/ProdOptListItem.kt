package unnamed

import unnamed.ProductOptionAction as ProdOptionListController

/**
 * Equality, hashCode and copy use only constructor values, so changes to count are ignored.
 */
data class ProdOptListItem(
    /** 이 아이템에 대한 상태를 변화시킬 수 있는 컨트롤러 */
    val prodStockAction: ProdOptionListController?,
    val data: Any?,
    val qty: Int = 1
) {
    // 몇개 추가할 건지 여기에 저장
    public var count: Int = qty
}
