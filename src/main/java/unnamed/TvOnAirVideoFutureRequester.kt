/*
 * Declares a removable task that requests TV on-air video future data for a display mall as a
 * collectable resource flow.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureDiData

interface TvOnAirVideoFutureRequester : TaskRemover {
    override fun removeTask()

    fun reqTvOnAirVideoFuture(
        apiUrl: String?,
        displayMall: DisplayMall,
    ): CollectableFlow<Resource<TTvOnAirVideoFutureDiData>>
}
