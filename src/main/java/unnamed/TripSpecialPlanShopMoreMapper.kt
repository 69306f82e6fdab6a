/*
 * Builds next-page request data only when hasNext is Y; null tells the caller there are no more
 * pages.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData

fun getTripSpecialPlanShopMoreUiDataByMore(
    data: TripSpecialPlanShopMoreDiData,
    cornrId: String,
    page: String
): TripSpecialPlanShopMoreUiData? {


    return if (data.hasNext.isTrueY()) {
        // page and cornrId fall back to the caller's values when the response omits them, while
        // pageSize and nextUrl default to empty.
        TripSpecialPlanShopMoreUiData(
            page = data.page ?: page,
            pageSize = data.pageSize.orEmpty(),
            cornrId = data.cornrId ?: cornrId,
            nextUrl = data.nextUrl.orEmpty()
        )
    } else {
        null
    }
}
