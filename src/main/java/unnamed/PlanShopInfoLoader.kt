/*
 * Loads plan shop info for a detail screen and turns the repository's Resource stream into
 * FlowResult values, with collection running on Dispatchers.IO. loadPlanShopInfo builds request
 * params from the shared state and wraps the repository flow in PlanShopInfoFlow. That flow maps
 * each status and writes dispCmptId and cornrSetDivCd back into the payload and state. It also
 * triggers a monitoring log for successful responses that carry a non-"200" code.
 */
package unnamed

import android.net.Uri
import com.api.abcmm.GetFrontCommonData
import com.minolio.base.data.datastore.monitoring.ReqMonitoring
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class PlanShopInfoLoader(
    val viewModelScope: CoroutineScope,
    private val repository: PlanShopDataSource,
    private val fragmentBridgeCallback: ScreenContext,
    private val logProvider: ReactingLogProvider,
) {
    /**
     * Logs only when the code is not "200" and the URL contains app_banrId. logId3 joins the site
     * number and the banner id, so site S with app_banrId=12 gives "S_12".
     */
    private fun GetFrontCommonData<PlanShopInfo>.sendLoadFailureLog(state: PlanShopDetailState) {
        if (code == "200") return
        state.url?.let { url ->
            if (url.contains("app_banrId")) {
                val logId3 = "${fragmentBridgeCallback.displayMall.siteNo}_" +
                    Uri.parse(state.url).getQueryParameter("app_banrId")
                ReqMonitoring()
                    .send(
                        BaseApiRequest.ViewSiteParam(fragmentBridgeCallback.displayMall.siteNo),
                        RequestParams.create().apply {
                            put("logId3", logId3)
                            // logCntt pairs the response message with the full URL.
                            put("logCntt", "$msg, ${state.url}")
                        }
                    )
            }
        }
    }

    suspend fun loadPlanShopInfo(
        state: PlanShopDetailState,
    ): Flow<FlowResult<PlanShopInfoResult>> {
        val param = RequestParams.create().apply {
            put("inflowSiteNo", state.planShopSiteNo)
            put("dispCmptId", state.dispCmptId)
        }

        val planShopInfoFlow = repository.reqPlanShopInfo(fragmentBridgeCallback.displayMall, param)
        // Each upstream Resource is translated into a FlowResult. flowOn makes the repository
        // collection run on IO.
        return PlanShopInfoFlow(planShopInfoFlow, loader = this, state = state)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Keeps the loader to reach its log helper and logProvider, and mutates the passed state while
     * collecting.
     */
    private class PlanShopInfoFlow(
        private val upstream: Flow<Resource<GetFrontCommonData<PlanShopInfo>>>,
        private val loader: PlanShopInfoLoader,
        private val state: PlanShopDetailState,
    ) : Flow<FlowResult<PlanShopInfoResult>> {
        /**
         * Each upstream item emits exactly one FlowResult, in the same order.
         */
        override suspend fun collect(collector: FlowCollector<FlowResult<PlanShopInfoResult>>) {
            upstream.collect { res ->
                with(res) {
                    when (status) {
                        ResourceStatus.SUCCESS -> {
                            // API 호출 실패 로그 연동
                            with(loader) { data?.sendLoadFailureLog(state) } // 로그는 남기지만 상세화면으로 진행
                            // This local shadows the Resource's data, so from here on data is the
                            // PlanShopInfo payload rather than the response wrapper.
                            val data: PlanShopInfo? = data?.data
                            if (data != null) {
                                // The requested dispCmptId overwrites whatever the payload held.
                                data.dispCmptId = state.dispCmptId
                                // API 결과로 받은 첫 테마의 cornrSetDivCd 적용, 없으면 빈 값
                                state.cornrSetDivCd = data.themeList
                                    ?.firstOrNull()
                                    ?.cornrSetDivCd
                                    .orEmpty()
                                // Header and category holders are built before emitting, and the
                                // category step receives state.themeId and the loader's
                                // logProvider.
                                collector.emit(
                                    FlowResult.Success(
                                        PlanShopInfoResult(
                                            planShopHeaderHolderInfo = data.procPlanShopHeader(),
                                            categoryHolderInfo = data.procThemeListCategory(
                                                selectedThemeId = state.themeId,
                                                logProvider = loader.logProvider
                                            ),
                                            planShopInfo = data
                                        )
                                    )
                                )
                            } else {
                                // A SUCCESS status with no payload is reported as a failure
                                // carrying the raw response.
                                collector.emit(FlowResult.Failure(FrontResultException(res.data)))
                            }
                        }
                        ResourceStatus.LOADING -> {
                            // The Resource's isLoading flag is passed through unchanged.
                            collector.emit(FlowResult.Loading(isLoading))
                        }
                        else -> {
                            // Every status other than SUCCESS or LOADING becomes a failure
                            // wrapping the response, which may be null.
                            collector.emit(FlowResult.Failure(FrontResultException(data)))
                        }
                    }
                }
            }
        }
    }
}
