/*
 * Wires the plan shop data layer by hand: two provider functions create remote sources, and
 * providePlanShopService wraps the sources it is given in PlanShopRepositoryImpl.
 */
package unnamed

import unnamed.RemotePlanShopInfoDataSource as PlanShopInfoRemoteSource

object PlanShopModule {

    fun providePlanShopInfoDataSource(): PlanShopInfoDataSource {
        return PlanShopInfoRemoteSource()
    }

    fun providePlanShopThemeItemsDataSource(): PlanShopThemeDataSource {
        return RemotePlanShopThemeItemsDataSource()
    }

    /**
     * Each call returns a new repository.
     */
    fun providePlanShopService(
        planShopInfoDataSource: PlanShopInfoDataSource,
        planShopThemeItems: PlanShopThemeDataSource,
    ): PlanShopDataSource {
        return PlanShopRepositoryImpl(
            planShopInfoDataSource,
            planShopThemeItems
        )
    }
}
