/*
 * Injection contract that supplies dependencies to a SelverelMakeUpFragment instance.
 */
package unnamed;

import com.minolio.feature.product.detail.presentation.selverel.makeup.view.SelverelMakeUpFragment;

public interface MakeUpFragmentInjector {

    void injectSelverelMakeUpFragment(SelverelMakeUpFragment selverelMakeUpFragment);
}
