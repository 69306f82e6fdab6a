/*
 * Turns each result of the live-video request into exactly one callback. Loading results are
 * ignored. Success and error results are handled alike, so an error result that still carries data
 * is used. A video item whose broadcast URL is valid goes to the update callback. Without one, a
 * banner list, if present, is wrapped as a horizontal image banner, run through the worker's
 * template processor with the unit index, and the result goes to the finish callback. With
 * neither, the error callback fires.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureItemDiData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ResourceStatus as Status

class TvOnAirVideoCollector(
    private val onUpdateTvOnAirVideo: (futureItemData: TTvOnAirVideoFutureItemDiData) -> Unit,
    private val onFinishTvOnAirVideo: (templateData: ArrayList<SectionData>) -> Unit,
    private val apiWorker: TvOnAirVideoApiWorker,
    private val index: Int,
    private val onError: () -> Unit,
    private val data: TTvOnAirVideoDiData,
) : FlowCollector<Resource<TTvOnAirVideoFutureDiData>> {
    override suspend fun emit(value: Resource<TTvOnAirVideoFutureDiData>) {
        when (value.status) {
            Status.LOADING -> {}
            // Error results are not rejected outright, because their data may still carry an item
            // or a banner list.
            Status.SUCCESS, Status.ERROR -> {
                val futureItemData = value.data?.onAirVideo
                if (futureItemData != null && futureItemData.brocUrl.isValid()) {
                    onUpdateTvOnAirVideo(futureItemData)
                } else {
                    // Without a playable on-air video, the banner list is shown as a horizontal image banner
                    value.data?.banrList?.let {
                        // The banner becomes the only unit of a single-section template, so the
                        // processed result replaces this unit with just the banner.
                        apiWorker.apiProcess.procOnFinishTvOnAirVideo(
                            TemplateDiData(
                                arrayListOf(
                                    arrayListOf(
                                        TBannerDiData.ImageHorizontal(
                                            bannerLists = arrayListOf(it)
                                        ).apply {
                                            // The replacement banner takes the image-banner unit
                                            // type and keeps the area code of the original video
                                            // unit.
                                            unitType = PmUnitType.IMAGE_HORI_BANNER.unitType
                                            tareaCd = data.tareaCd
                                        })
                                )
                            ), index
                        ).let { templateData ->
                            onFinishTvOnAirVideo(templateData)
                        }
                    } ?: kotlin.run {
                        // This is also reached when the result carries no data at all, for example
                        // an error result with a null body.
                        onError()
                    }
                }
            }
        }
    }
}
