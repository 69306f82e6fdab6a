/*
 * Dagger factory that returns the MenuService from FrequentlyModule.provideMenuDataSource and
 * checks that it is not null. It has no dependencies, so one shared instance serves every create
 * call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrequentlyModule#provideMenuDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuDataSourceFactory implements Factory<MenuService> {
    @Override
    public MenuService get() {
        return provideMenuDataSource();
    }

    public static MenuDataSourceFactory create() {
        // The holder class is first initialised on the first create call, and the JVM runs that
        // initialisation once.
        return InstanceHolder.INSTANCE;
    }

    public static MenuService provideMenuDataSource() {
        return Preconditions.checkNotNullFromProvides(FrequentlyModule.INSTANCE.provideMenuDataSource());
    }

    private static final class InstanceHolder {
        private static final MenuDataSourceFactory INSTANCE = new MenuDataSourceFactory();
    }
}
