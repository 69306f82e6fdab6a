/*
 * Dagger factory that supplies FrequentlyItemDataSource: create returns one shared instance, and
 * each get calls FrequentlyModule2.provideFrequentlyItemSource again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrequentlyModule2#provideFrequentlyItemSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrequentlyItemSourceFactory implements Factory<FrequentlyItemDataSource> {
    @Override
    public FrequentlyItemDataSource get() {
        return provideFrequentlyItemSource();
    }

    public static FrequentlyItemSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FrequentlyItemDataSource provideFrequentlyItemSource() {
        // A null from the module becomes a NullPointerException here, because the provision is
        // declared non-null.
        return Preconditions.checkNotNullFromProvides(FrequentlyModule2.INSTANCE.provideFrequentlyItemSource());
    }

    private static final class InstanceHolder {
        /**
         * The holder class delays building the single instance until create first touches it.
         */
        private static final FrequentlyItemSourceFactory INSTANCE = new FrequentlyItemSourceFactory();
    }
}
