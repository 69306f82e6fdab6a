package unnamed;

import com.minolio.feature.search.result.presentation.screen.SearchResultFragment;

public final class SearchResultFragmentMembersInjector implements ofb<SearchResultFragment> {
    public final rke<SearchResultService> repositoryProvider;

    public SearchResultFragmentMembersInjector(rke<SearchResultService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call builds a new injector around the same provider.
     */
    public static ofb<SearchResultFragment> create(rke<SearchResultService> repositoryProvider) {
        return new SearchResultFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        // Calls get on the provider once for every injectMembers call.
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * com.minolio.feature.search.result.presentation.screen.SearchResultFragment.repository
     */
    public static void injectRepository(SearchResultFragment instance, SearchResultService repository) {
        // Overwrites any repository already set. The field must stay accessible for this direct
        // assignment.
        instance.repository = repository;
    }
}
