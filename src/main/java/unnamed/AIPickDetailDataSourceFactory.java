/*
 * Supplies the RemoteUrlTestCaseDataSource built by UrlTestCaseModule. get forwards to the static
 * provideAIPickDataSource, which calls the module object each time. create returns one shared
 * factory instance, because the factory has no inputs and no state.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link UrlTestCaseModule#provideAIPickDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIPickDetailDataSourceFactory implements Factory<RemoteUrlTestCaseDataSource> {
    @Override
    public RemoteUrlTestCaseDataSource get() {
        return provideAIPickDataSource();
    }

    public static AIPickDetailDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteUrlTestCaseDataSource provideAIPickDataSource() {
        // If the module returns null, this throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(UrlTestCaseModule.INSTANCE.provideAIPickDataSource());
    }

    private static final class InstanceHolder {
        private static final AIPickDetailDataSourceFactory INSTANCE = new AIPickDetailDataSourceFactory();
    }
}
