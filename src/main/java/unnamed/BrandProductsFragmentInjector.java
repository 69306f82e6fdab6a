/*
 * Declares a single callback that takes a BrandProductsFragment, so an implementing component can
 * inject it.
 */
package unnamed;

import com.minolio.feature.scfilter.brandproducts.presentation.BrandProductsFragment;

public interface BrandProductsFragmentInjector {

    void injectBrandProductsFragment(BrandProductsFragment brandProductsFragment);

}
