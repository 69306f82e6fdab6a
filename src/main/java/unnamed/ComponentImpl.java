/*
 * Builds a fixed graph of providers once, in the constructor, and hands out the presenter's object
 * as the ResultPayload. dataSource wraps the module dependencies; cache, sourceProvider and mapper
 * are built on it, useCase on those three, and presenter on useCase, each of these five passed
 * through ProviderFactory2.memoize.
 */
package unnamed;

public final class ComponentImpl implements PayloadComponent {
    public final ComponentImpl component;
    public final Provider2 dataSource;
    public final Provider2 cache;
    public final Provider2 sourceProvider;
    public final Provider2 mapper;
    public final Provider2 useCase;
    public final Provider2 presenter;

    public ComponentImpl(ModuleDependencies3 moduleDependencies, EmptyMarker2 emptyMarker) {
        this.component = this;
        this.dataSource = new ContextHolder(moduleDependencies);
        this.cache = ProviderFactory2.memoize(new ProviderWrapper(this.dataSource));
        this.sourceProvider = ProviderFactory2.memoize(new SourceProviderFactory(this.dataSource, this.cache));
        this.mapper = ProviderFactory2.memoize(new MapperFactory(this.dataSource));
        // The assignments must keep this order, because a field read before its assignment is
        // still null and would be handed to the factory.
        this.useCase = ProviderFactory2.memoize(new UseCaseFactory(this.sourceProvider, this.mapper, this.dataSource));
        this.presenter = ProviderFactory2.memoize(new PresenterFactory(this.useCase));
    }

    @Override
    public final ResultPayload getResultPayload() {
        return (ResultPayload) this.presenter.get();
    }
}
