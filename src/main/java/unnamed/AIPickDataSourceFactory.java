/*
 * Supplies the AiPickApi built by AiPickModule. Both get and the static provideAIPickDataSource
 * ask the module object on every call, so this class caches nothing. create always hands back the
 * one factory kept in the holder class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AiPickModule#provideAIPickDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIPickDataSourceFactory implements Factory<AiPickApi> {
    @Override
    public AiPickApi get() {
        return provideAIPickDataSource();
    }

    public static AIPickDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AiPickApi provideAIPickDataSource() {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AiPickModule.INSTANCE.provideAIPickDataSource());
    }

    /**
     * A nested holder class is loaded only on first use, so the single instance is created lazily.
     */
    private static final class InstanceHolder {
        private static final AIPickDataSourceFactory INSTANCE = new AIPickDataSourceFactory();
    }
}
