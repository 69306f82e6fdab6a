package unnamed;

import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment;

/** Entry point through which the fragment component injects BrandStoreTemplateFragment. */
public interface BrandStoreTemplateInjector {
    void injectBrandStoreTemplateFragment(BrandStoreTemplateFragment brandStoreTemplateFragment);
}
