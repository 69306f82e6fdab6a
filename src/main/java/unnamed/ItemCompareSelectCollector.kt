package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 2. 목록 요청 Flow
 * @param onSuccess : 데이터 수신 성공시
 * @param onLoading : 로딩 처리가 필요할 경우 처리 (성공 시 false)
 * @param onError : 수신 실패시
 */
class ItemCompareSelectCollector(
    private val onSuccess: ParamFunction<ArrayList<HolderInfo>, Unit>,
    private val onLoading: ParamFunction<Boolean, Unit>,
    private val onError: Producer<Unit>,
) : FlowCollector<Resource<out ArrayList<HistoryItem>?>> {
    override suspend fun emit(value: Resource<out ArrayList<HistoryItem>?>) {
        // 응답 수신
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                onSuccess.invoke(value.data.procItemCompareSelect())
                // Loading is switched off only after onSuccess has taken the mapped list.
                onLoading.invoke(false)
            }
            ResourceStatus.LOADING -> {
                // A LOADING status whose isLoading is false or null is ignored.
                if (value.isLoading == true) {
                    onLoading.invoke(true)
                }
            }
            else -> {
                // Any status other than SUCCESS or LOADING lands here, and this branch doesn't
                // reset loading.
                onError.invoke()
            }
        }
    }
}
