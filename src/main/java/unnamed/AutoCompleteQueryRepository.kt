/*
 * Sends autocomplete requests to four separate data sources and returns what each one produces as
 * a flow. Each load method wraps its source in a cold flow that passes on everything the source's
 * flow emits, so no request is made until a collector subscribes. cancel stops one source, chosen
 * by an API-type string, and removeTasks stops all four.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.AutoSearchApi as AutoCompleteRepository

class AutoCompleteQueryRepository(
    private val topKeywordDataSource: AutoSearchKeywordSource,
    private val shortcutDataSource: ShortcutDataSource,
    private val spcShopDataSource: ShopSearchService,
    private val modulePathDataSource: AutoSearchDataSource,
) : AutoCompleteRepository {

    /**
     * Only the four exact strings shown are matched, and any other value, such as "SpcShop", does
     * nothing.
     */
    override fun cancel(apiType: String) {
        when (apiType) {
            "MODULE_PATH" -> modulePathDataSource.removeTask()
            "TOP_KEYWORD" -> topKeywordDataSource.removeTask()
            "SHORTCUT" -> shortcutDataSource.removeTask()
            "SPCSHOP" -> spcShopDataSource.removeTask()
        }
    }

    override fun loadModulePath(
        path: String,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<AutoSearchEngineDiData>> = flow {
        // The source is called inside the flow builder, so each collection makes a new request
        // rather than the call to loadModulePath.
        emitAll(modulePathDataSource.reqModulePath(path, displayMall, params))
    }

    override fun loadShortcut(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<AutoSearchEngineDiData>> = flow {
        emitAll(shortcutDataSource.reqShortcut(displayMall, params))
    }

    override fun loadSpcShop(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<AutoSearchEngineDiData>> = flow {
        // If reqSpcShop returns null, the flow completes without emitting, so collectors get an
        // empty flow instead of an error.
        spcShopDataSource.reqSpcShop(displayMall, params)?.let { emitAll(it) }
    }

    override fun loadTopKeyword(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<AutoSearchEngineDiData>> = flow {
        emitAll(topKeywordDataSource.reqTopKeyword(displayMall, params))
    }

    override fun removeTasks() {
        topKeywordDataSource.removeTask()
        shortcutDataSource.removeTask()
        spcShopDataSource.removeTask()
        modulePathDataSource.removeTask()
    }
}
