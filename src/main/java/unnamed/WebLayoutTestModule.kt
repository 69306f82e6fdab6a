/*
 * Factory functions that create local layout-URL and skip-URL data sources and combine them into
 * an AppStaticViewerRepository. Every call returns a new instance.
 */
package unnamed

object WebLayoutTestModule {

    fun provideLayoutWebUrlsDataSource(): LayoutWebUrlRepository {
        return LocalLayoutWebUrlDataSource()
    }

    fun provideLinkManagerSkipUrlsDataSource(): SkipUrlTaskSource {
        return LocalSkipUrlsDataSource()
    }

    fun provideWebLayoutTestRepository(
        layoutWebUrls: LayoutWebUrlRepository,
        skipUrls: SkipUrlTaskSource
    ): WebUrlLoader {
        return AppStaticViewerRepository(
            layoutWebUrls,
            skipUrls
        )
    }
}
