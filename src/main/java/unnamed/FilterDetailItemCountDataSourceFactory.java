package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDetailItemCountDataSourceFactory implements Factory<ItemCountDataSource> {

    @Override
    public ItemCountDataSource get() {
        return provideFilterDetailItemCountDataSource();
    }

    /**
     * Returns one shared factory; the holder class is not initialized until first use.
     */
    public static FilterDetailItemCountDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * No instance is cached here; each call asks FilterProvider.INSTANCE again.
     */
    public static ItemCountDataSource provideFilterDetailItemCountDataSource() {
        return Preconditions.checkNotNullFromProvides(FilterProvider.INSTANCE.provideFilterDetailItemCountDataSource());
    }

    public static final class InstanceHolder {
        public static final FilterDetailItemCountDataSourceFactory INSTANCE = new FilterDetailItemCountDataSourceFactory();
    }
}
