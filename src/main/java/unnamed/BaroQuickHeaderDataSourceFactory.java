/*
 * Supplies BrandStoreHeaderApi to Dagger; this factory caches nothing, so each get call asks the
 * module for a header data source again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BaroQuickDataModule#provideBrandStoreHeaderDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaroQuickHeaderDataSourceFactory implements Factory<BrandStoreHeaderApi> {
    @Override
    public BrandStoreHeaderApi get() {
        return provideBrandStoreHeaderDataSource();
    }

    public static BaroQuickHeaderDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BrandStoreHeaderApi provideBrandStoreHeaderDataSource() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers of get never see null.
        return Preconditions.checkNotNullFromProvides(BaroQuickDataModule.INSTANCE.provideBrandStoreHeaderDataSource());
    }

    private static final class InstanceHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE when create first touches this class.
         */
        private static final BaroQuickHeaderDataSourceFactory INSTANCE = new BaroQuickHeaderDataSourceFactory();
    }
}
