/*
 * Presents one shipping-date entry from a PDHopeShppList as a select-box option. Its label is the
 * formatted date, with a holiday suffix on non-working days, and its state follows the
 * workingDayYn flag. Counts are fixed at 1 and the price at 0, so the entry carries only a date
 * choice.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.content.Context
import androidx.core.util.Pair
import unnamed.ColorState as OptionState
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList

class ProdStockItem(context: Context, prodStockAction: ProdOptionListController, val pdHopeShppList: PDHopeShppList): BaseOptionItem(context, prodStockAction) {
    override val type = 3

    override var stockQty = 0
    override var maxOnetOrdPsblQty = 0
    override var isEnableDel = false
    override var bestAmt = 0
    override var optionDataPair: ArrayList<Pair<String, String>>? = null
    override val onlyOptionName: String
        get() = selectBoxItemName

    override val selectBoxPrice: String
        get() = ""

    override val selectBoxItemName: String
        get() = (pdHopeShppList.fmtDt ?: "").plus(if (!isWorkingDay()) context.getString(StringResourceIds.holiday) else "")

    override val selectedOptionItemName: String
        get() = ""
    override val salestrNm: String
        get() = ""
    override val salestrNo: String
        get() = ""
    override val maxCount: Int
        get() = 1
    override val usablInvQty: Int
        get() = 1
    override val minCount: Int
        get() = 1
    override val mltSellQty: Int
        get() = 1
    override val soldOutAlertMsg: String
        get() = ""
    override val selectBoxLastItemName: String
        get() = ""
    override val itemId: String
        get() = ""
    override val uItemId: String
        get() = ""
    override val siteNo: String
        get() = ""

    override fun isLastSelectBox(selectBoxPos: Int): Boolean = true

    override val state: OptionState
        get() = if (isSoldOut.not() && isWorkingDay()) { if (selectState.isSelected) OptionState.SELECTED else OptionState.DEFAULT } else OptionState.DISABLED

    override val isSoldOut: Boolean get() {
       // The comparison ignores case, so n also counts as sold out; a null flag does not.
       return "N".equals(pdHopeShppList.workingDayYn, true)
    }

    fun isWorkingDay(): Boolean {
        return "Y".equals(pdHopeShppList.workingDayYn, true)
    }

    override fun getTotalPrice(qty: Int): Long = 0L
}
