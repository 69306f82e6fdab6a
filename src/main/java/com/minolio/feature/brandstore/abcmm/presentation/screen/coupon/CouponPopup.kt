/*
 * Opens the coupon bottom sheet for a list of store coupons. It pushes the sheet onto the fragment
 * stack only when the list has at least one entry.
 */
package com.minolio.feature.brandstore.abcmm.presentation.screen.coupon

import androidx.fragment.app.FragmentActivity
import com.minolio.feature.brandstore.abcmm.data.entity.coupon.StoreCouponUiData
import unnamed.FragmentStackManager2

class CouponPopup {
    companion object {
        fun showCouponPopup(fragmentActivity: FragmentActivity, dataList: ArrayList<StoreCouponUiData>) {
            // An empty list adds no screen, so the caller gets no feedback.
            if (dataList.size > 0) {
                FragmentStackManager2.addScreen(fragmentActivity, BrandStoreCouponFragment.newInstance(dataList))
            }
        }
    }
}
