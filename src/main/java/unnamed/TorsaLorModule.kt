package unnamed

/**
 * The two sources TorsaLorRepositoryImpl is built from. Each call builds a new instance.
 */
object TorsaLorModule {
    fun provideTorsaLorDataSource(): TorsaLorRepository = RemoteTorsaLorDataSource()

    fun provideTorsaLorHistoryDataSource(): TorsaLorHistoryApi = TorsaLorHistoryDataSource()
}
