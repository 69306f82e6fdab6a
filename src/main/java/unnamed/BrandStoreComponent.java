package unnamed;

import com.minolio.base.presentation.productlist.specialstore.brand.BrandStoreTemplateFragment;

/** Entry point through which the fragment component injects BrandStoreTemplateFragment. */
public interface BrandStoreComponent {
    void injectBrandStoreTemplateFragment(BrandStoreTemplateFragment brandStoreTemplateFragment);
}
