/*
 * Source of one plan shop's info: for a mall and request parameters, reqPlanShopInfo returns a
 * Flow of Resource-wrapped responses. It is also a TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import kotlinx.coroutines.flow.Flow

/**
 * Loads the information of a plan shop.
 */
interface PlanShopInfoDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqPlanShopInfo(mall: DisplayMall, param: RequestParams2): Flow<Resource<GetFrontCommonData<PlanShopInfo>>>
}
