package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList

/**
 * 딜 구성상품 선택박스 항목: one component of a bundle deal as the option bar lists it.
 *
 * @property index 1부터 시작하는 구성상품 순번
 * @property indexName 순번 표시 문구(예: "[상품 01]")
 * @property cmptOptionName 선택박스에 보이는 구성상품 이름
 * @property dealCmptItemList 구성상품 데이터
 */
class DealSelectBoxOptionItem(
    val index: Int,
    val indexName: String?,
    val cmptOptionName: String?,
    val dealCmptItemList: DealCmptItemList?,
) {
    /**
     * The component's unit-item options and freebies; null until they are loaded after the
     * component is picked.
     */
    var dealItemOptionFrebieList: DealItemOptionFrebieList? = null
}
