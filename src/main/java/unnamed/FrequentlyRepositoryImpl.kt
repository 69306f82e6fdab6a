/*
 * Routes four kinds of request to four separate sources. Each request wraps its source's flow in a
 * new flow that re-emits every item and runs upstream on Dispatchers.IO. cancel maps an API-type
 * string to the single source it stops, while removeTasks stops all four.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FrequentlyRepositoryImpl(
    private val dataDataSource: FrequentlyDataRepository,
    private val itemDataSource: FrequentlyItemDataSource,
    private val repurchaseBestDataSource: RepurchaseBestDataSource,
    private val reviewBestDataSource: ReviewBestDataSource
) : FrequentlyItemRepository {

    override suspend fun reqFrequentlyData(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<FrequentlyDataDiData>> = flow {
        // Inside `flow {}`, the source call is deferred until collection. flowOn then runs the
        // call and its emissions on IO, while the collector keeps its own context.
        emitAll(dataDataSource.reqFrequentlyData(displayMall, params))
    }.flowOn(Dispatchers.IO)

    override suspend fun reqFrequentlyItem(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<FrequentlyItemDiData>> = flow {
        // Same pattern as reqFrequentlyData, but it delegates to the item source.
        emitAll(itemDataSource.reqFrequentlyItem(displayMall, params))
    }.flowOn(Dispatchers.IO)

    override suspend fun reqRepurchaseBest(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<FrequentlyBestDiData>> = flow {
        emitAll(repurchaseBestDataSource.reqRepurchaseBest(displayMall, params))
    }.flowOn(Dispatchers.IO)

    override suspend fun reqReviewBest(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<FrequentlyBestDiData>> = flow {
        emitAll(reviewBestDataSource.reqReviewBest(displayMall, params))
    }.flowOn(Dispatchers.IO)

    /**
     * Matching is exact and case-sensitive. An unknown or misspelled type falls through the `when`
     * and stops nothing.
     */
    override fun cancel(apiType: String) {
        when (apiType) {
            "REPUR_BEST" -> repurchaseBestDataSource.removeTask()
            "REVIEW_BEST" -> reviewBestDataSource.removeTask()
            "FRQ_DATA" -> dataDataSource.removeTask()
            "FRQ_ITEM" -> itemDataSource.removeTask()
        }
    }

    /**
     * Calls removeTask on every source in fixed order, whether or not that source has a request in
     * flight.
     */
    override fun removeTasks() {
        dataDataSource.removeTask()
        itemDataSource.removeTask()
        repurchaseBestDataSource.removeTask()
        reviewBestDataSource.removeTask()
    }
}
