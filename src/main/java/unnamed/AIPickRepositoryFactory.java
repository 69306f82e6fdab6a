/*
 * Builds an AiPickApiLoader through AiPickModule from an AiPickApi. get pulls the API from the
 * stored provider and hands it to the static provideAIPickRepository. Unlike the data-source
 * factory, create makes a new factory for each provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AiPickModule#provideAIPickRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIPickRepositoryFactory implements Factory<AiPickApiLoader> {
    private final Provider<AiPickApi> sourceProvider;

    public AIPickRepositoryFactory(Provider<AiPickApi> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public AiPickApiLoader get() {
        // A new API is fetched on each get, so sharing depends on how the provider is scoped.
        return provideAIPickRepository(sourceProvider.get());
    }

    public static AIPickRepositoryFactory create(Provider<AiPickApi> sourceProvider) {
        return new AIPickRepositoryFactory(sourceProvider);
    }

    public static AiPickApiLoader provideAIPickRepository(AiPickApi source) {
        // A null result from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AiPickModule.INSTANCE.provideAIPickRepository(source));
    }
}
