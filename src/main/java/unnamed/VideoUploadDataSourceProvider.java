/*
 * Supplies an UploadVideoDataSource to Dagger by calling the held UploadModule's
 * provideVideoUploadDataSource on each get. Nothing is cached here, so every get returns whatever
 * the module yields at that moment. The static helper rejects a null result, and create is the
 * factory's construction entry.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link UploadModule#provideVideoUploadDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoUploadDataSourceProvider implements Factory<UploadVideoDataSource> {
    private final UploadModule module;

    public VideoUploadDataSourceProvider(UploadModule module) {
        this.module = module;
    }

    @Override
    public UploadVideoDataSource get() {
        return provideVideoUploadDataSource(module);
    }

    public static VideoUploadDataSourceProvider create(UploadModule module) {
        return new VideoUploadDataSourceProvider(module);
    }

    public static UploadVideoDataSource provideVideoUploadDataSource(UploadModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoUploadDataSource());
    }
}
