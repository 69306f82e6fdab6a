/*
 * Injection contract that supplies dependencies to a SelverelHairFragment instance.
 */
package unnamed;

import com.minolio.feature.product.detail.presentation.selverel.hair.view.SelverelHairFragment;

public interface HairFragmentInjector {

    void injectSelverelHairFragment(SelverelHairFragment selverelHairFragment);
}
