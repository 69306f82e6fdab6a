/*
 * Dagger members injector that sets a fragment's repository field from a provider each time
 * injectMembers runs. The static injectRepository does the assignment and can also be called
 * directly with a ready repository.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.product.detail.presentation.common.asso.RelayAssoItemListFragment;

public final class RepositoryInjector implements MembersInjector<RelayAssoItemListFragment> {
    public final Provider<RelayAssoDataSource2> repositoryProvider;

    public RepositoryInjector(Provider<RelayAssoDataSource2> provider5) {
        this.repositoryProvider = provider5;
    }

    public static MembersInjector<RelayAssoItemListFragment> create(Provider<RelayAssoDataSource2> provider5) {
        return new RepositoryInjector(provider5);
    }

    public static void injectRepository(RelayAssoItemListFragment relayAssoItemListFragment,
            RelayAssoDataSource2 relayAssoDataSource2) {
        relayAssoItemListFragment.repository = relayAssoDataSource2;
    }

    @Override
    public void injectMembers(RelayAssoItemListFragment relayAssoItemListFragment) {
        // Calls get once per injection; whether that yields a new or a shared repository depends
        // on the provider.
        injectRepository(relayAssoItemListFragment, this.repositoryProvider.get());
    }
}
