/*
 * Data class wrapping one PlanShopInfo, compared by value.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo

data class PlanShopHeaderUiData(
    val planShopInfo: PlanShopInfo
)
