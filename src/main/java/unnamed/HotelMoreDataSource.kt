/*
 * Declares how more hotel data is fetched as a Flow of Resource for a display mall and request
 * params, with removeTask inherited from TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMoreDiData
import kotlinx.coroutines.flow.Flow
import unnamed.TaskRemover as CancellableTask

interface HotelMoreDataSource : CancellableTask {

    suspend fun getMoreData(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<HotelMoreDiData>>

    override fun removeTask()
}
