package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * 1. 내역 정보에 따라 비교 / 선택 상품을 가져오는 API 정보 프로세서
 */
class ItemCompareSelectApiWorker(
    private val repository: HistoryRequestService,
    private val viewModelScope: CoroutineScope,
    private val bridgeCallback: ScreenContext
) {
    /**
     * 3. 목록 요청
     * @param onSuccess : 데이터 수신 성공시
     * @param onLoading : 로딩 처리가 필요할 경우
     * @param onError : 수신 실패시
     */
    fun loadItemCompareSelectList(
        onSuccess: ParamFunction<ArrayList<HolderInfo>, Unit>,
        onLoading: ParamFunction<Boolean, Unit>,
        onError: Producer<Unit>,
    ) {
        //내역 목록 요청
        viewModelScope.launch(Dispatchers.Default) {
            // Params are built on each call, so every request reads the current display mall and
            // image width.
            val params = RequestParams2.create().apply {
                put("infloSiteNo", bridgeCallback.getDisplayMall().siteNo)
                put("dispDvicDivCd", "30") // 장치접점코드
                put("promDvicDivCd", "10") // 홍보장치구분코드
                put("itemImgSize", ImageUrls.itemImageWidth)
            }
            // Collection runs on Dispatchers.Default, so all three callbacks fire off the main
            // thread.
            repository.reqHistoryList(
                bridgeCallback.getDisplayMall(),
                params
            )?.filterNotNull()?.collect(ItemCompareSelectCollector( onSuccess, onLoading, onError))
        }
    }
}
