/*
 * Loads, deletes and marks as secret the Q&A entries of a product, each on a background coroutine
 * started in the caller's scope. Each operation asks the repository for a flow, keeps the launched
 * Job in a field, and collects the flow with a collector that turns the emitted Resource into the
 * caller's callbacks, switching to the main dispatcher through MainDispatch. cancel() stops the
 * stored jobs and clears the repository's pending tasks.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaRes
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class QnAUseCase(private val repository: QnaRequestApi) {

    /**
     * Cancels each stored job that exists, then asks the repository to drop its tasks. Only the
     * most recent job of each kind is reachable here, because each new launch overwrites its
     * field.
     */
    fun cancel() {
        qnaDataJob?.cancel()
        deleteQnaJob?.cancel()
        secretQnaJob?.cancel()
        repository.removeTasks()
    }


    /**
     * qna 목록 데이터
     * @param params PD
     */
    fun getQnAData(
        viewModelScope: CoroutineScope,
        bridgeCallback: ScreenContext,
        params: RequestParams2,
        success: ParamFunction<QnAData, Unit>,
        fail: Producer<Unit>,
        loading: Producer<Unit>,
    ) {
        // The flow is collected on Dispatchers.Default. The collector moves every callback back to
        // the main dispatcher.
        qnaDataJob = viewModelScope.launch(Dispatchers.Default) {
            val flow = repository.requestQnAData(bridgeCallback.displayMall, params)
            flow.collect(QnaDataResultCollector(this, success, fail, loading))
        }
    }

    /**
     * qna 삭제
     * @param params PD
     */
    fun deleteQnA(
        viewModelScope: CoroutineScope,
        bridgeCallback: ScreenContext,
        params: RequestParams2,
        success: ParamFunction<QnaRes, Unit>,
        dialog: ParamFunction<String, Unit>,
    ) {
        deleteQnaJob = viewModelScope.launch(Dispatchers.Default) {
            val flow = repository.requestQnaDelete(bridgeCallback.displayMall, params)
            flow.collect(DeleteQnaResultCollector(success, dialog))
        }
    }

    /**
     * qna 비밀글로 설정
     */
    fun setSecretQnA(
        viewModelScope: CoroutineScope,
        bridgeCallback: ScreenContext,
        params: RequestParams2,
        success: ParamFunction<QnaRes, Unit>,
        dialog: ParamFunction<String, Unit>,
    ) {
        secretQnaJob = viewModelScope.launch(Dispatchers.Default) {
            val flow = repository.requestQnaSetAsSecret(bridgeCallback.displayMall, params)
            flow.collect(SecretQnaResultCollector(success, dialog))
        }
    }

    class QnaDataResultCollector(
        private val scope: CoroutineScope,
        private val success: ParamFunction<QnAData, Unit>,
        private val fail: Producer<Unit>,
        private val loading: Producer<Unit>,
    ) : FlowCollector<Resource<RQData>> {

        override suspend fun emit(value: Resource<RQData>) {
            // Each emission maps to exactly one callback. A Success whose data or itemQnA is null
            // falls back to fail, the same as an Error.
            when (value) {
                is Resource.Success -> {
                    with(scope) {
                        value.data?.itemQnA?.let {
                            MainDispatch.withContextMain { success.invoke(it) }
                        } ?: MainDispatch.withContextMain { fail.invoke() }
                    }
                }

                is Resource.Error -> {
                    MainDispatch.withContextMain { fail.invoke() }
                }

                is Resource.Loading -> {
                    MainDispatch.withContextMain { loading.invoke() }
                }
            }
        }
    }

    class DeleteQnaResultCollector(
        private val success: ParamFunction<QnaRes, Unit>,
        private val dialog: ParamFunction<String, Unit>,
    ) : FlowCollector<Resource<QnaDeleteResult>> {

        override suspend fun emit(value: Resource<QnaDeleteResult>) {
            // Only Success is handled. Error and Loading emissions produce no callback, so a
            // failed delete stays silent to the caller.
            if (value is Resource.Success) {
                value.data?.qnaDelRes?.let {
                    // A null or empty resultMsg skips the dialog, but success still runs.
                    it.resultMsg?.let { msg ->
                        msg.takeIf { it.isNotEmpty() }?.let { msg ->
                            MainDispatch.withContextMain { dialog.invoke(msg) }
                        }
                    }
                    // Unlike the dialog, success is not wrapped in withContextMain. It runs on the
                    // collecting coroutine, which was launched on Dispatchers.Default.
                    success.invoke(it)
                }
            }
        }
    }

    class SecretQnaResultCollector(
        private val success: ParamFunction<QnaRes, Unit>,
        private val dialog: ParamFunction<String, Unit>,
    ) : FlowCollector<Resource<QnaSetSecretResult>> {
        override suspend fun emit(value: Resource<QnaSetSecretResult>) {
            // Same handling as the delete collector, reading qnaSecretPostngRes instead. Error and
            // Loading are ignored, a non-empty message goes to the dialog on main, and success
            // runs off the main dispatcher.
            if (value is Resource.Success) {
                value.data?.qnaSecretPostngRes?.let {
                    it.resultMsg?.let { msg ->
                        msg.takeIf { it.isNotEmpty() }?.let { msg ->
                            MainDispatch.withContextMain { dialog.invoke(msg) }
                        }
                    }
                    success.invoke(it)
                }
            }
        }
    }

    /**
     * Holds the latest load job only. The field is replaced on each getQnAData call and never
     * reset to null.
     */
    private var qnaDataJob: Job? = null
    private var deleteQnaJob: Job? = null
    private var secretQnaJob: Job? = null
}
