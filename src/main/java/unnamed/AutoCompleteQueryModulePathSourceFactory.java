/*
 * Hands the injection graph the AutoSearchDataSource from AutoCompleteQueryModule's
 * provideAutoCompleteQueryModulePathSource. Both get and the static provide method call the
 * module, and the factory keeps none of the results, so each get asks the module anew.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AutoCompleteQueryModule#provideAutoCompleteQueryModulePathSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoCompleteQueryModulePathSourceFactory implements Factory<AutoSearchDataSource> {
    @Override
    public AutoSearchDataSource get() {
        return provideAutoCompleteQueryModulePathSource();
    }

    public static AutoCompleteQueryModulePathSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoSearchDataSource provideAutoCompleteQueryModulePathSource() {
        // A null from the module throws here, so it never reaches the injected code.
        return Preconditions.checkNotNullFromProvides(AutoCompleteQueryModule.INSTANCE.provideAutoCompleteQueryModulePathSource());
    }

    private static final class InstanceHolder {
        private static final AutoCompleteQueryModulePathSourceFactory INSTANCE = new AutoCompleteQueryModulePathSourceFactory();
    }
}
