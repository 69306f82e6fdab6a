package unnamed;

public final class TemplateRepositoryFactory implements Provider3<TemplateLoader> {

    public final Provider5<TemplateDataSource> repositoryProvider;

    public TemplateRepositoryFactory(Provider5<TemplateDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TemplateRepositoryFactory create(Provider5<TemplateDataSource> repositoryProvider) {
        return new TemplateRepositoryFactory(repositoryProvider);
    }

    public static TemplateLoader provideTemplateRepository(TemplateDataSource repository) {
        // A null TemplateLoader from the module fails here and is never injected.
        return Preconditions3.checkNotNullFromProvides(TemplateProviderModule.INSTANCE.provideTemplateRepository(repository));
    }

    @Override
    public TemplateLoader get() {
        // Gets a TemplateDataSource from the provider on each call, so no TemplateLoader is cached
        // by this factory.
        return provideTemplateRepository(repositoryProvider.get());
    }
}
