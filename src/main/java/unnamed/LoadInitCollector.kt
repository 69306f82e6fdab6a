package unnamed

import com.admin.feature.front.data.entity.FrontTestData

import kotlinx.coroutines.flow.FlowCollector

internal class LoadInitCollector(
    private val collector: FlowCollector<DataState<ArrayList<SectionData>>>,
    private val loader: FrontTestUrlLoader
) : FlowCollector<Resource<FrontTestData>> {

    override suspend fun emit(value: Resource<FrontTestData>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                val list = loader.worker.processFrontTestUrl(value.data)

                // An empty section list is reported as an error, so success always carries at
                // least one section.
                if (list.isEmpty()) DataState.Error(UiStateException()) else DataState.Success(list)
            }

            ResourceStatus.ERROR -> DataState.Error(UiStateException())

            // Each status maps to exactly one state, emitted downstream in arrival order.
            ResourceStatus.LOADING -> DataState.Loading(true)
        }.let {
            collector.emit(it)
        }
    }
}
