/*
 * Hands Dagger a RepurchaseBestDataSource by calling provideRepurchaseBestDataSource on
 * FrequentlyModule2's INSTANCE each time get runs, while create always returns one shared factory
 * that is built lazily in a holder class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FrequentlyModule2#provideRepurchaseBestDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepurchaseBestDataSourceFactory implements Factory<RepurchaseBestDataSource> {
    @Override
    public RepurchaseBestDataSource get() {
        return provideRepurchaseBestDataSource();
    }

    public static RepurchaseBestDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RepurchaseBestDataSource provideRepurchaseBestDataSource() {
        // A null from the module is rejected here with a NullPointerException instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(FrequentlyModule2.INSTANCE.provideRepurchaseBestDataSource());
    }

    /**
     * The JVM initialises this holder on the first create call, so the shared factory is built
     * once without explicit locking.
     */
    private static final class InstanceHolder {
        private static final RepurchaseBestDataSourceFactory INSTANCE = new RepurchaseBestDataSourceFactory();
    }
}
