/*
 * Holds display data for one timedeal item. processSellingState derives buyBegin, buyEnd and
 * soldOut from the dates and stock. It writes the price, discountRate and strikeOutPrice fields,
 * which start empty and are never cleared there, and returns a SellState.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView.Companion.SellState
import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TimedealTimerHelper

data class TKilrTimedealInnerUiData(
    val imageData: ImageUiData,
    val festaBadgeImageData: ImageUiData?,
    val title: String,
    val titleBackgroundColor: Int,
    val titleTextColor: Int,
    val itemName1: String,
    val itemName2: String,
    val itemTextColor: Int?,
    val priceTextColor: Int?,
    val hasValidItemUrl: Boolean,
    val hasNoTimedealText: Boolean,
    val showCart: Boolean,
    val hasExpsrStrikeOutPrc: Boolean,
    val startDateVal: String?,
    val endDateVal: String?,
    val invQty: Int,
    val useEmartIcon: Boolean,
    val deliveryInfos: ArrayList<BenefitViewItem>,
    val origin: ItemUnit
) : AdvertItem {

    override val itemUnit: ItemUnit
        get() = origin

    var price: String = ""
    var discountRate: String = ""
    var strikeOutPrice: String = ""

    var sellState: SellState = SellState.Ended

    var logData: ReactingLogData? = null

    fun processSellingState(newState: SellState? = null) : SellState {
        val buyBegin = TimedealTimerHelper.isTodayNotBefore(startDateVal)
        val buyEnd = TimedealTimerHelper.isTodayNotBefore(endDateVal)
        // Stock counts as sold out only once buyBegin is true, e.g. invQty 0 with buyBegin false
        // gives soldOut false.
        val soldOut = (invQty <= 0) && buyBegin

        // With an exposed strike-out price, the price shows even when buyBegin is false; otherwise
        // it shows only once buyBegin is true. Both branches hide it on buyEnd, soldOut or
        // displayPrcYn "N" in any letter case.
        if (hasExpsrStrikeOutPrc) {
            if (buyEnd || soldOut || "N".equals(origin.displayPrcYn, ignoreCase = true)) {
                // 표시안함
            } else {
                val productPvc = ProductUnitHelper.getPriceData(itemUnit)
                price = productPvc.dispPrice.toString()
                // Discount rate and strike-out price are filled only when both price strings are
                // valid; otherwise they keep their earlier values.
                if (StringUtils.isValid(price) && StringUtils.isValid(productPvc.strikeOutPrice?.toString())) {
                    discountRate = productPvc.dcRate?.toString() ?: ""
                    strikeOutPrice = productPvc.strikeOutPrice.toString()
                }
            }
        } else {
            if (!buyBegin || buyEnd || soldOut || "N".equals(origin.displayPrcYn, ignoreCase = true)) {
                // 표시안함
            } else {
                price = ProductUnitHelper.getPriceData(itemUnit).dispPrice.toString()
                discountRate = ""
                strikeOutPrice = ""
            }
        }
        // A given newState wins over the computed one, but the price fields above are still
        // updated first.
        return newState ?: TimedealTimerHelper.getSellState(
            this,
            buyBegin, buyEnd, soldOut
        )
    }

}
