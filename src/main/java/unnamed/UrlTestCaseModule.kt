package unnamed

/**
 * Source and repository of the admin URL test case screen. The provider names repeat the AI-PICK
 * module's, as the component's factories call them. Each call builds a new instance.
 */
object UrlTestCaseModule {
    fun provideAIPickDataSource(): RemoteUrlTestCaseDataSource = RemoteUrlTestCaseDataSource()

    fun provideAIPickRepository(source: RemoteUrlTestCaseDataSource): UrlTestCaseRepository = UrlTestCaseRepository(source)
}
