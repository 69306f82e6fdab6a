/*
 * Single-method listener that is handed the TripTabCornr of the clicked tab.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

interface TabClickListener {
    fun onClick(selectedWheelTab: TripTabCornr)
}
