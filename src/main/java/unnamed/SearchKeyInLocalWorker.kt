/*
 * Loads the recent search queries saved under the current display mall's key and turns them into
 * holder items for the screen. Each public call first updates the store if needed. It then reloads
 * the list in a coroutine on the Default dispatcher of the given scope and passes the built items
 * to the callback from that coroutine.
 */
package unnamed

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchKeyInLocalWorker(
    private val scope: CoroutineScope,
    private val searchInfo: SearchInfo,
    private val bridgeCallback: ScreenContext
) {

    private val processor = RecentSearchListBuilder(bridgeCallback)

    /**
     * The key is read from the display mall on every call, so a mall change takes effect on the
     * next load.
     */
    private fun loadRecentQueries(resultCallback: (savedManagerKey:String?, queries: List<NoteQuery>)-> Unit) {
        val savedManagerKey = searchInfo.getRecentQueryKey(bridgeCallback.displayMall)
        val dataList = RecentSearchStore.getQueries(savedManagerKey)
        resultCallback(savedManagerKey, dataList)
    }

    fun loadInit(onResult: (queries: ArrayList<HolderInfo>) -> Unit){

        scope.launch(Dispatchers.Default) {

            loadRecentQueries { savedManagerKey, dataList ->
                onResult(processor.procData(savedManagerKey, dataList))
            }

        }

    }

    fun onClearQueries(key:String, onResult: (queries: ArrayList<HolderInfo>) -> Unit){

        // Clearing runs on the caller's thread, before the reload is launched.
        RecentSearchStore.clearQuery(key)

        scope.launch(Dispatchers.Default) {

            loadRecentQueries { savedManagerKey, dataList ->
                onResult(processor.procData(savedManagerKey, dataList))
            }
        }

    }

    fun onRemoveQuery(query: NoteQuery, onResult: (queries: ArrayList<HolderInfo>) -> Unit){

        // Removal also happens on the caller's thread; only the reload and list building run in
        // the background.
        RecentSearchStore.removeQuery(query)

        scope.launch(Dispatchers.Default) {

            loadRecentQueries { savedManagerKey, dataList ->
                onResult(processor.procData(savedManagerKey, dataList))
            }
        }

    }

}
