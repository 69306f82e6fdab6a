/*
 * Supplies the memo note find data source from MemoDataSourceModule through one shared, stateless
 * factory instance. Each get() asks the module again and caches nothing.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link MemoDataSourceModule#provideMemoNoteFindDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoNoteFindDataSourceFactory implements Factory<MemoNoteFindDataSource> {
    @Override
    public MemoNoteFindDataSource get() {
        return provideMemoNoteFindDataSource();
    }

    public static MemoNoteFindDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MemoNoteFindDataSource provideMemoNoteFindDataSource() {
        // Throws if the module returns null, so a null data source never reaches injected code.
        return Preconditions.checkNotNullFromProvides(MemoDataSourceModule.INSTANCE.provideMemoNoteFindDataSource());
    }

    private static final class InstanceHolder {
        private static final MemoNoteFindDataSourceFactory INSTANCE = new MemoNoteFindDataSourceFactory();
    }
}
