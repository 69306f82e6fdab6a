/*
 * Builds the paging request for the user's own talk list and runs it on the given scope, where
 * MyTalkListCollector routes each result to the caller's callbacks. The collector moves
 * lastDispTalkId forward after each successful page. initCategory resets it, so call it before
 * loading a different category from its first page.
 */
package unnamed

import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyTalkListLoader(
    val viewModelScope: CoroutineScope,
    val repository: MyProfileDataSource,
    val bridgeCallback: ScreenContext,
    val logProvider: ReactingLogProvider,
) {

    var categoryId = ""

    // Paging cursor: id of the last talk received so far.
    var lastDispTalkId = ""

    fun initCategory(categoryId: String?) {
        this.categoryId = categoryId ?: ""
        this.lastDispTalkId = ""
    }

    fun loadMyTalkList(
        onSuccess: (ArrayList<HolderInfo>, Boolean) -> Unit,
        onLoading: () -> Unit = {},
        onError: (String?, String?) -> Unit = { _, _ -> },
    ) {
        val params = RequestParams2.create()

        params.put("pageSize", "10")

        // An empty categoryId sends no category filter.
        if (categoryId.isNotEmpty()) {
            params.put(
                "categoryTypeCodes",
                JsonArray().also {
                    it.add(categoryId)
                },
            )
        }

        params.put("lastSeenDispTalkId", lastDispTalkId)

        // Callbacks run in this coroutine on Dispatchers.Default, so callers must switch threads
        // before touching views.
        viewModelScope.launch(Dispatchers.Default) {
            repository.reqMyTalkList(bridgeCallback.displayMall, params).collect(
                collector = MyTalkListCollector(
                    owner = this@MyTalkListLoader,
                    onError = onError,
                    onLoading = onLoading,
                    onSuccess = onSuccess,
                ),
            )
        }
    }
}
