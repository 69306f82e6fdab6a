package unnamed;

import com.minolio.feature.store.view.categorytab.more.StoreCategoryTabMoreFragment;

/** Entry point through which the fragment component injects StoreCategoryTabMoreFragment. */
public interface StoreCategoryTabMoreFragmentInjector {
    void injectStoreCategoryTabMoreFragment(StoreCategoryTabMoreFragment storeCategoryTabMoreFragment);
}
