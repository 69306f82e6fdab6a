/*
 * Hands Dagger the MyTalkDataSource from ProfileModule; get delegates to the static provide
 * method, which asks the module anew on every call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ProfileModule#provideMyTalkListDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTalkListDataSourceFactory implements Factory<MyTalkDataSource> {
    @Override
    public MyTalkDataSource get() {
        return provideMyTalkListDataSource();
    }

    public static MyTalkListDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MyTalkDataSource provideMyTalkListDataSource() {
        // A null from the module makes checkNotNullFromProvides throw here rather than at
        // injection.
        return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideMyTalkListDataSource());
    }

    /**
     * The nested holder delays building the single factory until create first runs; the JVM
     * initializes it once.
     */
    private static final class InstanceHolder {
        private static final MyTalkListDataSourceFactory INSTANCE = new MyTalkListDataSourceFactory();
    }
}
