/*
 * Dagger factory that supplies the template data source from TemplateProviderModule. It holds no
 * state, so create hands out one shared instance from a nested holder class, built on first use.
 * get asks the module afresh on every call and throws if the module returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TemplateProviderModule#provideTemplateDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateDataSourceFactory implements Factory<TemplateDataSource> {
    @Override
    public TemplateDataSource get() {
        return provideTemplateDataSource();
    }

    public static TemplateDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TemplateDataSource provideTemplateDataSource() {
        return Preconditions.checkNotNullFromProvides(TemplateProviderModule.INSTANCE.provideTemplateDataSource());
    }

    private static final class InstanceHolder {
        private static final TemplateDataSourceFactory INSTANCE = new TemplateDataSourceFactory();
    }
}
