/*
 * Supplies the LogoutTaskApi that RepositoryModule builds, through one shared factory instance;
 * each get call asks the module again, since nothing is cached here, and a null from the module is
 * refused by checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link RepositoryModule#provideLogoutDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutDataSourceProvider implements Factory<LogoutTaskApi> {
    @Override
    public LogoutTaskApi get() {
        return provideLogoutDataSource();
    }

    public static LogoutDataSourceProvider create() {
        // The holder class is loaded on the first create call, so the single instance is built
        // lazily.
        return InstanceHolder.INSTANCE;
    }

    public static LogoutTaskApi provideLogoutDataSource() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLogoutDataSource());
    }

    private static final class InstanceHolder {
        private static final LogoutDataSourceProvider INSTANCE = new LogoutDataSourceProvider();
    }
}
