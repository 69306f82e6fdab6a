/*
 * Dagger factory that builds a TemplateLoader: get pulls a TemplateDataSource from the provider
 * and passes it to TemplateProviderModule.INSTANCE, doing both on every call.
 */
package unnamed;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateRepositoryFactory implements Factory<TemplateLoader> {

    public final Provider<TemplateDataSource> repositoryProvider;

    public TemplateRepositoryFactory(Provider<TemplateDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TemplateRepositoryFactory create(Provider<TemplateDataSource> repositoryProvider) {
        return new TemplateRepositoryFactory(repositoryProvider);
    }

    public static TemplateLoader provideTemplateRepository(TemplateDataSource repository) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of returning null.
        return Preconditions.checkNotNullFromProvides(TemplateProviderModule.INSTANCE.provideTemplateRepository(repository));
    }

    @Override
    public TemplateLoader get() {
        return provideTemplateRepository(repositoryProvider.get());
    }
}
