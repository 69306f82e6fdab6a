/*
 * Declares one method that injects dependencies into a brand store subcategory fragment.
 */
package unnamed;

import com.minolio.feature.brandstore.scfilter.categorynew.BrandStoreSubCategoryNewFragment;

public interface BrandStoreSubCategoryNewFragmentInjector {
    void injectBrandStoreSubCategoryNewFragment(BrandStoreSubCategoryNewFragment brandStoreSubCategoryNewFragment);
}
