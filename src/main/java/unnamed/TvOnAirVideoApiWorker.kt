/*
 * Starts a background load of live-video data for one template unit and passes each emitted result
 * to a collector. The collector reports back through one of three callbacks: the video item,
 * rebuilt section data, or an error. The work runs on the given scope with the Default dispatcher,
 * so those callbacks are invoked off the main thread. The template processor is internal so that
 * the collector can build fallback sections with it.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvOnAirVideoApiWorker(
    private val repository: CommunityRemoteSource,
    private val scope: CoroutineScope,
    internal val apiProcess: TemplateProcessor,
    private val bridgeCallback: ScreenContext,
) {
    fun loadTvOnAirVideoFutureData(
        data: TTvOnAirVideoDiData,
        index: Int,
        onUpdateTvOnAirVideo: (futureItemData: TTvOnAirVideoFutureItemDiData) -> Unit,
        onFinishTvOnAirVideo: (templateData: ArrayList<SectionData>) -> Unit,
        onError: () -> Unit,
    ) {
        // This returns at once and keeps no handle to the launched job, so the load stops only
        // when the scope is cancelled.
        scope.launch(Dispatchers.Default) {
            val futureItemData = repository.loadTvOnAirVideoData(
                apiUrl = data.liveVideoApiUrl,
                displayMall = bridgeCallback.displayMall
            )

            // The unit's index and data go to the collector, which needs them to build a fallback
            // banner section for this unit.
            futureItemData.collect(
                collector = TvOnAirVideoCollector(
                    onUpdateTvOnAirVideo = onUpdateTvOnAirVideo,
                    onFinishTvOnAirVideo = onFinishTvOnAirVideo,
                    apiWorker = this@TvOnAirVideoApiWorker,
                    index = index,
                    onError = onError,
                    data = data,
                )
            )
        }
    }
}
