package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.comm.lnb.data.datasource.ReqCommLnbFilter
import com.minolio.feature.comm.lnb.data.entity.LnbFilterModule
import com.minolio.feature.comm.lnb.data.entity.ModuleLnbData
import com.minolio.feature.search.data.datasource.ReqSearchNewResult
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest as NetRequest

/**
 * Loads the LNB filter module of a search or category list from the LNB's dynamic URL. Search
 * filters come from the search domain with the query, category filters from the apps domain with
 * the category id; the advert mall search also sends its flag. Each collection sends one request
 * and emits its single answer.
 */
class LnbFilterUseCase @Inject constructor() {

    enum class Type { SEARCH, AD, CATEGORY, NONE }

    /** commonId is the query of a search and the category id of a category. */
    data class Params(
        val type: Type,
        val displayMall: DisplayMall,
        val commonId: String,
        val dynamicUrl: String
    )

    operator fun invoke(params: Params): Flow<ResultState<LnbFilterModule<ModuleLnbData>>> = flow {
        if (params.type == Type.NONE) {
            emit(ResultState.Error())
            return@flow
        }
        val request = ReqCommLnbFilter()
        request.dynamicHost = if (params.type == Type.CATEGORY) {
            AppConfig.getInstance().appsDomain
        } else {
            AppConfig.getInstance().searchDomain
        }
        request.dynamicPath = params.dynamicUrl
        val sendParams = RequestParams.create()
        when (params.type) {
            Type.CATEGORY -> sendParams.put("dispCtgId", params.commonId)
            else -> sendParams.put("query", params.commonId)
        }
        if (params.type == Type.AD) {
            sendParams.put(ReqSearchNewResult.PARAM_ADMALL_YN, "Y")
        }
        sendParams.put("siteNo", params.displayMall.siteNo)
        request.mergeParams(sendParams)
        emit(suspendCancellableCoroutine<ResultState<LnbFilterModule<ModuleLnbData>>> { cont ->
            cont.invokeOnCancellation { request.removeTask() }
            request.send(
                NetRequest.ViewSiteParam(params.displayMall.siteNo),
                sendParams,
                false,
                false,
                object : NetRequest.RequestCallback<ReqCommLnbFilter, GetCommonData<LnbFilterModule<ModuleLnbData>?>?>() {
                    override fun onResultError(request: ReqCommLnbFilter, response: GetCommonData<LnbFilterModule<ModuleLnbData>?>?): Boolean {
                        if (cont.isActive) cont.resume(ResultState.Error(response?.msg ?: ""))
                        return super.onResultError(request, response)
                    }

                    override fun onResultSuccess(bCacheData: Boolean, request: ReqCommLnbFilter, response: GetCommonData<LnbFilterModule<ModuleLnbData>?>?) {
                        val data = response?.data
                        if (cont.isActive) {
                            cont.resume(if (data != null) ResultState.success(data) else ResultState.Error(response?.msg ?: ""))
                        }
                    }
                },
                getCommonNetCallback {
                    if (cont.isActive) cont.resume(ResultState.Error("network"))
                }
            )
        })
    }
}
