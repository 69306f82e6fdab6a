/*
 * Supplies the ShortcutDataSource made by AutoCompleteQueryModule. The source takes no inputs, so
 * one stateless factory instance serves every caller, and each get calls the module again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AutoCompleteQueryModule#provideAutoCompleteQueryShortcutSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoCompleteQueryShortcutSourceFactory implements Factory<ShortcutDataSource> {
    @Override
    public ShortcutDataSource get() {
        return provideAutoCompleteQueryShortcutSource();
    }

    public static AutoCompleteQueryShortcutSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ShortcutDataSource provideAutoCompleteQueryShortcutSource() {
        // A null source from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(AutoCompleteQueryModule.INSTANCE.provideAutoCompleteQueryShortcutSource());
    }

    /**
     * Holder class, so the JVM builds the shared factory only once, on the first call to create.
     */
    private static final class InstanceHolder {
        private static final AutoCompleteQueryShortcutSourceFactory INSTANCE = new AutoCompleteQueryShortcutSourceFactory();
    }
}
