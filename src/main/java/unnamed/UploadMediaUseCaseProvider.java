/*
 * Dagger factory for UploadMediaUseCase. It keeps an UploadModule instance and an UploadRepository
 * provider, and get fetches a repository on each call and passes it to the module's provide
 * method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadMediaUseCaseProvider implements Factory<UploadMediaUseCase> {
  public final UploadModule module;

  public final Provider<UploadRepository> dependencyProvider;

  public UploadMediaUseCaseProvider(UploadModule module,
      Provider<UploadRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UploadMediaUseCase get() {
    return provideUploadMediaUseCase(module, dependencyProvider.get());
  }

  public static UploadMediaUseCaseProvider create(UploadModule module,
      Provider<UploadRepository> dependencyProvider) {
    return new UploadMediaUseCaseProvider(module, dependencyProvider);
  }

  public static UploadMediaUseCase provideUploadMediaUseCase(UploadModule instance,
      UploadRepository dependency) {
    // Throws rather than returning null when the module's provide method yields null, so an
    // injected use case is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadMediaUseCase(dependency));
  }
}
