/*
 * Binds one coupon event row by passing its coupon list to a nested CouponListAdapter, which init
 * attaches to the row's rvCoupon list.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CouponViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : AbstractItemViewModelHolder<ItemCouponListBinding, EventCouponUiData>(
    ItemCouponListBinding.inflate(
        getInflater(parent),
        parent,
        false
    ), property
) {
    private val couponAdapter = CouponListAdapter(property)

    init {
        vBinding.rvCoupon.adapter = couponAdapter
    }

    override fun onDataChanged(data: EventCouponUiData, position: Int) {
        // Each rebind replaces the reused adapter's data and passes along this holder's logData.
        couponAdapter.setData(data.couponList, logData)
    }
}
