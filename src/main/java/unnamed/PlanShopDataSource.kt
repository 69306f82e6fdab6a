/*
 * Declares the contract for fetching a plan shop's info and its theme items for a display mall,
 * each returned as a flow of resource-wrapped responses, along with cancelling tasks by tag or
 * removing all tasks.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo

interface PlanShopDataSource : TaskCanceller {

    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun reqPlanShopInfo(
        displayMall: DisplayMall,
        params: RequestParams
    ): CollectableFlow<Resource<GetFrontCommonData<PlanShopInfo>>>

    suspend fun reqPlanShopThemeItems(
        displayMall: DisplayMall,
        params: RequestParams
    ): CollectableFlow<Resource<GetFrontCommonData<PlanShopItemInfo>>>
}
