/*
 * Builds the autocomplete query data sources and joins them into one repository. Each provider
 * constructs a new instance, so callers pass the results of the four source providers into
 * provideAutoCompleteQueryRepository.
 */
package unnamed

import unnamed.AutoSearchApi as AutoCompleteRepository

object AutoCompleteQueryModule {

    fun provideAutoCompleteQueryModulePathSource(): AutoSearchDataSource {
        return AutoCompleteModulePathDataSource()
    }

    fun provideAutoCompleteQueryRepository(
        topKeywordDataSource: AutoSearchKeywordSource,
        shortcutDataSource: ShortcutDataSource,
        spcShopDataSource: ShopSearchService,
        modulePathDataSource: AutoSearchDataSource
    ): AutoCompleteRepository {
        // Arguments are positional, so their order must match the constructor's parameters: top
        // keywords, shortcuts, shop search, then module path.
        return AutoCompleteQueryRepository(
            topKeywordDataSource,
            shortcutDataSource,
            spcShopDataSource,
            modulePathDataSource
        )
    }

    fun provideAutoCompleteQueryShortcutSource(): ShortcutDataSource {
        return AutoCompleteShortcutDataSource()
    }

    fun provideAutoCompleteQuerySpcShopSource(): ShopSearchService {
        return SpcShopAutoCompleteDataSource()
    }

    fun provideAutoCompleteQueryTopKeywordSource(): AutoSearchKeywordSource {
        return AutoCompleteQueryTopKeywordDataSource()
    }
}
