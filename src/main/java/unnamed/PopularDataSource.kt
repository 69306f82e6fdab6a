/*
 * Contract for requesting hotel popular data as a Flow of Resource values, with task removal from
 * TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMorePopularDiData
import kotlinx.coroutines.flow.Flow

interface PopularDataSource: TaskRemover {
    /**
     * The payload type is nullable, so a Resource may carry no data.
     */
    suspend fun getPopularData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<HotelMorePopularDiData?>>

    override fun removeTask()
}
