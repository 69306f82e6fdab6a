/*
 * Dagger factory that supplies FrequentlyDataRepository: create returns one shared instance, and
 * each get calls FrequentlyModule2.provideFrequentlyDataSource again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrequentlyModule2#provideFrequentlyDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrequentlyDataSourceFactory implements Factory<FrequentlyDataRepository> {
    @Override
    public FrequentlyDataRepository get() {
        return provideFrequentlyDataSource();
    }

    public static FrequentlyDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FrequentlyDataRepository provideFrequentlyDataSource() {
        // A null from the module becomes a NullPointerException here, because the provision is
        // declared non-null.
        return Preconditions.checkNotNullFromProvides(FrequentlyModule2.INSTANCE.provideFrequentlyDataSource());
    }

    private static final class InstanceHolder {
        /**
         * The holder class delays building the single instance until create first touches it.
         */
        private static final FrequentlyDataSourceFactory INSTANCE = new FrequentlyDataSourceFactory();
    }
}
