package unnamed;

import com.minolio.feature.template.presentation.TemplateFragment;

public final class TemplateFragmentMembersInjector implements MembersInjector3<TemplateFragment> {
    public final Provider5<TemplateLoader> repositoryProvider;
    public final Provider5<CommunityRemoteSource> unitRepositoryProvider;

    public TemplateFragmentMembersInjector(Provider5<TemplateLoader> repositoryProvider, Provider5<CommunityRemoteSource> unitRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    public static MembersInjector3<TemplateFragment> create(Provider5<TemplateLoader> repositoryProvider, Provider5<CommunityRemoteSource> unitRepositoryProvider) {
        return new TemplateFragmentMembersInjector(repositoryProvider, unitRepositoryProvider);
    }

    public static void injectRepository(TemplateFragment templateFragment, TemplateLoader templateLoader) {
        templateFragment.repository = templateLoader;
    }

    public static void injectUnitRepository(TemplateFragment templateFragment, CommunityRemoteSource communityRemoteSource) {
        templateFragment.unitRepository = communityRemoteSource;
    }

    @Override
    public void injectMembers(TemplateFragment templateFragment) {
        injectRepository(templateFragment, (TemplateLoader) this.repositoryProvider.get());
        injectUnitRepository(templateFragment, (CommunityRemoteSource) this.unitRepositoryProvider.get());
    }
}
