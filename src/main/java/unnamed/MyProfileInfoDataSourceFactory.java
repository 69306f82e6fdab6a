/*
 * Supplies the MyProfileInitApi that ProfileModule provides, as a stateless Dagger factory; get
 * and the static provide method both ask the module anew on each call, so nothing is cached here.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ProfileModule#provideMyProfileInfoDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProfileInfoDataSourceFactory implements Factory<MyProfileInitApi> {
    @Override
    public MyProfileInitApi get() {
        return provideMyProfileInfoDataSource();
    }

    public static MyProfileInfoDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MyProfileInitApi provideMyProfileInfoDataSource() {
        // checkNotNullFromProvides throws if the module returns null, so a null data source never
        // reaches injection.
        return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideMyProfileInfoDataSource());
    }

    /**
     * Loaded on the first create call, so the one factory instance is built lazily, once, under
     * class initialization.
     */
    private static final class InstanceHolder {
        private static final MyProfileInfoDataSourceFactory INSTANCE = new MyProfileInfoDataSourceFactory();
    }
}
