/*
 * Declares a single method that receives a BrandStoreSubCategoryFragment for injection by
 * implementations.
 */
package unnamed;

import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment;

public interface BrandStoreSubCategoryInjector {
    void injectBrandStoreSubCategoryFragment(BrandStoreSubCategoryFragment brandStoreSubCategoryFragment);
}
