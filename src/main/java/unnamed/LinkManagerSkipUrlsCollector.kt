/*
 * Collects the skip-URL resource flow. On SUCCESS it runs the data through the view model's worker
 * and hands the resulting list to onSuccess. Every other status is ignored.
 */
package unnamed

import com.minolio.configstatic.data.entity.StaticDiData
import kotlinx.coroutines.flow.FlowCollector

class LinkManagerSkipUrlsCollector(
    private val onSuccess: ParamFunction<ArrayList<HolderInfo>, Unit>,
    private val  viewModel: LinkManagerSkipUrlsViewModel
) : FlowCollector<Resource<List<StaticDiData.OnlyWebViewUrl>>> {

    override suspend fun emit(value: Resource<List<StaticDiData.OnlyWebViewUrl>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                onSuccess.invoke(viewModel.worker.procItem(value.data))
            }

            else -> {
            }
        }
    }
}
