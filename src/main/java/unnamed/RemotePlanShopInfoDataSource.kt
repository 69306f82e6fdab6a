/*
 * Turns a callback-based plan shop request into a Flow of Resource values. reqPlanShopInfo wraps a
 * callbackFlow whose producer builds a ReqPlanShopInfo and sends it with two callbacks. A result
 * callback and a network callback pass loading, success and error states to offerSsg, and the
 * producer then suspends in awaitClose until collection stops. The in-flight request is kept in a
 * field so removeTask can reach it from outside, and awaitClose clears that field and both
 * callbacks.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.planshopdetail.data.datastore.ReqPlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.AdminMenuPrefs as ToggleManager
import com.minolio.base.data.datastore.BaseRequest

class RemotePlanShopInfoDataSource : PlanShopInfoDataSource {
    /**
     * Holds only the most recent request: a second collection overwrites it, so removeTask reaches
     * just the latest one.
     */
    private var request: ReqPlanShopInfo? = null

    private suspend fun ProducerScope<Resource<GetFrontCommonData<PlanShopInfo>>>.awaitPlanShopInfo(
        mall: DisplayMall,
        param: RequestParams2
    ) {
        request = ReqPlanShopInfo()
        var rscCallback: RequestCallback<ReqPlanShopInfo, GetFrontCommonData<PlanShopInfo>>? =
            object : RequestCallback.Adapter<ReqPlanShopInfo, GetFrontCommonData<PlanShopInfo>>() {
            override fun onResultError(
                request: ReqPlanShopInfo,
                response: GetFrontCommonData<PlanShopInfo>
            ): Boolean {
                offerSsg(Resource.Error<GetFrontCommonData<PlanShopInfo>>(response))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqPlanShopInfo,
                response: GetFrontCommonData<PlanShopInfo>
            ) {
                offerSsg(Resource.Success<GetFrontCommonData<PlanShopInfo>>(response))
            }
        }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // A network failure has no parsed response, so the error Resource is built with
                // null.
                offerSsg(Resource.Error<GetFrontCommonData<PlanShopInfo>>(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading<GetFrontCommonData<PlanShopInfo>>(false))
            }

            override fun onNetStart() {
                offerSsg(Resource.Loading<GetFrontCommonData<PlanShopInfo>>(true))
            }

            override fun onNetSuccess(response: Any?) {}
        }

        request?.let { req ->
            val siteParam = BaseRequest.ViewSiteParam(mall.siteNo)
            if (ToggleManager.getToggleState("DisplayMockUp")) {
                req.send(siteParam, param, false, true, rscCallback, netCallback)
            } else {
                req.send(siteParam, param, false, true, rscCallback, netCallback)
            }
        }

        // Keeps the producer suspended until the channel closes or the collector cancels. Nulling
        // the field afterwards means removeTask no longer reaches a finished request.
        awaitClose {
            request = null
            rscCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        request?.removeTask()
    }

    override suspend fun reqPlanShopInfo(mall: DisplayMall, param: RequestParams2) =
        flow {
            emitAll(callbackFlow<Resource<GetFrontCommonData<PlanShopInfo>>> { awaitPlanShopInfo(mall, param) })
        }.flowOn(Dispatchers.Main)
}
