/*
 * Defines the abstract data-binding-observable base for the rows of a product option list, where
 * each subclass supplies its kind, counts, prices and names. The base turns those into the
 * ProductItemInfo values: price and itemTitle fall back to empty text, and the colour state comes
 * from the sold-out flag and selectState. It asks the shared stock service held by prodStockAction
 * for the number of select boxes to decide whether a position is the last one. It passes that same
 * service to getOptionGroupUiData to read a group's exposure type code.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.content.Context
import androidx.core.util.Pair
import androidx.databinding.BaseObservable

/**
 * BaseOptionItem
 * 모든 타입의 옵션 아이템의 부모 추상클래스입니다.
 * 각타입의 아이템뷰는 이 클래스를 기반으로 생성
 */
abstract class BaseOptionItem(
    val context: Context,
    val prodStockAction: ProdOptionListController,
    val depth: Int = 0,
    val selectState: SelectUiState = SelectUiState()
) : BaseObservable(), ProductItemInfo {

    /**
     * Item kind codes from 0 to 4; a subclass reports one of them through type.
     */
    companion object {
        const val TYPE_UNIT_ITEM = 0                // 단품아이템
        const val TYPE_OPTION_ITEM = 1             // 옵션아이템
        const val TYPE_CMPT_ITEM = 2               // 구성아이템

        const val TYPE_HOPE_SHPP_DAY_ITEM = 3      // 희망배송일 아이템

        // N 세트구성
        const val TYPE_PACK_ITEM = 4
    }

    abstract val type: Int

    /**
     * Mutable and false until something sets it.
     */
    override var showAlarm: Boolean = false

    abstract val minCount: Int

    /**
     * 단품 판매수량
     */
    abstract val mltSellQty: Int

    /**
     * 옵션아이템 재고수량
     */
    abstract val maxCount: Int

    /**
     * 단품 재고수량
     */
    abstract val stockQty: Int

    /**
     * 상품아이템ID
     */
    abstract val itemId: String?

    /**
     * 개별품목명
     */
    abstract val uItemId: String?

    /**
     * 판매업체번호
     */
    abstract val siteNo: String?

    /**
     * 가격을정보
     */
    abstract val bestAmt: Int

    /**
     * 단품  가격
     */
    abstract val selectBoxPrice: String?

    override val price: String
        get() = selectBoxPrice ?: ""

    /**
     * 판매처명
     */
    abstract val salestrNm:String?

    /**
     * 판매처번호
     */
    abstract val salestrNo:String?
    abstract val selectBoxLastItemName: String?
    abstract val selectedOptionItemName: String?

    /**
     * 단품  이름
     */
    abstract val selectBoxItemName: String?

    override val itemTitle: String
        get() = selectBoxItemName ?: ""

    /**
     * 1회최대주문가능수량
     */
    abstract val maxOnetOrdPsblQty: Int

    /**
     * 실시간 재고수량
     */
    abstract val usablInvQty: Int

    /**
     * 옵션아이템명칭
     */
    abstract val onlyOptionName: String?

    /**
     * 품절얼럿메시지
     */
    abstract val soldOutAlertMsg:String?

    /**
     * 단품 이미지URL
     */
    override var image: Pair<String?, String?>? = null

    /**
     * 맨마지막 수량선택 단품아이템인지
     */
    open fun isLastSelectBox(selectBoxPos: Int): Boolean {
        // Positions are zero-based and the count is one-based, so with 3 select boxes only
        // selectBoxPos 2 gives true.
        return prodStockAction.stockService.optionSelectBoxCount == (selectBoxPos + 1)
    }

    override val state: ColorState
        get() = when {
            // The sold-out case is checked before selection, so a sold-out item that is also
            // selected still shows DISABLED.
            isSoldOut -> {
                ColorState.DISABLED
            }
            selectState.isSelected -> {
                ColorState.SELECTED
            }
            else -> {
                ColorState.DEFAULT
            }
        }


    abstract val isEnableDel:Boolean
    abstract val isSoldOut: Boolean

    /**
     * 해당수량 기준으로  퍼센티지를 반영한  총합계 금액
     */

    abstract fun getTotalPrice(qty: Int): Long
    /**
     * Subclasses may return null when they have no option pairs.
     */
    abstract val optionDataPair: ArrayList<Pair<String, String>>?


    fun getUitemOptnExpsrTypeCd(position :Int) = getOptionGroupUiData(prodStockAction.stockService, position)?.expsrType?:""
}
