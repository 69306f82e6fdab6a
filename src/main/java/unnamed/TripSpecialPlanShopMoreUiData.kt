/*
 * Holds page, pageSize, cornrId and nextUrl values, all as plain strings.
 */
package unnamed

data class TripSpecialPlanShopMoreUiData(
  val page: String,
  val pageSize: String,
  val cornrId: String,
  val nextUrl: String
)
