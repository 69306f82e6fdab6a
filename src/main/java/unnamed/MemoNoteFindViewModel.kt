/*
 * Requests note-find data from the repository on a Default-dispatcher coroutine in the supplied
 * scope. It maps each response collected from the resulting flow to one of three callbacks, each
 * invoked inside withContextMain. Successful payloads are first processed into a list of numbered
 * holder groups, with the site number, onCacheSection and the log provider handed to that
 * processing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemoNoteFindViewModel(
    private val viewModelScope: CoroutineScope,
    private val repository: MemoNoteApi,
    private val bridgeCallback: ScreenContext,
    private val logProvider: ReactingLogProvider,
    private val onCacheSection: (Enum<NoteSection>, List<HolderInfo>) -> Unit
) {

    fun loadNoteFind(
        onSuccess: (String?, ArrayList<Pair<Int, ArrayList<HolderInfo>>>) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        // Collection and result processing run off the caller's thread, and each response the flow
        // emits is handled in turn.
        viewModelScope.launch(Dispatchers.Default) {
            repository.reqNoteFind(
                bridgeCallback.displayMall,
                RequestParams.create()
            ).collect { response ->
                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        LogUtil.d("testLoadMemoFind", "SUCCESS")
                        // If the payload or its inner data is null, a SUCCESS response produces no
                        // callback at all, neither onSuccess nor onError.
                        response.data?.data?.let { noteFindData ->
                            val code = response.data?.code
                            val result = noteFindData.procNoteHolderInfoList(
                                bridgeCallback.displayMall.siteNo,
                                onCacheSection,
                                logProvider
                            )

                            withContextMain {
                                onSuccess(code, result)
                            }
                        }
                    }

                    ResourceStatus.LOADING -> {
                        LogUtil.d("testLoadMemoFind", "LOADING")

                        // A LOADING response whose isLoading is false or null triggers nothing.
                        if (response.isLoading == true) {
                            withContextMain {
                                onLoading()
                            }
                        }
                    }

                    else -> {
                        LogUtil.d("testLoadMemoFind", "ELSE")

                        // Every status other than SUCCESS and LOADING ends up here and reports
                        // onError without any details.
                        withContextMain {
                            onError()
                        }
                    }
                }
            }
        }
    }
}
