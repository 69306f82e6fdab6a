/*
 * Dagger factory that supplies an ImageUploadTask from an UploadModule. get and the static helper
 * both call the module's provider method. The result passes Dagger's non-null check, which throws
 * when the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageUploadDataSourceProvider implements Factory<ImageUploadTask> {
    public final UploadModule module;

    public ImageUploadDataSourceProvider(UploadModule uploadModule) {
        this.module = uploadModule;
    }

    @Override
    public ImageUploadTask get() {
        return provideImageUploadDataSource(this.module);
    }

    public static ImageUploadDataSourceProvider create(UploadModule uploadModule) {
        return new ImageUploadDataSourceProvider(uploadModule);
    }

    public static ImageUploadTask provideImageUploadDataSource(UploadModule uploadModule) {
        return Preconditions.checkNotNullFromProvides(uploadModule.provideImageUploadDataSource());
    }
}
