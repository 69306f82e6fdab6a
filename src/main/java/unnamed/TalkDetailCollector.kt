/*
 * Receives ApiResult updates for a talk detail request and routes each one to a callback. LOADING
 * goes to onLoading, and ERROR goes to onError with the detail code and message. SUCCESS goes to
 * onSuccess after procTalkInit turns the payload into section data. The bridgeCallback and
 * logProvider used in that step come from the loader that creates this collector.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult

internal class TalkDetailCollector(
    private val scope: CoroutineScope,
    private val onError: (String?, String?) -> Unit,
    private val onLoading: () -> Unit,
    private val onSuccess: (ArrayList<SectionData>, Int) -> Unit,
    private val loader: TalkDetailLoader,
    private val unitAction: MutableLiveData<TalkUnitAction>,
) : FlowCollector<ApiResult<GetFrontCommonData<TalkDetailDiData>>> {

    override suspend fun emit(value: ApiResult<GetFrontCommonData<TalkDetailDiData>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                // A non-empty dtlCode is treated as a failure even when the status is SUCCESS, and
                // the payload is not processed.
                value.data?.dtlCode?.takeIf { it.isNotEmpty() }?.let {
                    onError(value.data?.dtlCode, value.data?.dtlMsg)
                    return
                }
                val talkDetailData = value.data?.data
                if (talkDetailData != null) {
                    val result = procTalkInit(
                        talkDetailData,
                        bridgeCallback = loader.bridgeCallback,
                        logProvider = loader.logProvider,
                        unitAction = unitAction,
                    )
                    // replyCount is a string. A missing or non-numeric value such as "12a" gives
                    // 0.
                    onSuccess(result, talkDetailData.replyCount?.toIntOrNull() ?: 0)
                } else {
                    // A SUCCESS with no payload is also reported through onError.
                    onError(value.data?.dtlCode, value.data?.dtlMsg)
                }
            }
            ResourceStatus.ERROR -> {
                onError(value.data?.dtlCode, value.data?.dtlMsg)
            }
            ResourceStatus.LOADING -> {
                onLoading()
            }
        }
    }
}
