/*
 * Contract for loading a mall's trip main data as a collectable resource flow, plus task removal.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData

interface TripDataSource : TaskRemover {
    suspend fun getMainData(
        displayMall: DisplayMall,
        params: RequestParams2,
    ) : CollectableFlow<Resource<out TripDataListDiData>>?

    override fun removeTask()
}
