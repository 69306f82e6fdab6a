/*
 * Wraps the whole PlanShopInfo, unchanged, into a PlanShopHeaderUiData for the header.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo

/**
 * 기획전 헤더 데이터 생성
 */
fun getPlanShopDetailHeader(planShopInfo: PlanShopInfo): PlanShopHeaderUiData {
    return planShopInfo.run {
        PlanShopHeaderUiData(
            planShopInfo
        )
    }
}
