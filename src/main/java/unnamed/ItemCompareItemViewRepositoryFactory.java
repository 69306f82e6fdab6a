/*
 * Builds ItemCompareItemViewRepository for Dagger. get pulls a RemoteItemViewSource from the
 * injected provider and hands it to the module's provide method, whose result must be non-null.
 * This factory keeps a provider, so create makes a new instance on every call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ItemCompareModule#provideItemCompareItemViewRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemCompareItemViewRepositoryFactory implements Factory<ItemCompareItemViewRepository> {
    private final Provider<RemoteItemViewSource> dataSourceProvider;

    public ItemCompareItemViewRepositoryFactory(Provider<RemoteItemViewSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ItemCompareItemViewRepository get() {
        // The provider is queried on every get, so each repository receives whatever source that
        // provider yields at that moment.
        return provideItemCompareItemViewRepository(dataSourceProvider.get());
    }

    public static ItemCompareItemViewRepositoryFactory create(Provider<RemoteItemViewSource> dataSourceProvider) {
        return new ItemCompareItemViewRepositoryFactory(dataSourceProvider);
    }

    public static ItemCompareItemViewRepository provideItemCompareItemViewRepository(RemoteItemViewSource dataSource) {
        return Preconditions.checkNotNullFromProvides(ItemCompareModule.INSTANCE.provideItemCompareItemViewRepository(dataSource));
    }
}
