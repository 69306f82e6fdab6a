/*
 * Dagger factory that yields a FrontTestUrlRepository built from a FrontTestUrlSource. get pulls
 * the source from its provider and passes it through the static helper to FrontTestUrlModule.
 * Nothing is cached, so each get call asks the module again for a repository.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrontTestUrlModule#provideFrontTestUrlRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrontTestUrlRepositoryFactory implements Factory<FrontTestUrlRepository> {
    /**
     * Read on every get call, not when the factory is built.
     */
    private final Provider<FrontTestUrlSource> datasourceProvider;

    public FrontTestUrlRepositoryFactory(Provider<FrontTestUrlSource> datasourceProvider) {
        this.datasourceProvider = datasourceProvider;
    }

    @Override
    public FrontTestUrlRepository get() {
        // The source is fetched first, so any failure in its provider surfaces before the module
        // is called.
        return provideFrontTestUrlRepository(datasourceProvider.get());
    }

    public static FrontTestUrlRepositoryFactory create(Provider<FrontTestUrlSource> datasourceProvider) {
        return new FrontTestUrlRepositoryFactory(datasourceProvider);
    }

    public static FrontTestUrlRepository provideFrontTestUrlRepository(FrontTestUrlSource datasource) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null repository never reaches a caller.
        return Preconditions.checkNotNullFromProvides(FrontTestUrlModule.INSTANCE.provideFrontTestUrlRepository(datasource));
    }
}
