/*
 * Dagger members injector that fills the repository field of a SearchResultFragment with a
 * SearchResultService taken from a provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment;

public final class SearchResultFragmentMembersInjector implements MembersInjector<SearchResultFragment> {
    public final Provider<SearchResultService> repositoryProvider;

    public SearchResultFragmentMembersInjector(Provider<SearchResultService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SearchResultFragment> create(Provider<SearchResultService> repositoryProvider) {
        return new SearchResultFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        // Calls get() once per injection, so whether fragments share one service depends on how
        // the provider is scoped.
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * com.minolio.feature.search.result.presentation.screen.SearchResultFragment.repository
     */
    public static void injectRepository(SearchResultFragment instance, SearchResultService repository) {
        // Assigns the field directly, so it must stay non-private and visible from this package;
        // being static, it can be called without an injector instance.
        instance.repository = repository;
    }
}
