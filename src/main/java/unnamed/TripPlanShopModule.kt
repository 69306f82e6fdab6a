/*
 * Builds the trip-plan shop data layer by hand: two remote data sources, one for categories and
 * one for shop lists, combined into one repository returned as TripPlanShopDataSource.
 */
package unnamed

object TripPlanShopModule {

	fun provideTripPlanShopCategoryDataSource(): TripPlanShopCategoryApi =
		RemoteTripPlanShopCtgListDataSource()

	fun provideTripPlanShopListDataSource(): TripPlanShopApi =
		RemoteTripPlanShopListDataSource()

	fun provideTripPlanShopService(
		ctgListDataSource: TripPlanShopCategoryApi,
		shopListDataSource: TripPlanShopApi
	): TripPlanShopDataSource =
		TripPlanShopRepository(ctgListDataSource, shopListDataSource)
}
