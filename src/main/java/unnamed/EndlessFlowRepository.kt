/*
 * Works out the next page and tab for paging that runs through a list of tabs, and builds the
 * flows that drive each load. doEndlessFlow moves the paging state forward and hands it to a
 * callback before it emits the caller's value. getEndlessFlow yields one EndlessInfo, but only
 * while the tab index is inside the tab list. loadEndlessDataFlow runs a caller's loader for that
 * info, logs any error it throws, and pairs each loaded value with the info. The nested Flow
 * classes are hand-written operators that wrap the downstream collector, so none of them does any
 * work until the flow is collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class EndlessFlowRepository {
    companion object {
        /**
         * Page number that paging restarts from when it moves to a new tab.
         */
        const val ENDLESS_PAGE_1 = 1
        const val TAG = "STORE_ENDLESS"
    }

    /**
     * Nothing runs until the flow is collected; then doResult gets the new state first and result
     * is emitted once after it.
     */
    fun <T> doEndlessFlow(
        endlessParam: EndlessParam,
        result: T,
        doResult: (EndlessResult, T) -> Unit
    ) = flow<T> {
        val clicked = endlessParam.isClicked
        val tabInfo = endlessParam.tabInfo
        val curTabIndex = endlessParam.tabInfo.tabIndex
        val tabSize = endlessParam.tabInfo.tabList.size

        var hasNext = endlessParam.hasNext
        var curPage = endlessParam.curPage
        var tabIndex = endlessParam.tabInfo.tabIndex

        // When the current tab is exhausted, move on to the next tab and restart paging
        if (!endlessParam.hasNext) {
            // The index moves forward even when no tab is left; with three tabs at index 2 it
            // becomes 3, hasNext is false and curPage stays as it was passed in.
            tabIndex++
            if (curTabIndex < tabSize - 1) {
                // With three tabs at index 1, paging moves to tab 2 and starts again at page 1.
                hasNext = true
                curPage = ENDLESS_PAGE_1
            } else
                hasNext = false
        } else
            curPage = endlessParam.curPage + 1

        doResult(
            EndlessResult(
                clicked,
                hasNext,
                tabInfo.copy(tabIndex = curTabIndex),
                curPage,
                tabInfo.copy(tabIndex = tabIndex)
            ), result
        )

        emit(result)
    }

    fun getEndlessFlow(
        isClicked: Boolean,
        tabInfo: EndlessTabInfo,
        tag: EndlessTag
    ): Flow<EndlessInfo> {
        return flow {
            // An index equal to or past the size means every tab is done; the false is then
            // dropped by filterClicked, so the flow completes without emitting.
            if (tabInfo.tabIndex < tabInfo.tabList.size) {
                emit(true)
            } else
                emit(false)
        }.filterClicked().map(isClicked, tabInfo, tag)
    }

    suspend inline fun <T> loadEndlessDataFlow(
        endlessInfo: EndlessInfo,
        loadFlow: suspend (endlessInfo: EndlessInfo) -> Flow<T>
    ): Flow<EndlessApiResult<T>> {
        // catch only covers errors from the loader's flow; an exception thrown by the loadFlow
        // call itself, or by downstream collectors, still propagates.
        return loadFlow(endlessInfo)
            .catch {
                // After logging, the flow completes without emitting, so a failed load gives the
                // caller no result.
                LogUtil.debug(TAG, "endless error|message=${it.message}")
            }.loadEndless(endlessInfo)
    }

    // Passes on only the values that are true
    fun Flow<Boolean>.filterClicked(): Flow<Boolean> = ClickedFilterFlow(this)

    class ClickedFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FilterCollector(collector))
        }

        class FilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast holds because this collector is only built around a Flow<Boolean> here.
                if (value as Boolean) {
                    collector.emit(value)
                }
            }

        }
    }

    // Maps every upstream value to the same endless info
    private fun Flow<Boolean>.map(
        isClicked: Boolean,
        tabInfo: EndlessTabInfo,
        tag: EndlessTag
    ): Flow<EndlessInfo> = EndlessMapFlow(this, isClicked, tabInfo, tag)

    class EndlessMapFlow(
        private val upstream: Flow<Boolean>,
        private val isClicked: Boolean,
        private val tabInfo: EndlessTabInfo,
        private val tag: EndlessTag
    ) : Flow<EndlessInfo> {
        override suspend fun collect(collector: FlowCollector<EndlessInfo>) {
            upstream.collect(EndlessMapCollector(collector, isClicked, tabInfo, tag))
        }

        class EndlessMapCollector<T>(
            private val collector: FlowCollector<EndlessInfo>,
            private val isClicked: Boolean,
            private val tabInfo: EndlessTabInfo,
            private val tag: EndlessTag
        ) : FlowCollector<T> {
            /**
             * The value is ignored: each value that passes the filter becomes the same EndlessInfo
             * built from the constructor's fields.
             */
            override suspend fun emit(value: T) {
                collector.emit(
                    EndlessInfo(
                        isClicked,
                        tabInfo,
                        tag
                    )
                )
            }

        }
    }

    // Wraps every loaded value together with the endless info it was loaded for
    fun <T> Flow<T>.loadEndless(endlessInfo: EndlessInfo): Flow<EndlessApiResult<T>> =
        LoadEndlessFlow(this, endlessInfo)

    class LoadEndlessFlow<T>(
        private val upstream: Flow<T>,
        private val endlessInfo: EndlessInfo
    ) : Flow<EndlessApiResult<T>> {
        override suspend fun collect(collector: FlowCollector<EndlessApiResult<T>>) {
            upstream.collect(LoadEndlessCollector(collector, endlessInfo))
        }

        class LoadEndlessCollector<T>(
            private val collector: FlowCollector<EndlessApiResult<T>>,
            private val endlessInfo: EndlessInfo
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Every upstream value is paired with the same endlessInfo given at construction.
                collector.emit(EndlessApiResult(endlessInfo, value))
            }

        }
    }

}
