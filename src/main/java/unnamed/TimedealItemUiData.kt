/*
 * Holds one time-deal product for display, deriving its sale state from start and end strings in
 * yyyyMMddHHmmss format and from the remaining quantity.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TimedealItemUiData(
    val productUnit: ProductUnit,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val imageData: ImageUiData,
    val brandName: String,
    val dispPrice: String,
    val dispDiscount: String,
    val linkUrl: String,
    val isSwipe: Boolean,
    val startDate: String,
    val endDate: String,
    val leftQuantity: Int,
    val alarmLinkUrl: String,
) {

    /**
     * Evaluated once at construction, so unlike isSellingStart it does not change as time passes
     * unless it is reassigned.
     */
    var isSellingEnd: Boolean = !DateUtil.isTodayBeforeThenWhen(endDate, "yyyyMMddHHmmss")
    var endMillis: Long = DateUtil.convertMillisecond(endDate, "yyyyMMddHHmmss")
    var logData: ReactingLogData? = null;

    val isSoldOut: Boolean
        get() {
            // Requires the sale to have started: a leftQuantity of 0 before the start time is not
            // reported as sold out.
            return leftQuantity <= 0 && isSellingStart
        }

    val almostSoldOut: Boolean
        get() {
            // For example, leftQuantity 5 during the sale gives true, while 10 or 0 gives false.
            return leftQuantity in 1..9 && isSellingStart && !isSellingEnd
        }

    val isSellingStart: Boolean
        get() {
            val isSt = !DateUtil.isTodayBeforeThenWhen(startDate, "yyyyMMddHHmmss")
            return isSt
        }

    val startDay: String
        get() = DateUtil.getDateFormat(
            "yyyyMMddHHmmss",
            "MM/dd", startDate
        )

    val startTime: String
        get() = DateUtil.getDateFormat(
            "yyyyMMddHHmmss",
            "aa hh\uc2dc", startDate
        )

    override fun toString(): String {
        // Lists only the constructor properties; isSellingEnd, endMillis and logData are left out.
        return "TPmTimedealItemInnerUiData(productUnit=$productUnit, puBenefitList=$puBenefitList, " +
                "imageData=$imageData, brandName=$brandName, dispPrice=$dispPrice, " +
                "dispDiscount=$dispDiscount, linkUrl=$linkUrl, isSwipe=$isSwipe, " +
                "startDate=$startDate, endDate=$endDate, leftQuantity=$leftQuantity, " +
                "alarmLinkUrl=$alarmLinkUrl)"
    }
}
