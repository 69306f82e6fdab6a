/*
 * Dagger factory with no inputs: create returns one shared instance, and get asks
 * LensImageUploadModule.INSTANCE for an UploadDataSource on every call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LensImageUploadDataSourceFactory implements Factory<UploadDataSource> {

    public static LensImageUploadDataSourceFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static UploadDataSource provideSsgLensImageUploadDataSource() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(LensImageUploadModule.INSTANCE.provideSsgLensImageUploadDataSource());
    }

    @Override
    public UploadDataSource get() {
        return provideSsgLensImageUploadDataSource();
    }

    /**
     * The nested holder class is initialized, and INSTANCE built, only when create first reads it.
     */
    public static final class SingletonHolder {
        public static final LensImageUploadDataSourceFactory INSTANCE = new LensImageUploadDataSourceFactory();
    }
}
