package unnamed;

import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment;

/** Entry point through which the fragment component injects BrandStoreSubCategoryFragment. */
public interface BrandStoreSubCategoryFragmentInjector {
    void injectBrandStoreSubCategoryFragment(BrandStoreSubCategoryFragment brandStoreSubCategoryFragment);
}
