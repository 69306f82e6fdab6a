/*
 * Wraps a trip hotel item with an optional background colour, plus log and product unit data set
 * after creation, which stay outside data-class equality.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData

data class TripHotelItem(
    val origin: TripHotelItemDiData,
    val bgColor: Int? = null
) {
    var reactingLogData: ReactingLogData? = null
    var productUnit: ProductUnit? = null
}
