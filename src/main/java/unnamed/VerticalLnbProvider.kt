package unnamed

/**
 * Each call builds a new instance; the repository wraps the source it is given.
 */
object VerticalLnbProvider {
    fun provideVerticalLnbDataSource(): VerticalLnbService = RemoteVerticalLnbDataSource()

    fun provideVerticalLnbRepository(source: VerticalLnbService): VerticalLnbDataSource = LnbRepositoryImpl(source)
}
