/*
 * Runs a memo note delete request in the given scope and hands each emitted resource state to the
 * caller's callbacks. loadNoteDelete launches on the Default dispatcher, builds request params,
 * and collects the repository flow into a NoteDeleteEmitter. The emitter sends SUCCESS to
 * onSuccess with the response code, sends LOADING to onLoading only when isLoading is true, and
 * sends every other status to onError.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.api.abcmm.result.FrontResult
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteDeleteData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MemoNoteDeleteApiWorker(
    private val viewModelScope: CoroutineScope,
    private val repository: MemoNoteApi,
    private val bridgeCallback: ScreenContext
) {
    class NoteDeleteEmitter(
        private val onSuccess: ParamFunction<in String?, Unit>,
        private val onLoading: Producer<Unit>,
        private val onError: Producer<Unit>
    ) : FlowCollector<Resource<GetFrontCommonData<MemoNoteDeleteData>>> {
        override suspend fun emit(result: Resource<GetFrontCommonData<MemoNoteDeleteData>>) {
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    // The response code comes from the common front result wrapper
                    val frontResult: FrontResult? = result.data
                    // A null data wrapper still goes to onSuccess, with a null code rather than an
                    // error callback.
                    onSuccess.invoke(frontResult?.code)
                }

                // A LOADING result whose isLoading is false or null is dropped with no callback.
                ResourceStatus.LOADING -> if (result.isLoading == true) {
                    withContextMain { onLoading.invoke() }
                }

                else -> withContextMain { onError.invoke() }
            }
        }
    }

    fun loadNoteDelete(
        onSuccess: ParamFunction<in String?, Unit>,
        onLoading: Producer<Unit>,
        onError: Producer<Unit>
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val params = RequestParams2.create()!!
            repository.reqNoteDelete(bridgeCallback.displayMall, params)
                .collect(NoteDeleteEmitter(onSuccess, onLoading, onError))
        }
    }
}
