/*
 * Sends a list of note strings to the note sync endpoint and reports the outcome through
 * callbacks. Work starts on Dispatchers.Default in the given scope, each note becomes one entry of
 * a JSON array under "note", and each emission of the returned flow is mapped to onSuccess,
 * onLoading or onError, run on the main thread.
 */
package unnamed

import com.api.abcmm.result.FrontResult
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemoNoteSyncApiWorker(
    private val viewModelScope: CoroutineScope,
    private val repository: MemoNoteApi,
    private val bridgeCallback: ScreenContext,
) {
    fun loadNoteSync(
        note: ArrayList<String>,
        onSuccess: (String?) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val jsonArray = JsonArray()

            for (i in note) {
                jsonArray.add(i)
            }

            val param = RequestParams2.create()
            param.put("note", jsonArray)

            repository.reqNoteSync(
                bridgeCallback.displayMall,
                param
            ).collect {
                // Some emissions reach no callback: a SUCCESS without data, and a LOADING whose
                // isLoading is not true.
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = it.data?.data
                        // Null when the response is not a FrontResult.
                        val resultCode = (it.data as? FrontResult)?.code
                        if (data != null) {
                            MainDispatch.withContextMain {
                                onSuccess(resultCode)
                            }
                            // return@collect only ends handling of this emission; collection
                            // continues until the flow completes.
                            return@collect
                        }
                    }

                    ResourceStatus.LOADING -> {
                        if (it.isLoading == true) {
                            MainDispatch.withContextMain {
                                onLoading()
                            }
                            return@collect
                        }
                    }

                    else -> {
                        MainDispatch.withContextMain {
                            onError()
                        }
                        return@collect
                    }
                    
                }
            }
        }
    }
}
