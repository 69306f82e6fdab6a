/*
 * Supplies a CouponDownloadApi for dependency injection by asking the shared TemplateUnitModule
 * instance for it. create returns a single shared factory, and get simply forwards to the static
 * provide method, so both paths yield the module's result after a non-null check.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for creating CouponUnitDownloadDataSource objects.
 */
public final class CouponUnitDownloadDataSourceFactory implements Factory<CouponDownloadApi> {

    public static CouponUnitDownloadDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CouponDownloadApi provideCouponUnitDownloadDataSource() {
        return Preconditions.checkNotNullFromProvides(
                TemplateUnitModule.INSTANCE.provideCouponUnitDownloadDataSource());
    }

    @Override
    public CouponDownloadApi get() {
        return provideCouponUnitDownloadDataSource();
    }

    /**
     * The nested holder delays building the shared factory until create first reads INSTANCE,
     * relying on class initialization for thread-safe one-time setup.
     */
    public static final class InstanceHolder {
        public static final CouponUnitDownloadDataSourceFactory INSTANCE =
                new CouponUnitDownloadDataSourceFactory();
    }
}
