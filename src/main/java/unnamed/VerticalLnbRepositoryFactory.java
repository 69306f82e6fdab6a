/*
 * Lets Dagger build the vertical LNB repository. get asks the injected provider for a service and
 * hands it to the provider object's repository method, and the static pair lets generated
 * components call in without an instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link VerticalLnbProvider#provideVerticalLnbRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalLnbRepositoryFactory implements Factory<VerticalLnbDataSource> {
    private final Provider<VerticalLnbService> sourceProvider;

    public VerticalLnbRepositoryFactory(Provider<VerticalLnbService> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public VerticalLnbDataSource get() {
        return provideVerticalLnbRepository(sourceProvider.get());
    }

    public static VerticalLnbRepositoryFactory create(Provider<VerticalLnbService> sourceProvider) {
        return new VerticalLnbRepositoryFactory(sourceProvider);
    }

    public static VerticalLnbDataSource provideVerticalLnbRepository(VerticalLnbService source) {
        // checkNotNullFromProvides throws if the provides method returns null, so get never
        // returns null.
        return Preconditions.checkNotNullFromProvides(VerticalLnbProvider.INSTANCE.provideVerticalLnbRepository(source));
    }
}
