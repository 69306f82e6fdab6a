package unnamed;

import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment;

/** Entry point through which the fragment component injects BrandStoreSubTemplateFragment. */
public interface BrandStoreSubTemplateComponent {
    void injectBrandStoreSubTemplateFragment(BrandStoreSubTemplateFragment brandStoreSubTemplateFragment);
}
