/*
 * Loads the skip-URL list and filters it by typed text, launching each job on Dispatchers.Default
 * in the given scope, so both callbacks run off the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LinkManagerSkipUrlsViewModel(
    private val repository: WebUrlLoader,
    private val scope: CoroutineScope
) {
    /**
     * Shared by both paths: the collector calls procItem on loaded data, and onTextChanged
     * filters.
     */
    val worker = SkipUrlProcessor()

    // 제외 URL 목록 로드
    fun loadLinkManagerSkipUrls(onSuccess: ParamFunction<ArrayList<HolderInfo>, Unit>) {
        scope.launch(Dispatchers.Default) {
            repository
                .loadLinkManagerSkipUrls()
                .collect(LinkManagerSkipUrlsCollector(onSuccess, this@LinkManagerSkipUrlsViewModel))
        }
    }
    fun onTextChanged(text: CharSequence?, onResult: ParamFunction<ArrayList<HolderInfo>, Unit>) {
        // Each change launches its own coroutine, so results can arrive out of order.
        scope.launch(Dispatchers.Default) {
            onResult.invoke(worker.onTextChanged(text))
        }
    }
}
