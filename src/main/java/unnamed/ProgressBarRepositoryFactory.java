/*
 * Builds the ProgressBarService for the dependency graph by calling ProgressBarModule with a
 * ProgressBarApi taken from the injected provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ProgressBarModule#provideProgressBarRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressBarRepositoryFactory implements Factory<ProgressBarService> {
    private final Provider<ProgressBarApi> mainDataSourceProvider;

    public ProgressBarRepositoryFactory(Provider<ProgressBarApi> mainDataSourceProvider) {
        this.mainDataSourceProvider = mainDataSourceProvider;
    }

    @Override
    public ProgressBarService get() {
        // Each call takes a new value from the provider and asks the module again, so nothing is
        // cached here.
        return provideProgressBarRepository(mainDataSourceProvider.get());
    }

    public static ProgressBarRepositoryFactory create(Provider<ProgressBarApi> mainDataSourceProvider) {
        // Only stores the provider; nothing is resolved until get is called.
        return new ProgressBarRepositoryFactory(mainDataSourceProvider);
    }

    public static ProgressBarService provideProgressBarRepository(ProgressBarApi mainDataSource) {
        // A null from the module throws NullPointerException here instead of being handed on.
        return Preconditions.checkNotNullFromProvides(ProgressBarModule.INSTANCE.provideProgressBarRepository(mainDataSource));
    }
}
