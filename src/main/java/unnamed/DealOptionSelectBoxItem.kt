/*
 * Turns one DealUItemList entry into a deal select-box option, deriving its sold-out, alarm,
 * image, id and label values from that entry. The label is built in two layers:
 * selectBoxOnlyItemName joins up to four option names, and selectBoxItemName adds an inventory
 * suffix or a sold-out suffix using string resources from the context. Every property reads
 * dealUItemList afresh, so a null entry yields false flags, null values and an empty name.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import unnamed.DealOptType as OptionType

class DealOptionSelectBoxItem(
    private val context: Context,
    dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
    private val dealUItemList: DealUItemList?,
) : DealItemBase(dealSelectBoxOptionItem) {

    override val type: OptionType
        get() = OptionType.CMPT_OPTION

    override val isSoldOut: Boolean
        get() = "Y".equals(dealUItemList?.soldOutYn, true)

    /**
     * An option is an alarm target only when the exception flag is "N" (case ignored) and an alarm
     * URL is present; a null entry gives false.
     */
    override val alarmTargetYn: Boolean
        get() = "N".equals(dealUItemList?.alarmItemExcetionYn, true)
            && !dealUItemList?.alarmUrl.isNullOrEmpty()

    override val alarmUrl: String?
        get() = dealUItemList?.alarmUrl

    /**
     * The image is the first pair of optionDataPair, or null when that list is null or empty.
     */
    override val image: Pair<String?, String?>?
        get() = optionDataPair?.getOrNull(0)

    override val optionDataPair: ArrayList<Pair<String?, String?>>?
        get() = dealUItemList?.getUitemOptnDataPair()

    override val selectBoxItemId: String?
        get() = dealUItemList?.itemId

    override val selectBoxOnlyItemName: String
        get() {
            var itemName = ""
            // Null or empty names are skipped and the rest are joined with " / ", for example Nm1
            // "Red", Nm2 "", Nm3 "L" gives "Red / L"; the separator is added only when itemName
            // already holds text, so a skipped first name leaves no leading slash.
            dealUItemList?.let { data ->
                data.uitemOptnNm1?.takeIf { it.isNotEmpty() }?.let { itemName += it }
                data.uitemOptnNm2?.takeIf { it.isNotEmpty() }?.let { itemName += if (itemName.isEmpty()) it else " / $it" }
                data.uitemOptnNm3?.takeIf { it.isNotEmpty() }?.let { itemName += if (itemName.isEmpty()) it else " / $it" }
                data.uitemOptnNm4?.takeIf { it.isNotEmpty() }?.let { itemName += if (itemName.isEmpty()) it else " / $it" }
            }
            return itemName
        }

    /*
                액션 컴포넌트의 재고표시 기능 사용 유무(invQtyMarkgYn) 값이 Y 이면 아래 예시와 같이 상품 이름을 노출
                예) [0.9mm 색상펜]브런치 만년필 샤프 펜슬 0.9mm 색상펜 (네추럴/남은수량 10개)
                 */
    override val selectBoxItemName: String
        get() {
            val itemName: String = selectBoxOnlyItemName
            var modifiedName: String = itemName
            // This reads the option item held by DealItemBase, not the constructor argument;
            // without a component list, no inventory suffix is added.
            val dealCmptItemList = dealSelectBoxOptionItem?.dealCmptItemList
            val markeInventory: Boolean = if (dealCmptItemList != null) {
                "Y".equals(dealCmptItemList.invQtyMarkgYn, true)
            } else {
                false
            }

            // 무재고 상태가 아니고 재고표시 상태이면
            if ("Y".equals(dealUItemList?.invMngYn, true) && isSoldOut.not() && markeInventory) {
                val format = " (%s%s%s)"
                val remainQty = context.getString(StringResourceIds.remain_qty)
                val usableQuantity = dealUItemList?.usablInvQty.toCommaFormat()
                val gae = context.getString(StringResourceIds.gae)

                // The count is formatted by toCommaFormat and placed between the remain_qty and
                // gae strings inside " (...)".
                modifiedName += String.format(format, remainQty, usableQuantity, gae)
            }

            // 품절 상태이면
            if (isSoldOut) {
                val soldOut: String = context.getString(StringResourceIds.pd_soldout)
                val format = " (%s)"
                modifiedName += String.format(format, soldOut)
            }
            return modifiedName
        }
}
