/*
 * Declares the callbacks that deal option UI raises to its host, together with the keyboard events
 * it inherits from KeyboardListener. These cover opening and closing option bars and select boxes,
 * managing composite option select boxes, passing on final selections, sold-out state and stock
 * alarm clicks. EmptyDealOptionCallback implements every member as a no-op, so a host can subclass
 * it and override only the callbacks it needs.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import unnamed.DealOptType as OptionType

interface DealOptionCallback : KeyboardListener {
    fun onCloseAllOptionBar()

    /**
     * dataList is typed Any?, so an implementer can use it only after checking its runtime type,
     * for example against dealOptType. listener may be null.
     */
    fun onSelectBoxTab(bOnlyUpdateOptionList: Boolean, bShowKeyboard: Boolean, selectedIndex: Int, dealOptType: OptionType?, dataList: Any?, listener: SelectBoxListener?)

    // 구성옵션 셀렉트박스 확장(추가/수정)
    fun onUpdateCmptSelectBox(selectedIndex: Int)

    // 구성옵션 셀렉트박스에서 복위되는상황
    fun onCloseCmptOptionSelectBox()

    // 구성옵션 셀렉트박스 초기화
    fun onResetCmptOptionSelectBox()

    // 구성옵션 셀렉트박스 삭제
    fun onRemoveCmptOptionSelectBox()

    // 옵션변경 요청시 결과처리
    fun onRequestDealCmptOption(bRequest: Boolean, data: DealCmptItemList, dispSiteNo: String?, selectOption: DealSelectBoxOptionItem, updateView: ParamFunction<in Boolean, Unit>)

    // 옵션완료시 최종 선택 옵션정보를 구성옵션 셀렉트박스로 전달
    fun onSelectedOptionItem(
        dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
        dealUItemList: DealUItemList?,
        dealFrebieList: DealFrebieList?,
        reset: Producer<Unit>
    )

    // 선택된 dealIem의 itemid로 구성옵션bottom에 새로운 메인옵션 추가
    fun addCmptOptionBox(itemId: String, expand: Boolean)

    // 현재 Deal 선택시 site상태 변화 콜백
    fun onSelectedUItem(
        dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
        dealFrebieList: DealFrebieList?,
        isNetworkComplete: Boolean
    )

    // 구성옵션 선택했을 때 트랙 처리
    fun sendSelectReacting()

    // 메인 옵션바 품절 상태 설정
    fun setMainOptionBarSoldOut(b: Boolean, index: Int)

    // 알림 신청 클릭 이벤트
    fun onStockApplyClicked(alarmUrl: String?)

    /**
     * Open so that subclasses can override any subset of members. Every member ignores its
     * arguments and returns Unit.
     */
    open class EmptyDealOptionCallback : DealOptionCallback {
        // The keyboard callbacks from KeyboardListener are no-ops too, so this class fully
        // satisfies both interfaces.
        override fun onHideKeyboard() = Unit

        override fun onShowKeyboard(position: Int, keyHeight: Int, dealSelectedOptKey: String?) = Unit

        override fun onCloseAllOptionBar() = Unit

        override fun onSelectBoxTab(
            bOnlyUpdateOptionList: Boolean,
            bShowKeyboard: Boolean,
            selectedIndex: Int,
            dealOptType: OptionType?,
            dataList: Any?,
            listener: SelectBoxListener?
        ) = Unit

        override fun onUpdateCmptSelectBox(selectedIndex: Int) = Unit

        override fun onCloseCmptOptionSelectBox() = Unit

        override fun onResetCmptOptionSelectBox() = Unit

        override fun onRemoveCmptOptionSelectBox() = Unit

        // updateView is never invoked here, so a caller waiting on it gets no result unless a
        // subclass calls it.
        override fun onRequestDealCmptOption(bRequest: Boolean, data: DealCmptItemList, dispSiteNo: String?, selectOption: DealSelectBoxOptionItem, updateView: ParamFunction<in Boolean, Unit>) = Unit

        // reset is never invoked here either.
        override fun onSelectedOptionItem(
            dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
            dealUItemList: DealUItemList?,
            dealFrebieList: DealFrebieList?,
            reset: Producer<Unit>
        ) = Unit

        override fun addCmptOptionBox(itemId: String, expand: Boolean) = Unit

        override fun onSelectedUItem(
            dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
            dealFrebieList: DealFrebieList?,
            isNetworkComplete: Boolean
        ) = Unit

        override fun sendSelectReacting() = Unit

        override fun setMainOptionBarSoldOut(b: Boolean, index: Int) = Unit

        override fun onStockApplyClicked(alarmUrl: String?) = Unit
    }
}
