/*
 * Creates the front test URL source and a repository around it. Because of the alias, the
 * repository returned is FrontTestUrlRepository itself.
 */
package unnamed

import unnamed.FrontTestUrlRepository as FrontTestUrlRepositoryImpl

object FrontTestUrlModule {
    fun provideFrontTestUrlDataSource() : FrontTestUrlSource {
        return FrontTestUrlSource()
    }

    fun provideFrontTestUrlRepository(datasource : FrontTestUrlSource) : FrontTestUrlRepositoryImpl{
        return FrontTestUrlRepositoryImpl(datasource)
    }
}
