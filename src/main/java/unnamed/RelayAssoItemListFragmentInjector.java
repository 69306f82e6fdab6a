/*
 * Declares one injection hook that supplies dependencies to a given RelayAssoItemListFragment.
 */
package unnamed;

import com.minolio.feature.product.detail.presentation.common.asso.RelayAssoItemListFragment;

public interface RelayAssoItemListFragmentInjector {

    public void injectRelayAssoItemListFragment(RelayAssoItemListFragment relayAssoItemListFragment);
}
