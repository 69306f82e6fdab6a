/*
 * Holds a nullable list of coupon content entries as a template area item.
 */
package com.minolio.base.data.entity.template.unit.coupon

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TCouponUnitDiData (
    val couponList : ArrayList<TCouponUnitContentDiData>?
) : BaseTemplateAreaItem() {
}
