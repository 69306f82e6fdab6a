/*
 * Holds stay-type filter options plus a mutable default selection index.
 */
package unnamed

data class TripStayTypeFilterUiData(val firstFilterNm: String, val filterList: ArrayList<DataNode>) {
    var defaultSelectionPosition = 0
}
