/*
 * Dagger factory that supplies a WebUrlLoader: get takes one LayoutWebUrlRepository and one
 * SkipUrlTaskSource from its providers and passes them to
 * WebLayoutTestModule.provideWebLayoutTestRepository. No instance is kept here, so each get call
 * runs the module method again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link WebLayoutTestModule#provideWebLayoutTestRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebLayoutTestRepositoryFactory implements Factory<WebUrlLoader> {
    private final Provider<LayoutWebUrlRepository> layoutWebUrlsProvider;
    private final Provider<SkipUrlTaskSource> skipUrlsProvider;

    public WebLayoutTestRepositoryFactory(Provider<LayoutWebUrlRepository> layoutWebUrlsProvider, Provider<SkipUrlTaskSource> skipUrlsProvider) {
        this.layoutWebUrlsProvider = layoutWebUrlsProvider;
        this.skipUrlsProvider = skipUrlsProvider;
    }

    @Override
    public WebUrlLoader get() {
        // The providers are read in parameter order, layoutWebUrls first, on every call.
        return provideWebLayoutTestRepository(layoutWebUrlsProvider.get(), skipUrlsProvider.get());
    }

    public static WebLayoutTestRepositoryFactory create(Provider<LayoutWebUrlRepository> layoutWebUrlsProvider, Provider<SkipUrlTaskSource> skipUrlsProvider) {
        return new WebLayoutTestRepositoryFactory(layoutWebUrlsProvider, skipUrlsProvider);
    }

    public static WebUrlLoader provideWebLayoutTestRepository(LayoutWebUrlRepository layoutWebUrls, SkipUrlTaskSource skipUrls) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so get never returns null.
        return Preconditions.checkNotNullFromProvides(WebLayoutTestModule.INSTANCE.provideWebLayoutTestRepository(layoutWebUrls, skipUrls));
    }
}
