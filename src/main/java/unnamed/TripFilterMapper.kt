package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelPopuStayTypeDiData

object TripFilterMapper {

    /**
     * Stay-type filter of the hotel wheel: one node per type (name typeNm, id typeId), in the
     * server's order. The label is the first type's name, and the default selection is the type
     * checked with chkYn "Y", or the first one. A null or empty list gives null (no filter).
     */
    fun getTripStayTypeFilterUiData(filterList: ArrayList<TripHotelPopuStayTypeDiData>?): TripStayTypeFilterUiData? {
        if (filterList.isNullOrEmpty()) return null
        val nodes = ArrayList<DataNode>()
        filterList.forEach { stayType ->
            nodes.add(DataNode(stayType.typeNm ?: "").setDataId(stayType.typeId))
        }
        return TripStayTypeFilterUiData(filterList[0].typeNm ?: "", nodes).apply {
            defaultSelectionPosition = filterList.indexOfFirst { it.chkYn == "Y" }.coerceAtLeast(0)
        }
    }
}
