/*
 * One popular-city entry: name, count, image, link and optional log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class HotelPopularItemUiData (
    val cityName: String,
    val cityCount: Long,
    val imageData: ImageUiData,
    val linkUrl: String,
    val logData: ReactingLogData?
)
