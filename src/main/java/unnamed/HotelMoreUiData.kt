/*
 * Builds the paging and type data behind a hotel "more" control, either from plan-shop response
 * data or from values the caller passes in directly.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPlanshopInnerDiData

data class HotelMoreUiData(
    val page: String,
    val pageSize: String,
    val isGray: Boolean,
    val dataType: String,
    val cornerSetId: String,
)

/**
 * Returns null only for a null input; a null or empty page or pageSize becomes an empty string.
 */
fun getHotelMoreUiData(hotelPlanshopInnerDiData: HotelPlanshopInnerDiData?, dataType: String, shouldUseGrayUi: Boolean) : HotelMoreUiData? {
    hotelPlanshopInnerDiData?.let {
        val pageNumber = if (it.page.isNullOrEmpty()) "" else it.page
        val pageSize = if (it.pageSize.isNullOrEmpty()) "" else it.pageSize

        lateinit var type: String
        lateinit var typeId: String
        // The response's own dataType wins when valid, otherwise the caller's dataType is used,
        // and cornerSetId is empty in each branch.
        if (StringUtils2.isValid(hotelPlanshopInnerDiData.dataType)){
            type = if (hotelPlanshopInnerDiData.dataType.isNullOrEmpty()) "" else hotelPlanshopInnerDiData.dataType!!
            typeId = ""
        } else if (!StringUtils2.isValid(hotelPlanshopInnerDiData.dataType)) {
            type = dataType
            typeId = ""
        } else {
            type = if(hotelPlanshopInnerDiData.typeId.isNullOrEmpty()) "" else hotelPlanshopInnerDiData.typeId!!
            typeId = ""
        }

        return HotelMoreUiData(pageNumber, pageSize, shouldUseGrayUi, type, typeId);
    }
    return null
}

/**
 * Passes every value through unchanged, so cornerSetId here comes from the caller.
 */
fun getItemMoreUiData(dataType: String, page: String, pageSize: String, cornerSetId: String, shouldUseGrayUi: Boolean) : HotelMoreUiData {
    return HotelMoreUiData(page, pageSize, shouldUseGrayUi, dataType, cornerSetId)
}
