/*
 * Contract for loading plan shop theme items for a mall, given request parameters, as a
 * collectable stream of Resource-wrapped responses.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo

interface PlanShopThemeDataSource: TaskRemover {

    override fun removeTask()

    suspend fun reqPlanShopThemeItems(
        displayMall: DisplayMall,
        params: RequestParams
    )
    : CollectableFlow<Resource<GetFrontCommonData<PlanShopItemInfo>>>
}
