/*
 * Dagger factory for UploadRepository. On each get it asks both providers for a value and passes
 * them, with the module, to the static provide method. That method delegates to the module's
 * provideMediaUploadRepository. create is a static shortcut for the constructor, and the static
 * provide method can also be called directly with instances.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaUploadRepositoryFactory implements Factory<UploadRepository> {
  public final UploadModule module;

  public final Provider<ImageUploadTask> serviceProvider;

  public final Provider<UploadVideoDataSource> dataSourceProvider;

  public MediaUploadRepositoryFactory(UploadModule module,
      Provider<ImageUploadTask> serviceProvider,
      Provider<UploadVideoDataSource> dataSourceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UploadRepository get() {
    return provideMediaUploadRepository(module, serviceProvider.get(), dataSourceProvider.get());
  }

  public static MediaUploadRepositoryFactory create(UploadModule module,
      Provider<ImageUploadTask> serviceProvider,
      Provider<UploadVideoDataSource> dataSourceProvider) {
    return new MediaUploadRepositoryFactory(module, serviceProvider, dataSourceProvider);
  }

  public static UploadRepository provideMediaUploadRepository(UploadModule module,
      ImageUploadTask service, UploadVideoDataSource dataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so this method, and
    // therefore get, never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMediaUploadRepository(service, dataSource));
  }
}
