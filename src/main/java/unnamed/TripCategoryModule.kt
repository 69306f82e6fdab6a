package unnamed

/**
 * Each call creates a new instance; nothing is cached here.
 */
object TripCategoryModule {
    // Provide الاعتماد على واجهة TripCategoryDataSource
    fun provideTripCategoryDataSource(): TripCategoryDataSource = RemoteTripCategoryDataSource()

    // Provide الاعتماد على واجهة TripApi مع الحصول على تبعية من TripCategoryDataSource
    fun provideTripCategoryRepository(dataSource: TripCategoryDataSource): TripApi = TripCategoryRepositoryImpl(dataSource)
}
