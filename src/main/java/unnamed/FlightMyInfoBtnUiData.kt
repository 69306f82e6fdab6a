/*
 * Wraps a mutable list of FlightMyInfoBtnInnerUiData entries as one value.
 */
package unnamed

import java.util.ArrayList

data class FlightMyInfoBtnUiData(val myInfoBtnList: ArrayList<FlightMyInfoBtnInnerUiData>)
