/*
 * Starts a talk detail request for talkId on viewModelScope using Dispatchers.Default. Every
 * emitted result goes to a TalkDetailCollector, which calls back into the passed lambdas. Because
 * collection happens in that coroutine, the callbacks run on a Dispatchers.Default thread rather
 * than the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TalkDetailLoader(
    val talkId: String,
    val viewModelScope: CoroutineScope,
    val repository: TalkRepository,
    val bridgeCallback: ScreenContext,
    val logProvider: ReactingLogProvider,
) {

    fun loadTalkDetail(
        unitAction: MutableLiveData<TalkUnitAction>,
        onSuccess: (ArrayList<SectionData>, Int) -> Unit,
        onLoading: () -> Unit,
        onError: (String?, String?) -> Unit,
    ) {
        // The talk id is sent under the key dispTalkId.
        val params = RequestParams.create().apply { put("dispTalkId", talkId) }
        viewModelScope.launch(Dispatchers.Default) {
            repository.reqTalkDetail(bridgeCallback.displayMall, params).collect(
                TalkDetailCollector(
                    scope = this,
                    onError = onError,
                    onLoading = onLoading,
                    onSuccess = onSuccess,
                    loader = this@TalkDetailLoader,
                    unitAction = unitAction
                )
            )
        }
    }
}
