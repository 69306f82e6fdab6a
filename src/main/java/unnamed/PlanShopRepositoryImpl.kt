/*
 * Delegates plan shop requests to two data sources: info calls go to the info source and theme
 * item calls go to the theme source, and each call returns that source's Flow of results
 * unchanged. Cancelling removes the pending task of one source chosen by key, or of both sources
 * at once.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import unnamed.Resource as ApiResult
import kotlinx.coroutines.flow.Flow

class PlanShopRepositoryImpl(
    private val planShopInfoDataSource: PlanShopInfoDataSource,
    private val planShopThemeItems: PlanShopThemeDataSource,
) : PlanShopDataSource {
    override fun cancel(apiType: String) {
        // Only the exact keys "INFO" and "THEME_ITEMS" match, so any other string, including one
        // in a different case, cancels nothing.
        when (apiType) {
            "INFO" -> planShopInfoDataSource.removeTask()
            "THEME_ITEMS" -> planShopThemeItems.removeTask()
        }
    }

    override fun removeTasks() {
        planShopInfoDataSource.removeTask()
        planShopThemeItems.removeTask()
    }

    override suspend fun reqPlanShopInfo(displayMall: DisplayMall, params: RequestParams2): Flow<ApiResult<GetFrontCommonData<PlanShopInfo>>> {
        return planShopInfoDataSource.reqPlanShopInfo(displayMall, params)
    }

    override suspend fun reqPlanShopThemeItems(displayMall: DisplayMall, params: RequestParams2): Flow<ApiResult<GetFrontCommonData<PlanShopItemInfo>>> {
        return planShopThemeItems.reqPlanShopThemeItems(displayMall, params)
    }
}
