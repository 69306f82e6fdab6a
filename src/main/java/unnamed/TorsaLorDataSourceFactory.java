/*
 * Supplies TorsaLorRepository values to Dagger. get and the static provideTorsaLorDataSource both
 * ask TorsaLorModule, and checkNotNullFromProvides throws rather than let a null result be
 * injected. The factory is one shared object that InstanceHolder creates on first use.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TorsaLorModule#provideTorsaLorDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TorsaLorDataSourceFactory implements Factory<TorsaLorRepository> {
    @Override
    public TorsaLorRepository get() {
        // Nothing is cached here, so each get returns whatever the module builds on that call.
        return provideTorsaLorDataSource();
    }

    public static TorsaLorDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TorsaLorRepository provideTorsaLorDataSource() {
        return Preconditions.checkNotNullFromProvides(TorsaLorModule.INSTANCE.provideTorsaLorDataSource());
    }

    /**
     * The JVM initializes this holder class once, on the first create call, so INSTANCE is built
     * lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final TorsaLorDataSourceFactory INSTANCE = new TorsaLorDataSourceFactory();
    }
}
