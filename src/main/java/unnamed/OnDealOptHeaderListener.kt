package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList

/**
 * Events of a deal option header select box (a component box or the option box of the chosen
 * component) for the option bar that holds it.
 */
interface OnDealOptHeaderListener {
    // 셀렉트박스 탭: 옵션 선택 레이어 열기
    fun onSelectBoxTab(
        bOnlyUpdateOptionList: Boolean,
        bShowKeyboard: Boolean,
        selectedIndex: Int,
        initName: String?,
        dealOptType: DealOptType?,
        dataList: Any?,
        listener: SelectBoxListener?
    )

    // 구성옵션 셀렉트박스 닫기
    fun onCloseCmptOptionSelectBox()

    // 구성옵션 셀렉트박스 삭제
    fun onRemoveCmptOptionSelectBox()

    // 구성옵션 셀렉트박스 초기화
    fun onResetCmptOptionSelectBox()

    // 메인 옵션바 품절 상태 설정
    fun setMainOptionBarSoldOut(soldOut: Boolean)

    /**
     * Asks for the option and freebie lists of the chosen component; [onLoaded] (when given)
     * receives them, or null when they could not be had.
     */
    fun onRequestDealCmptOption(
        isNeedSetFirstItem: Boolean,
        itemId: String?,
        siteNo: String?,
        salestrNo: String?,
        frebieInclYn: String?,
        dispSiteNo: String?,
        onLoaded: ((DealItemOptionFrebieList?) -> Unit)?
    )

    // 구성상품 선택시 단품/사은품 상태 전달
    fun onSelectedUItem(
        dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
        dealFrebieList: DealFrebieList?,
        isNetworkComplete: Boolean
    )

    // 구성상품 선택 (판매유형 코드)
    fun onSelectItem(itemSellTypeCd: String?)

    // 구성상품 옵션 선택 완료
    fun onSelectedOptionItem(
        dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
        dealUItemList: DealUItemList?,
        dealFrebieList: DealFrebieList?
    )

    // 선택된 단품 목록 모두 삭제
    fun onClearAllUItemList()
}
