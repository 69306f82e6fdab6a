/*
 * Supplies a SearchKeyInRepository2 for Dagger by calling SearchKeyModule.INSTANCE, which takes no
 * inputs. The factory holds no state, so create hands out one shared instance, while get still
 * calls the module on every call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link SearchKeyModule#provideSearchKeyInModuleSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchKeyInModuleSourceFactory implements Factory<SearchKeyInRepository2> {
    @Override
    public SearchKeyInRepository2 get() {
        return provideSearchKeyInModuleSource();
    }

    public static SearchKeyInModuleSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchKeyInRepository2 provideSearchKeyInModuleSource() {
        return Preconditions.checkNotNullFromProvides(SearchKeyModule.INSTANCE.provideSearchKeyInModuleSource());
    }

    private static final class InstanceHolder {
        /**
         * The JVM builds this once, when create first touches InstanceHolder.
         */
        private static final SearchKeyInModuleSourceFactory INSTANCE = new SearchKeyInModuleSourceFactory();
    }
}
