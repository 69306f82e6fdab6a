/*
 * Supplies the AutoSearchKeywordSource made by AutoCompleteQueryModule. get and the static provide
 * call take the same path, so code built with or without the factory gets the source the same way.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AutoCompleteQueryModule#provideAutoCompleteQueryTopKeywordSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoCompleteQueryTopKeywordSourceFactory implements Factory<AutoSearchKeywordSource> {
    @Override
    public AutoSearchKeywordSource get() {
        return provideAutoCompleteQueryTopKeywordSource();
    }

    public static AutoCompleteQueryTopKeywordSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoSearchKeywordSource provideAutoCompleteQueryTopKeywordSource() {
        return Preconditions.checkNotNullFromProvides(AutoCompleteQueryModule.INSTANCE.provideAutoCompleteQueryTopKeywordSource());
    }

    /**
     * Single instance, made by the JVM the first time create touches this holder.
     */
    private static final class InstanceHolder {
        private static final AutoCompleteQueryTopKeywordSourceFactory INSTANCE = new AutoCompleteQueryTopKeywordSourceFactory();
    }
}
