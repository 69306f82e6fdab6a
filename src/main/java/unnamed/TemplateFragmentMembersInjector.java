/*
 * Dagger members injector that sets two fields of a TemplateFragment from providers: repository
 * from a TemplateLoader provider, and unitRepository from a CommunityRemoteSource provider. create
 * wraps the providers. injectMembers pulls one value from each provider and writes it through the
 * static inject methods, which can also be called directly.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.template.presentation.TemplateFragment;

public final class TemplateFragmentMembersInjector implements MembersInjector<TemplateFragment> {
    public final Provider<TemplateLoader> repositoryProvider;
    public final Provider<CommunityRemoteSource> unitRepositoryProvider;

    public TemplateFragmentMembersInjector(Provider<TemplateLoader> repositoryProvider, Provider<CommunityRemoteSource> unitRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    public static MembersInjector<TemplateFragment> create(Provider<TemplateLoader> repositoryProvider, Provider<CommunityRemoteSource> unitRepositoryProvider) {
        return new TemplateFragmentMembersInjector(repositoryProvider, unitRepositoryProvider);
    }

    /**
     * Assigns the field directly, so the field must be accessible from this package.
     */
    public static void injectRepository(TemplateFragment templateFragment, TemplateLoader templateLoader) {
        templateFragment.repository = templateLoader;
    }

    public static void injectUnitRepository(TemplateFragment templateFragment, CommunityRemoteSource communityRemoteSource) {
        templateFragment.unitRepository = communityRemoteSource;
    }

    @Override
    public void injectMembers(TemplateFragment templateFragment) {
        // The order is fixed: repository is set before unitRepository, and each value comes from
        // its own get call.
        injectRepository(templateFragment, (TemplateLoader) this.repositoryProvider.get());
        injectUnitRepository(templateFragment, (CommunityRemoteSource) this.unitRepositoryProvider.get());
    }
}
