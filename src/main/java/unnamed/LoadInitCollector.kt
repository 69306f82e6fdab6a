/*
 * Maps each repository Resource to a DataState2 and forwards it to the wrapped collector. On
 * success the data goes through the loader's worker. An empty section list is reported as an
 * Error, the same as a failed request. Loading is emitted as Loading(true).
 */
package unnamed

import com.admin.feature.front.data.entity.FrontTestData

import kotlinx.coroutines.flow.FlowCollector

internal class LoadInitCollector(
    private val collector: FlowCollector<DataState2<ArrayList<SectionData>>>,
    private val loader: FrontTestUrlLoader
) : FlowCollector<Resource<FrontTestData?>> {

    override suspend fun emit(value: Resource<FrontTestData?>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                val list = loader.worker.processFrontTestUrl(value.data)

                if (list.isEmpty()) DataState2.Error(UiStateException2()) else DataState2.Success(list)
            }

            ResourceStatus.ERROR -> DataState2.Error(UiStateException2())

            ResourceStatus.LOADING -> DataState2.Loading(true)
        }.let {
            collector.emit(it)
        }
    }
}
