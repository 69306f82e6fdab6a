/*
 * Builds UrlInfoApi for Dagger from a WebUrlTaskApi. get pulls the source from the stored provider
 * and passes it to LinkManagerTestProvider, and a null result is rejected with a
 * NullPointerException. Each create call makes a new factory around the given provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link LinkManagerTestProvider#provideLinkManagerTestRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkManagerTestRepositoryFactory implements Factory<UrlInfoApi> {
    private final Provider<WebUrlTaskApi> sourceProvider;

    public LinkManagerTestRepositoryFactory(Provider<WebUrlTaskApi> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public UrlInfoApi get() {
        // The source is fetched on every get; whether it is the same object each time depends on
        // the provider passed in.
        return provideLinkManagerTestRepository(sourceProvider.get());
    }

    public static LinkManagerTestRepositoryFactory create(Provider<WebUrlTaskApi> sourceProvider) {
        return new LinkManagerTestRepositoryFactory(sourceProvider);
    }

    public static UrlInfoApi provideLinkManagerTestRepository(WebUrlTaskApi source) {
        return Preconditions.checkNotNullFromProvides(LinkManagerTestProvider.INSTANCE.provideLinkManagerTestRepository(source));
    }
}
