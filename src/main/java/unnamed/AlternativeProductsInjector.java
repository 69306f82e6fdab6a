/*
 * Single-method interface through which an injector supplies its dependencies to an
 * AlternativeProductsLayerFragment.
 */
package unnamed;

import com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment;

public interface AlternativeProductsInjector {
    void injectAlternativeProductsLayerFragment(AlternativeProductsLayerFragment fragment);
}
