/*
 * Supplies a new MenuDataSource as the MenuService and wraps a given service in a new
 * MenuRepository.
 */
package unnamed

/**
 * 메뉴 데이터 소스와 [MenuRepository]를 제공한다.
 */
@Suppress("unused")
object FrequentlyModule {
    fun provideMenuDataSource() : MenuService = MenuDataSource()

    fun provideFrequentlyService(menuDataSource : MenuService): MenuRepository {
        return MenuRepository(menuDataSource)
    }
}
