/*
 * Dagger factory that hands out the GnbMallDataService from GnbMallModule's singleton. create
 * returns one shared factory held in InstanceHolder. Each get call asks the module again, and a
 * null result throws through checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GnbMallDataSourceFactory implements Factory<GnbMallDataService> {

    public static GnbMallDataSourceFactory create() {
        return GnbMallDataSourceFactory.InstanceHolder.INSTANCE;
    }

    public static GnbMallDataService provideGnbMallDataSource() {
        return Preconditions.checkNotNullFromProvides(GnbMallModule.INSTANCE.provideGnbMallDataSource());
    }

    @Override
    public GnbMallDataService get() {
        return provideGnbMallDataSource();
    }

    public static final class InstanceHolder {
        public static final GnbMallDataSourceFactory INSTANCE = new GnbMallDataSourceFactory();
    }
}
