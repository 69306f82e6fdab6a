/*
 * Builds an UrlTestCaseRepository through UrlTestCaseModule from a RemoteUrlTestCaseDataSource.
 * The constructor stores a provider of that source. get draws a source from the provider and
 * passes it to the static provideAIPickRepository. That static method can also be called directly
 * with a source already in hand.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link UrlTestCaseModule#provideAIPickRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIPickDetailRepositoryFactory implements Factory<UrlTestCaseRepository> {
    private final Provider<RemoteUrlTestCaseDataSource> sourceProvider;

    public AIPickDetailRepositoryFactory(Provider<RemoteUrlTestCaseDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public UrlTestCaseRepository get() {
        // The source is fetched from the provider on every call. Whether repositories share one
        // source therefore depends on how that provider is scoped.
        return provideAIPickRepository(sourceProvider.get());
    }

    public static AIPickDetailRepositoryFactory create(Provider<RemoteUrlTestCaseDataSource> sourceProvider) {
        return new AIPickDetailRepositoryFactory(sourceProvider);
    }

    public static UrlTestCaseRepository provideAIPickRepository(RemoteUrlTestCaseDataSource source) {
        // A null repository from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(UrlTestCaseModule.INSTANCE.provideAIPickRepository(source));
    }
}
