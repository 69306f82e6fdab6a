/*
 * Fetches a shop's header and menu as two repository flows and merges them into one screen state.
 * Each emission from either flow recomputes the state from both latest values: Loading while
 * either is loading, Error on any other non-success or a missing header payload, otherwise Success
 * from the processor.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import kotlinx.coroutines.flow.combine

class BaroQuickLoader(
    private val repository: BaroQuickRepository,
    private val bridgeCallback: ScreenContext,
    private val quickProcess: BaroQuickProcessor
) {
    private suspend fun loadBaroQuickHeader(spcshopId: String?) =
        repository.reqBaroQuickHeader(
            bridgeCallback.displayMall, RequestParams2.create().apply {
                put("spcshopId", spcshopId)
                put("mainUrl", bridgeCallback.screen.arguments?.getLandingUrl())
            })

    /**
     * 바로퀵 메뉴 정보 request & get
     */
    private suspend fun loadBaroQuickMenu(spcshopId: String?) =
        repository.reqBaroQuickMenu(
            bridgeCallback.displayMall,
            RequestParams2.create().apply {
                put("spcshopId", spcshopId)
                // The site number is derived from the same landing URL that the header request
                // sends as mainUrl.
                put(
                    "inflowSiteNo",
                    DomainConfig.getInstance()
                        .getDispSiteNoFromUrl(bridgeCallback.screen.arguments?.getLandingUrl())
                )
            })

    /**
     * 바로퀵 헤더와 메뉴 요청 결과를 합쳐 화면 상태로 변환
     */
    suspend fun loadBaroQuick(spcshopId: String?) = combine(
        loadBaroQuickHeader(spcshopId), loadBaroQuickMenu(spcshopId)
    ) { header, menu ->
        val resources = arrayOf(header.status, menu.status)
        when {
            !resources.all { it == ResourceStatus.SUCCESS } -> when {
                // Loading takes priority over failure: header ERROR with menu LOADING still gives
                // Loading(true) until the menu settles.
                ResourceStatus.LOADING in resources -> DataState2.Loading(true)
                else -> DataState2.Error(UiStateException2())
            }
            else -> {
                // Only the header's nested payload is required, and menu.data goes to the
                // processor even when null.
                header.data?.data?.let {
                    DataState2.Success(quickProcess.processBaroQuick(it, menu.data))
                } ?: DataState2.Error(UiStateException2())
            }
        }
    }
}
