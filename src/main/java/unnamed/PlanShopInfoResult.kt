package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo

/**
 * One loaded plan shop: the header and theme category holders built from [planShopInfo], either
 * null when there is nothing to show for it.
 */
data class PlanShopInfoResult(
    val planShopHeaderHolderInfo: HolderInfo?,
    val categoryHolderInfo: HolderInfo?,
    val planShopInfo: PlanShopInfo
)
