package unnamed

import androidx.annotation.StringRes
import com.environs.SsgApplication
import com.minolio.base.data.entity.EventCouponList
import com.minolio.base.data.entity.PsblCpn

/**
 * Coupon rows of the legacy event main list.
 */
object CouponUtil {
    /** The coupon count row titled titleRes for coupon; null when the response has no such coupons. */
    fun getCouponUiData(coupon: PsblCpn?, @StringRes titleRes: Int): EventBenefitUiData? {
        coupon ?: return null
        return EventBenefitUiData(
            title = SsgApplication.getContext().getString(titleRes),
            linkUrl = coupon.lnkdUrl.orEmpty(),
            count = coupon.cpnCnt?.takeIf { it.isNotEmpty() } ?: "0"
        )
    }

    /** One entry per coupon book index entry, in the order the server sent them. */
    fun getCouponUiDataList(list: List<EventCouponList>): ArrayList<EventBenefitUiData> =
        list.mapTo(ArrayList()) {
            EventBenefitUiData(title = it.title.orEmpty(), linkUrl = it.lnkdUrl.orEmpty(), imgUrl = it.imgFileNm)
        }
}
