/*
 * Wraps a nullable list of coupon items as one template item by extending BaseTemplateItemDiData.
 */
package com.minolio.feature.template.data.entity.unit.couponunit

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TCouponUnitDiData(
    val couponList : ArrayList<TCouponUnitItemDiData>?
) : BaseTemplateItemDiData()
